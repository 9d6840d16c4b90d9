/*
 * Runs its subclasses' setup in a fixed order and mirrors each Android lifecycle callback into a
 * BehaviorSubject, so Rx streams bound through bindActivityEvent end at the chosen event.
 * Presenters are found by reflection on fields marked @InjectPresenter. Each is built with its
 * no-argument constructor, attached to this activity, stored in its field and detached again on
 * destroy.
 */
package com.daldato.calendar.toolkit.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter2;

/**
 * Base of the calendar screens. onCreate reads the intent (initParams), sets the layout
 * (initLayout), creates and attaches the @InjectPresenter presenters, then binds the views
 * (initViews) and loads the data (initData). It is the view of its presenters: results stop at
 * the lifecycle event they are bound to, and isActive is false once the screen is finishing.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound after a
     * callback still knows the current stage.
     */
    public final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    /**
     * Holds presenters in injection order, which is also the order they are detached in.
     */
    public final List<BasePresenter2> presenters = new ArrayList<>();

    public abstract void initLayout(@Nullable Bundle savedInstanceState);

    /** Reads the intent; nothing by default. */
    public void initParams() {
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before any init step, so streams bound during setup already see it.
        lifecycle.onNext(ActivityEvent.CREATE);
        initParams();
        initLayout(savedInstanceState);
        // Presenters exist only after initLayout. They are null in initParams and initLayout, but
        // ready in initViews and initData.
        injectPresenters();
        initViews();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void injectPresenters() {
        // Walks from the concrete class up to, but not including, BaseActivity, so annotated
        // fields of intermediate subclasses are injected as well.
        for (Class<?> type = getClass(); type != BaseActivity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectPresenter.class)) continue;
                try {
                    // The field type must be a concrete class with an accessible no-argument
                    // constructor, or onCreate fails with IllegalStateException. A type that is
                    // not a BasePresenter2 throws ClassCastException instead.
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

    public Context getContext() {
        return this;
    }

    public int dip2Pixel(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    public <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, while START and RESUME come
        // after it, so bound streams stop before the activity tears down.
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        // Presenters are detached before super.onDestroy, so none outlives the activity's own
        // destruction.
        for (BasePresenter2 presenter : presenters) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
