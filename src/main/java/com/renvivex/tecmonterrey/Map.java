/*
 * Shows the current campus's map URL in a single image. The bundled no_map drawable is used both
 * when the URL is empty and, through Picasso's error(), when loading fails.
 */
package com.renvivex.tecmonterrey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.Campus;
import com.squareup.picasso.Picasso;

/**
 * Shows the current campus's map image.
 */
public class Map extends AppCompatActivity {
    @BindView(R.id.imageMap)
    ImageView image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        // Campus.getInstance() must already hold a campus with a non-null map, or this line
        // throws. An empty string skips the network load entirely.
        if (!Campus.getInstance().getMap().isEmpty()) {
            Picasso.with(this).load(Campus.getInstance().getMap()).error(R.drawable.no_map).into(image);
        } else {
            image.setImageResource(R.drawable.no_map);
        }
    }
}
