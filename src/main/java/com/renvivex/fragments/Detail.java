/*
 * Shows the current campus from the Campus singleton: its picture, name and description, plus a
 * button that opens the campus on a map and one that opens its website. Every value is read from
 * the singleton. The texts are read when the view is built, and the map and website data on each
 * tap.
 */
package com.renvivex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvivex.models.Campus;
import com.renvivex.models.GPSLocation;
import com.renvivex.tecmonterrey.MapsTec;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;
import com.squareup.picasso.Picasso;

public class Detail extends Fragment {
  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_detail, container, false);
    ImageView image = ButterKnife.findById(view, R.id.imageCampusDetail);
    // Picasso is skipped when the image link is null or empty, so the ImageView keeps whatever the
    // layout gives it.
    if (Campus.getInstance().getDescription_image() != null
        && Campus.getInstance().getDescription_image().length() > 0) {
      Picasso.with(getContext()).load(Campus.getInstance().getDescription_image()).into(image);
    }
    TextView title = ButterKnife.findById(view, R.id.textTitleCampus);
    title.setText(Campus.getInstance().getName());
    TextView description = ButterKnife.findById(view, R.id.textDescriptionCampus);
    description.setText(Campus.getInstance().getDescription());
    FloatingActionButton gps = ButterKnife.findById(view, R.id.fabDetailCampus);
    gps.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getContext(), MapsTec.class);
        // Sends MapsTec the flag singleLocation plus one GPSLocation under the location key, built
        // from the campus name, latitude and longitude.
        intent.putExtra("singleLocation", true);
        GPSLocation campusLocation =
            new GPSLocation(Campus.getInstance().getName(), Campus.getInstance().getLatitude(),
                Campus.getInstance().getLongitude());
        intent.putExtra("location", campusLocation);
        startActivity(intent);
      }
    });

    Button website = ButterKnife.findById(view,R.id.websiteButton);
    website.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getContext(), Visualizer.class);
        // The website link goes to Visualizer under the same URL key that the 360 tour uses.
        intent.putExtra("URL", Campus.getInstance().getWebsite());
        startActivity(intent);
      }
    });

    return view;
  }
}
