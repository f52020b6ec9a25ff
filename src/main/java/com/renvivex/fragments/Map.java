/*
 * Inflates the map layout and, on request, shows either a drawable or the no-map text. Exactly one
 * of the two views is visible after each call to setResourceMap.
 */
package com.renvivex.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.tecmonterrey.R;

/**
 * Shows one bundled campus map image, or the "no map" text when there is none.
 */
public class Map extends Fragment {
    @BindView(R.id.imageZoom) ImageView image;
    @BindView(R.id.noMap) TextView noData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding fills image and noData. setResourceMap uses both, so it must not be called
        // before onCreateView has run.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * 0 means no map.
     */
    public void setResourceMap(int drawable) {
        if (drawable == 0) {
            image.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            // Any nonzero value is taken as a drawable resource id. For example, passing
            // R.drawable.no_map shows that image, not the text view.
            image.setImageResource(drawable);
            image.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
    }
}
