package unnamed;

/**
 * The loading state a page keeps while its weather loads.
 */
public class LoadingView {
}
