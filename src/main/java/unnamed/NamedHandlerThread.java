package unnamed;

import android.os.HandlerThread;

/**
 * A HandlerThread named after its work and the class that starts it ("name" + tag), for thread
 * dumps.
 */
public class NamedHandlerThread extends HandlerThread {
    public NamedHandlerThread(String name, String tag) {
        super(name + tag);
    }
}
