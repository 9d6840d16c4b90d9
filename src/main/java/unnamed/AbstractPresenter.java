package unnamed;

/** A presenter made for one view, which it keeps. */
public abstract class AbstractPresenter {
    protected final Object view;

    protected AbstractPresenter(Object view) {
        this.view = view;
    }
}
