/*
 * Inflates the buildings-selector layout and binds its refresh layout, progress bar and
 * EmptyRecyclerView. It hands none of them an adapter, a progress or empty view, or a listener, so
 * the screen shows only what the layout itself declares.
 */
package com.renvivex.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.tecmonterrey.R;
import com.renvivex.utilities.EmptyRecyclerView;

/**
 * The VR list screen: the same list views as the buildings list.
 */
public class VrSelector extends Fragment {

    @BindView(R.id.refreshingLayoutBuildings)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBarBuildings)
    ProgressBar progressBar;

    @BindView(R.id.buildingsRecycler)
    EmptyRecyclerView list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_buildings_selector, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
