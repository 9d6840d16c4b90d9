package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's default key-value store (MMKV under its default id).
 */
public class MmkvStore {
    private static final String ID = "mmkv.default";
    private static final MmkvStore INSTANCE = new MmkvStore();

    public static MmkvStore getInstance() {
        return INSTANCE;
    }

    public void putLong(String key, long value) {
        MMKV.mmkvWithID(ID, MMKV.SINGLE_PROCESS_MODE).putLong(key, value);
    }
}
