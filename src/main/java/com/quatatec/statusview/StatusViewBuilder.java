/*
 * An immutable pair of click listeners built through the nested Builder. StatusView.config reads
 * both listeners and attaches them to its empty and error views.
 */
package com.quatatec.statusview;

import android.view.View;

/**
 * What a {@link StatusView} does when its empty or error view is tapped.
 */
public class StatusViewBuilder {
    /**
     * These fields are package-private so that StatusView can read them directly; a listener never
     * set on the Builder stays null here.
     */
    final View.OnClickListener emptyRetryClickListener;
    final View.OnClickListener errorRetryClickListener;

    /**
     * build copies the Builder's listeners at that moment, so later setter calls on the Builder do
     * not change an instance already built.
     */
    private StatusViewBuilder(Builder builder) {
        emptyRetryClickListener = builder.emptyRetryClickListener;
        errorRetryClickListener = builder.errorRetryClickListener;
    }

    public static class Builder {
        private View.OnClickListener emptyRetryClickListener;
        private View.OnClickListener errorRetryClickListener;

        public Builder setOnEmptyRetryClickListener(View.OnClickListener listener) {
            emptyRetryClickListener = listener;
            return this;
        }

        public Builder setOnErrorRetryClickListener(View.OnClickListener listener) {
            errorRetryClickListener = listener;
            return this;
        }

        public StatusViewBuilder build() {
            return new StatusViewBuilder(this);
        }
    }
}
