/*
 * Shows the detail page for one space: its name, photo and description, plus buttons for a 360
 * photo and a 360 video. onCreate reads the Space parcelable from the host activity's intent under
 * "space", so that extra must be present before onCreateView dereferences it. Each button starts
 * its own activity with the link under "URL". A button whose link is missing is disabled and shows
 * a placeholder icon.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.Space;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;
import com.squareup.picasso.Picasso;

public class Spaces extends Fragment {

    @BindView(R.id.photo360Spaces) ImageView photo360;
    @BindView(R.id.video360Spaces) ImageView video360;

    private Space space;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity's intent rather than the fragment arguments; a missing "space"
        // extra leaves the field null, and onCreateView then fails.
        space = getActivity().getIntent().getParcelableExtra("space");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_spaces, container, false);
        ButterKnife.bind(this, v);


        TextView title = ButterKnife.findById(v, R.id.titleSpacesDetail);
        title.setText(space.getName());

        ImageView image = ButterKnife.findById(v, R.id.imageDetailSpaces);
        // The photo is loaded only when it is non-null and non-empty; otherwise the layout's own
        // image stays.
        if(space.getPhoto() != null && !space.getPhoto().equalsIgnoreCase("")){
            Picasso.with(getContext()).load(space.getPhoto()).into(image);
        }

        TextView description = ButterKnife.findById(v, R.id.textDescriptionSpacesItem);
        description.setText(space.getDescription());

        // A link counts as missing when it is null, empty or the literal text null. The button
        // then still receives its listener but, being disabled, never delivers the click.
        if(space.getPhoto360() == null || space.getPhoto360().equalsIgnoreCase("null") || space.getPhoto360().length() ==0){
            photo360.setImageResource(R.drawable.ic_tec_white);
            photo360.setEnabled(false);
        }

        if(space.getVideo360() == null || space.getVideo360().equalsIgnoreCase("null") || space.getVideo360().length() ==0){
            video360.setImageResource(R.drawable.ic_tec_white);
            video360.setEnabled(false);
        }

        photo360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               Intent i = new Intent(getContext(), Visualizer.class);
               i.putExtra("URL",  space.getPhoto360());
               startActivity(i);
            }
        });

        video360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Video links go to the Video360 activity instead of Visualizer, under the same
               // "URL" extra.
               Intent i = new Intent(getContext(), com.renvivex.tecmonterrey.Video360.class);
               i.putExtra("URL",  space.getVideo360());
               startActivity(i);
            }
        });

        return v;
    }
}
