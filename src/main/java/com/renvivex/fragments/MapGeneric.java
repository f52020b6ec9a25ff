/*
 * Draws the current campus map image and lays a clickable grid of marker cells over it. The image
 * and the grid data come from the Campus singleton: getMapInfo supplies the column count X, the
 * row count Y, the marker icon and the list of markers. onCreateView first adds Y empty rows to
 * containerMarkers, then fills each row with X equal-width cells. Only cells whose coordinates
 * match a marker get the icon and a click listener, and tapping one opens the Visualizer activity
 * with that marker's isometric address.
 */
package com.renvivex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.Campus;
import com.renvivex.models.MarkerMap;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;
import com.squareup.picasso.Picasso;

public class MapGeneric extends Fragment {
    @BindView(R.id.imageMap) ImageView imageMap;
    @BindView(R.id.containerMarkers) LinearLayout containerMarkers;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map_generic, container, false);
        ButterKnife.bind(this, v);

        // An empty map address falls back to the bundled no_map drawable.
        if (!Campus.getInstance().getMap().equals("")){
            Picasso.with(getContext()).load(Campus.getInstance().getMap()).into(imageMap);
        } else {
            Picasso.with(getContext()).load(R.drawable.no_map).into(imageMap);
        }

        for (int y = 0; y < Campus.getInstance().getMapInfo().getY(); y++) {
            LinearLayout x = new LinearLayout(getContext());
            // Zero height with weight 1 splits the container's height equally among the Y rows.
            LinearLayout.LayoutParams paramX = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
            x.setLayoutParams(paramX);
            x.setOrientation(LinearLayout.HORIZONTAL);

            containerMarkers.addView(x);
        }

        String markerIcon = Campus.getInstance().getMapInfo().getMarkerIcon();

        // Iterates the rows just added, so the row index y is also each marker's Y coordinate.
        for (int y = 0; y < containerMarkers.getChildCount(); y++) {
            LinearLayout x = (LinearLayout)containerMarkers.getChildAt(y);

            for (int i = 0; i < Campus.getInstance().getMapInfo().getX(); i++){

                ImageView marker = new ImageView(getContext());
                // Zero width with weight 1 gives each of the X cells an equal share of the row;
                // for X = 4, each cell is a quarter of the row wide.
                LinearLayout.LayoutParams paramX = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                marker.setLayoutParams(paramX);
                marker.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Each cell checks every marker, so a marker at x = 2, y = 0 lands in the third
                // cell of the top row. If several markers share a cell, the last one's listener
                // replaces the earlier ones.
                for (MarkerMap markerMap : Campus.getInstance().getMapInfo().getMarkers()) {
                    if (markerMap.getX() == i && markerMap.getY() == y) {
                        Picasso.with(getContext()).load(markerIcon).into(marker);

                        marker.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Markers with an empty isometric address show the icon but do
                                // nothing when tapped.
                                if(!markerMap.getIsometric().equals("")){
                                    Intent i = new Intent(getContext(), Visualizer.class);
                                    i.putExtra("URL", markerMap.getIsometric());
                                    startActivity(i);
                                }

                            }
                        });
                    }
                }

                // Cells without a marker are still added, blank, so the columns stay aligned with
                // the map.
                x.addView(marker);
            }
        }




        return v;
    }

}
