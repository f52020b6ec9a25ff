/*
 * Shows the static campus map screen with an up arrow and an empty title. It picks the map image
 * by matching words in the current campus name from the shared Campus. It then passes that image
 * to the embedded map fragment.
 */
package com.renvivex.tecmonterrey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.renvivex.models.Campus;

public class DetailMap extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_map);
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("");

        com.renvivex.fragments.Map fragmentMap = ((com.renvivex.fragments.Map) getSupportFragmentManager().findFragmentById(R.id.fragmentMap));

        // Stays 0 when no name matches, and 0 is still passed to the fragment below.
        int drawable = 0;
        // Checks run in order and the first match wins, so a name like "Campus Guadalajara"
        // lowercases to "campus guadalajara" and selects the Guadalajara map. The lowercasing uses
        // the default locale, and the first pattern has an accented é that the name must also
        // contain.
        if(Campus.getInstance().getName().toLowerCase().contains("ciudad de méxico")) {
            drawable = R.drawable.cdmx_campus_map;
        } else if(Campus.getInstance().getName().toLowerCase().contains("guadalajara")) {
            drawable = R.drawable.guadalajara_campus_map;
        } else if(Campus.getInstance().getName().toLowerCase().contains("chihuahua")) {
            drawable = R.drawable.chihuahua_campus_map;
        }
        fragmentMap.setResourceMap(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu selections count as handled, not only the up
        // arrow.
        return true;
    }
}
