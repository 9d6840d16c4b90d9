package unnamed;

/**
 * The view shown above the content while a refresh layout is pulled down.
 */
public interface RefreshHeader {
}
