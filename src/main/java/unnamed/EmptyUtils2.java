/*
 * Null-safe emptiness checks: a null collection or map counts as empty, as does one with no
 * entries.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
