package com.daldato.calendar.toolkit.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter2;

/**
 * Base of the calendar pages shown as fragments, like BaseActivity: the view is inflated from
 * setLayout into rootView, the @InjectPresenter presenters are created and attached to the
 * fragment, then the views are bound (initViews) and the data loaded (initData). The presenters
 * are detached when the view is created again or the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    public final List<BasePresenter2> presenters = new ArrayList<>();

    public abstract int setLayout();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract <T> LifecycleTransformer<T> bindLifecycle();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayout(), container, false);
        for (BasePresenter2 presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        injectPresenters();
        initViews(savedInstanceState);
        initData();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    private void injectPresenters() {
        for (Class<?> type = getClass(); type != BaseFragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectPresenter.class)) continue;
                try {
                    BasePresenter2 presenter = (BasePresenter2) field.getType().getDeclaredConstructor().newInstance();
                    presenter.attach(this);
                    field.setAccessible(true);
                    field.set(this, presenter);
                    presenters.add(presenter);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + field, e);
                }
            }
        }
    }

    public boolean isActive() {
        return isAdded() && !isDetached();
    }

    @Override
    public void onDestroy() {
        for (BasePresenter2 presenter : presenters) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
