/*
 * Subclasses the GeTui SDK's PushService without adding any behaviour.
 */
package com.cyrano.rmzxb.getui;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
