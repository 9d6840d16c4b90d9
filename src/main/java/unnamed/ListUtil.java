/*
 * Emptiness check that treats a null collection as empty.
 */
package unnamed;

import java.util.Collection;

/**
 * Checks on lists.
 */
public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
