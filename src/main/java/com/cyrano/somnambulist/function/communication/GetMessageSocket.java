/*
 * Keeps a text connection to a group message server on a three-thread pool and forwards what
 * arrives to an Android Handler. connect opens the socket on a pool thread, queues a formatMessage
 * string with command 8, then starts Client. Client reads in one-second rounds and posts each
 * batch longer than 20 characters as message 9000. sendMessage queues each outgoing string as a
 * SendThread. Close stops the read loop through the volatile first flag and queues a command-9
 * message whose SendThread closes the streams and socket after writing.
 */
package com.cyrano.somnambulist.function.communication;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.function.AppInfoManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetMessageSocket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * socket, writeToServer and in are assigned by the connect task and used by other pool
     * threads; they are null until that task has run.
     */
    private Socket socket;
    private Writer writeToServer;
    private InputStream in;
    private ExecutorService executors;
    private Handler handler;
    private boolean isFromMeeting;
    /**
     * first keeps Client's loop running and disconnected lets SendThread close the connection.
     * Both are volatile because they are written and read on different threads.
     */
    private volatile boolean first;
    private volatile boolean disconnected;

    public GetMessageSocket(Handler handler, boolean isFromMeeting) {
        this.first = true;
        // Client holds one of the three threads for as long as it reads, leaving the others for
        // connect and send tasks.
        this.executors = Executors.newFixedThreadPool(3);
        this.handler = handler;
        this.isFromMeeting = isFromMeeting;
    }

    public void sendMessage(String message) throws IOException {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 350, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns at once and the write happens later on a pool thread. If no writer exists by
        // then, the message is dropped, and write errors are printed there instead of reaching the
        // caller.
        this.executors.execute(new SendThread(message));
    }

    public void connect(final int group_id) {
        if (PatchProxy.proxy(new Object[]{new Integer(group_id)}, this, changeQuickRedirect, false, 351, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.executors.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 354, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    if (isFromMeeting) {
                        socket = new Socket("203.0.113.10", 9000);
                    } else {
                        socket = new Socket("203.0.113.10", 9000);
                    }
                    // Reads block at most 1000 ms, so each second of silence ends Client's inner
                    // loop with SocketTimeoutException and lets it recheck first.
                    socket.setSoTimeout(1000);
                    writeToServer = new OutputStreamWriter(socket.getOutputStream());
                    in = socket.getInputStream();
                    // Reset here so that a connect after Close starts a fresh read loop and
                    // ordinary sends no longer close the socket.
                    first = true;
                    disconnected = false;
                    if (socket.isConnected()) {
                        // The command-8 message is queued before Client. With several pool threads
                        // they may run in either order, but both see the fields assigned above
                        // because they were submitted afterwards.
                        sendMessage(formatMessage(124, group_id, AppInfoManager.getOldUserId(), 8, null));
                        executors.execute(new Client());
                    }

                } catch (UnknownHostException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    public void Close(int group_id) {
        if (PatchProxy.proxy(new Object[]{new Integer(group_id)}, this, changeQuickRedirect, false, 352, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first ends Client after its current read round, about one second at most.
        // disconnected is set before queueing so the SendThread below sees it.
        this.first = false;
        this.disconnected = true;
        // The two-argument constructor marks this as the last message, so its finally block closes
        // the input, the writer and the socket after the write.
        this.executors.execute(new SendThread(formatMessage(124, group_id, AppInfoManager.getOldUserId(), 9, null), true));
    }

    class SendThread implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String message;
        /**
         * last stays false unless set through Close's constructor call; closing needs both last
         * and disconnected.
         */
        private boolean last;

        public SendThread(String message) {
            this.message = message;
        }

        SendThread(String message, boolean last) {
            this.message = message;
            this.last = last;
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 356, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            try {

                // A null writer means no connection has been made yet, and the message is
                // discarded without an error.
                if (writeToServer != null) {
                    writeToServer.write(message);
                    // Flushed per message so each one goes out at once instead of waiting in the
                    // writer's buffer.
                    writeToServer.flush();
                }


            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // once disconnected, the last message sent closes the connection
                try {
                    // Only the leave message queued by Close closes the connection; other sends
                    // return here and keep it open.
                    if (!disconnected || !last) {
                        return;
                    }
                    // Each null check covers a Close made before any successful connect.
                    if (in != null) {
                        in.close();
                    }
                    if (writeToServer != null) {
                        writeToServer.close();
                    }
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    public class Client implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Client() {
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 355, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Each round starts with fresh buffers, so text from one timeout window never carries
            // into the next post.
            while (first) {
                StringBuilder stringBuilder = new StringBuilder();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len = 0;
                // reads until the socket times out, then hands what arrived to the handler
                try {
                    // A result of -1 means the server closed the stream. The bytes of one round
                    // are decoded together with the default charset.
                    while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                        bytes.write(buffer, 0, len);
                    }
                    // Reached only when the server ends the stream. The loop stops even if first
                    // is still true, and the finally block still posts the bytes read.
                    break;
                } catch (SocketTimeoutException e) {
                } catch (Exception e) {
                    // Any other failure, such as a SocketException after Close has closed the
                    // socket, ends the loop for good.
                    e.printStackTrace();
                    break;
                } finally {
                    stringBuilder.append(bytes.toString());
                    // Batches of 20 characters or fewer are dropped, empty rounds included; a
                    // 20-character reply is ignored while a 21-character one is posted.
                    if (stringBuilder.toString().length() > 20) {
                        // The same text goes out twice, in the Bundle under "data" and as obj, so
                        // a receiver may read either.
                        Message msg = Message.obtain();
                        msg.what = 9000;
                        Bundle bundle = new Bundle();
                        bundle.putString("data", stringBuilder.toString());
                        msg.setData(bundle);
                        msg.obj = stringBuilder.toString();
                        handler.sendMessage(msg);
                        LogUtils.i("打印" + stringBuilder.toString());

                    }
                }

            }
        }

    }


    @SuppressLint("DefaultLocale")
    public String formatMessage(int messageType, int groupId, String userId, int command, String extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(messageType), new Integer(groupId), userId, new Integer(command), extra}, this, changeQuickRedirect, false, 353, new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields are joined with '|' and a null extra is formatted by %s as the text "null". For
        // example, (124, 7, "u1", 9, null) gives "124|7|u1|9|null", with no line terminator added.
        return String.format(Locale.getDefault(), "%d|%d|%s|%d|%s",
                messageType, groupId, userId, command, extra);
    }
}
