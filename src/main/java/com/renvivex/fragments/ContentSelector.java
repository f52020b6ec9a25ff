/*
 * Builds a menu of tappable rows for the chosen campus; four of them start other activities, for
 * campus detail, the map, the 360 tour and the buildings. The 360 row reads the tour link from the
 * Campus singleton at tap time, so it follows whichever campus is current at that moment.
 */
package com.renvivex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;

public class ContentSelector extends Fragment {
  /**
   * Only calls the superclass; the view and its listeners are all set up in onCreateView.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_content_selector, container, false);
    LinearLayout campusButton = ButterKnife.findById(view, R.id.campusSelection);
    campusButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The fully qualified name selects the activity, since this package also holds a fragment
        // named Detail.
        Intent intent = new Intent(getContext(), com.renvivex.tecmonterrey.Detail.class);
        startActivity(intent);
      }
    });

    LinearLayout mapButton = ButterKnife.findById(view, R.id.mapSelection);
    mapButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(getContext(), com.renvivex.tecmonterrey.Map.class);
        startActivity(intent);
      }
    });

    LinearLayout tour360 = ButterKnife.findById(view, R.id.tour360Campus);
    tour360.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(getContext(), Visualizer.class);
        // This is the same URL key the Detail fragment uses when it passes the campus website to
        // Visualizer.
        intent.putExtra("URL",Campus.getInstance().getTour360());
        startActivity(intent);
      }
    });

    LinearLayout vrButton = ButterKnife.findById(view, R.id.vrCampus);
    vrButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });

    LinearLayout buildingsButton = ButterKnife.findById(view, R.id.buildingsButton);
    buildingsButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(getContext(), com.renvivex.tecmonterrey.BuildingsSelector.class);
        startActivity(intent);
      }
    });
    return view;
  }
}
