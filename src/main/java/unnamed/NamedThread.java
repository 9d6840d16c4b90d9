package unnamed;

/**
 * Names the threads that the app and its SDKs start: each keeps the name it was given, and the tag
 * (the class that starts it) is dropped.
 */
public final class NamedThread {
    private NamedThread() {
    }

    public static String makeThreadName(String name, String tag) {
        return name == null || name.isEmpty() ? tag.replace("\u200b", "") : name;
    }

    public static String makeName(String name, String tag) {
        return makeThreadName(name, tag);
    }

    public static <T extends Thread> T setThreadName(T thread, String tag) {
        thread.setName(makeThreadName(thread.getName(), tag));
        return thread;
    }

    public static <T extends Thread> T setName(T thread, String tag) {
        return setThreadName(thread, tag);
    }

    public static <T extends Thread> T withName(T thread, String tag) {
        return setThreadName(thread, tag);
    }
}
