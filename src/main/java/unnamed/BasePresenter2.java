package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter of a calendar screen: attached to its view (the screen) and given its model, made from
 * the presenter's second type argument (a class with a no-argument constructor). After detach the
 * view is gone and isViewAttached is false.
 */
public class BasePresenter2<V, M> {
    private V view;
    private M model;

    public void attach(V view) {
        this.view = view;
        if (model == null) {
            model = createModel();
        }
    }

    public void detach() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    private M createModel() {
        for (Class<?> type = getClass(); type != BasePresenter2.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == BasePresenter2.class) {
                Type modelType = ((ParameterizedType) superType).getActualTypeArguments()[1];
                if (!(modelType instanceof Class)) {
                    return null;
                }
                try {
                    return (M) ((Class<?>) modelType).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create the model " + modelType, e);
                }
            }
        }
        return null;
    }
}
