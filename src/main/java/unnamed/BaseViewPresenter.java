/*
 * Passes a view of the bounded type straight to AbstractPresenter.
 */
package unnamed;

public class BaseViewPresenter<V extends TabooListCallbackBase> extends AbstractPresenter {

    public BaseViewPresenter(V baseView) {
        super(baseView);
    }
}
