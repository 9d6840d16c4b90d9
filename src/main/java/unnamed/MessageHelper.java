/*
 * Builds Android Message objects tagged with small integer type codes. It also declares a callback
 * interface for receiving them.
 */
package unnamed;

import android.os.Message;

public class MessageHelper {

    public static final int MSG_ONE = 1;
    public static final int MSG_TWO = 2;
    public static final int MSG_THREE = 3;

    /**
     * 消息回调处理
     */
    public interface MessageCallback {
        void onMessage(Message message);
    }

    /**
     * 生成一个消息
     */
    public static Message obtainMessage(int type) {
        // Message.obtain() takes a Message from Android's pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = type;
        return msg;
    }
}
