// Stand-in for GeTui's GTTransmitMessage: a small replacement written from this app's callers.
package com.igexin.sdk.message;

/** A pass-through message: its payload is the bytes the server sent. */
public class GTTransmitMessage {
    private byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
