package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes keyed messages (e.g. "msg_update_notification" with a real-time bean) to the listeners
 * registered, on the poster's thread.
 */
public class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final List<OnMessageListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnMessageListener {
        void onMessage(String key, Object object);
    }

    public static MessageBus getDefault() {
        return INSTANCE;
    }

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    /** Registers a listener; an object that is none is ignored. */
    public void register(Object listener) {
        if (listener instanceof OnMessageListener && !listeners.contains(listener)) {
            listeners.add((OnMessageListener) listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void post(String key, Object object) {
        for (OnMessageListener listener : listeners) {
            listener.onMessage(key, object);
        }
    }
}
