package unnamed;

import java.util.Collection;

public class CollectionUtils3 {

    /** True for null or no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
