package unnamed;

import java.util.List;

public class ListUtils {
    /** Whether a loaded list has items, the result a news callback is told. */
    public static boolean copyOf(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
