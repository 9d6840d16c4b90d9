package unnamed;

/**
 * OnRefreshListener under the name some pages use.
 */
public interface RefreshListener extends OnRefreshListener {
}
