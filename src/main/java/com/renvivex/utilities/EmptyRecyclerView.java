/*
 * Extends RecyclerView so that an optional progress bar, empty-state text and swipe-refresh layout
 * follow the adapter. setAdapter moves one shared data observer from the old adapter to the new
 * one, shows the progress bar only while there is no adapter, stops any refresh spinner and
 * recomputes the empty text. After that, the observer recomputes the empty text on item changes.
 * setEmptyTextView and setProgressView apply the current state at once, so they work before or
 * after setAdapter.
 */
package com.renvivex.utilities;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A RecyclerView that shows its progress view until an adapter is set, and its empty text exactly
 * while the adapter has no items. Every view handed to it is optional.
 */
public class EmptyRecyclerView extends RecyclerView {

    private TextView emptyTextView;
    private ProgressBar progressView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only full changes, inserts and removals are handled. Range changes and moves keep the item
     * count, so they cannot change whether the list is empty.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregister from the old adapter first. Otherwise a replaced adapter would keep toggling
        // the empty text for a list that is no longer shown.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        if (progressView != null) {
            // Setting a null adapter shows the spinner again, so clearing the adapter is treated
            // as loading.
            progressView.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
        }
        if (swipeRefreshLayout != null) {
            // Any call, even with null, ends a pull-to-refresh spinner.
            swipeRefreshLayout.setRefreshing(false);
        }
        updateEmptyView();
    }

    public void setEmptyTextView(TextView emptyTextView) {
        this.emptyTextView = emptyTextView;
        updateEmptyView();
    }

    public void setProgressView(ProgressBar progressView) {
        this.progressView = progressView;
        // This setter dereferences its argument, so progressView must be non-null.
        progressView.setVisibility(getAdapter() == null ? View.VISIBLE : View.GONE);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private void updateEmptyView() {
        if (emptyTextView != null) {
            // A null adapter counts as not empty, so only the progress view shows while loading.
            // For example, an adapter with 0 items shows the text, and one with 3 items hides it.
            boolean empty = getAdapter() != null && getAdapter().getItemCount() == 0;
            emptyTextView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
