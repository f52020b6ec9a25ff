/*
 * Tests fragments hosted in a plain FragmentActivity. Each section tile of ContentSelector starts
 * a screen for the current campus. Each of the three city map fragments opens its tour in the
 * visualizer when its icon is tapped, but only while its building list is non-empty.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.renvivex.fragments.ContentSelector;
import com.renvivex.fragments.MapCDMX;
import com.renvivex.fragments.MapChih;
import com.renvivex.fragments.MapGDL;
import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.BuildingsSelector;
import com.renvivex.tecmonterrey.Detail;
import com.renvivex.tecmonterrey.Map;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SectionsTest extends AppTestBase {

    /**
     * Sets up an empty FragmentActivity and adds the fragment to its content view with commitNow,
     * so the fragment's views exist when this returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void sectionTilesOpenTheirScreens() throws Exception {
        Campus.setInstance(campus(0));
        FragmentActivity activity = host(new ContentSelector());
        activity.findViewById(R.id.campusSelection).performClick();
        assertEquals(Detail.class.getName(), nextActivity().getComponent().getClassName());
        activity.findViewById(R.id.mapSelection).performClick();
        assertEquals(Map.class.getName(), nextActivity().getComponent().getClassName());
        activity.findViewById(R.id.tour360Campus).performClick();
        // The 360 tile passes campus 0's tour video URL.
        assertEquals("http://127.0.0.1:3000/media/tour-cdmx.mp4", nextActivity().getStringExtra("URL"));
        activity.findViewById(R.id.buildingsButton).performClick();
        assertEquals(BuildingsSelector.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void cityMapIconsOpenTheirToursOnlyOnceBuildingsAreGiven() {
        ArrayList<Building> buildings = new ArrayList<>();
        // A single building is enough to enable the map icons.
        buildings.add(new Building("b1", "Aulas 1", "", "", "", "", "", 0, 0, "", "", 1));
        Fragment[] maps = {MapCDMX.createInstance(buildings), MapGDL.createInstance(buildings), MapChih.createInstance(buildings)};
        // The three arrays pair by index: map fragment, icon id and tour id, each appended to a
        // fixed URL prefix.
        int[] icons = {R.id.iconAulas1, R.id.iconSalud, R.id.iconPit3};
        String[] tours = {"BXvfwi5kffa", "zjJUbTVejc7", "5rEt5sRezSb"};
        for (int i = 0; i < maps.length; i++) {
            host(maps[i]).findViewById(icons[i]).performClick();
            Intent intent = nextActivity();
            assertEquals(Visualizer.class.getName(), intent.getComponent().getClassName());
            assertEquals("https://my.matterport.com/show/?m=" + tours[i], intent.getStringExtra("URL"));
        }
        // Once the given list is cleared, taps on the same icons in the views already shown must
        // start nothing.
        buildings.clear();
        for (int i = 0; i < maps.length; i++) {
            maps[i].getView().findViewById(icons[i]).performClick();
        }
        assertNull(nextActivity());
    }
}
