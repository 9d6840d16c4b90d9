package unnamed;

/**
 * OnRefreshListener under the name the news and forecast pages use.
 */
public interface BaseView extends OnRefreshListener {
}
