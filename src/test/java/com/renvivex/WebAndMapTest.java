/*
 * Tests the web visualizer, the maps screen and the campus detail screens. The web view loads the
 * URL extra, hands VR tour links to an outside VIEW intent, and finishes on back. The maps screen
 * shows a campus marker whose confirm dialog starts navigation in walking or driving mode. The
 * detail map is picked by campus name, and the campus detail opens its location and website.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.renvivex.models.Campus;
import com.renvivex.models.GPSLocation;
import com.renvivex.tecmonterrey.Detail;
import com.renvivex.tecmonterrey.DetailMap;
import com.renvivex.tecmonterrey.MapsTec;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WebAndMapTest extends AppTestBase {

    @Test
    public void webPageLoadsItsUrlHandsVrToursOnAndBackCloses() {
        String url = "http://127.0.0.1:3000/routes/cultural";
        Visualizer activity = Robolectric.buildActivity(Visualizer.class, new Intent().putExtra("URL", url)).setup().get();
        WebView web = activity.findViewById(R.id.web);
        // The URL extra is loaded as given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        String vr = "https://my.matterport.com/vr/show/?m=tour";
        // Returning true means the web view does not load the VR link itself; instead an
        // ACTION_VIEW intent with the link as data is started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, vr));
        Intent intent = nextActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(vr, intent.getDataString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets campus 0 and opens the maps screen with a location and walking flag. It taps the map
     * view's first child, which is labelled with the campus name, and confirms the dialog; the
     * intent this starts is returned.
     */
    private Intent navigateFromTheMarker(boolean walking) throws Exception {
        Campus.setInstance(campus(0));
        Intent intent = new Intent().putExtra("location", new GPSLocation("CDMX", 19.2834, -99.1364)).putExtra("isWalking", walking);
        MapsTec activity = Robolectric.buildActivity(MapsTec.class, intent).setup().get();
        Button marker = (Button) ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getChildAt(0);
        assertEquals("Campus Ciudad de México", marker.getText().toString());
        marker.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okDialog).performClick();
        return nextActivity();
    }

    @Test
    public void mapMarkerAsksThenNavigatesWalkingOrDriving() throws Exception {
        Intent navigation = navigateFromTheMarker(true);
        // The coordinates come from the location extra; mode w is for walking and d for driving,
        // and the intent is aimed at the maps app package.
        assertEquals("google.navigation:q=19.2834,-99.1364&mode=w", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        assertEquals("google.navigation:q=19.2834,-99.1364&mode=d", navigateFromTheMarker(false).getDataString());
    }

    @Test
    public void campusMapIsPickedByNameOrShowsNoMap() {
        // A new Campus with only a name is enough, because the map image is chosen by name.
        Campus campus = new Campus();
        campus.setName("Campus Guadalajara");
        Campus.setInstance(campus);
        DetailMap activity = Robolectric.buildActivity(DetailMap.class).setup().get();
        ImageView map = activity.findViewById(R.id.imageZoom);
        assertEquals(R.drawable.guadalajara_campus_map, shadowOf(map.getDrawable()).getCreatedFromResId());

        // The same instance is renamed, so the new activity reads "Campus Monterrey"; with no map
        // for that name, the no-map view shows and the image is hidden.
        campus.setName("Campus Monterrey");
        activity = Robolectric.buildActivity(DetailMap.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noMap).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageZoom).getVisibility());
    }

    @Test
    public void campusDetailOpensItsLocationAndWebsite() throws Exception {
        // Campus 1's longitude, -103.4545, must reach the maps screen inside the location extra.
        Campus.setInstance(campus(1));
        Detail activity = Robolectric.buildActivity(Detail.class).setup().get();
        activity.findViewById(R.id.fabDetailCampus).performClick();
        Intent intent = nextActivity();
        assertEquals(MapsTec.class.getName(), intent.getComponent().getClassName());
        assertEquals(-103.4545, ((GPSLocation) intent.getParcelableExtra("location")).getLongitude(), 0);
        // The website button opens the visualizer with the campus website URL.
        activity.findViewById(R.id.websiteButton).performClick();
        intent = nextActivity();
        assertEquals(Visualizer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:3000/web/gdl", intent.getStringExtra("URL"));
    }
}
