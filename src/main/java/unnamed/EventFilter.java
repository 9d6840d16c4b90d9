/*
 * Predicate that returns true when the given refresh layout is accepted.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface EventFilter {
    boolean accept(@NonNull RefreshLayout refreshLayout);
}
