/*
 * Shows a Google map of the current campus and offers turn-by-turn navigation in the Google Maps
 * app. onCreate reads the walking flag, the single-location flag and, when single, a GPSLocation
 * from the intent extras, then requests the map asynchronously. onMapReady places a marker at the
 * shared Campus coordinates and zooms in. Tapping the marker opens a confirmation dialog, and
 * OnOkSelected builds the navigation URI from the location taken from the intent.
 */
package com.renvivex.tecmonterrey;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renvivex.dialogs.SimpleDialog;
import com.renvivex.models.Campus;
import com.renvivex.models.GPSLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class MapsTec extends FragmentActivity implements OnMapReadyCallback, SimpleDialog.OnAnswerSelected {
    private boolean isSingleLocation;
    private boolean isWalkingMode = false;
    private GPSLocation gpsLocation;
    private String name = null;
    private ArrayList<GPSLocation> locations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_tec);
        isWalkingMode = getIntent().getBooleanExtra("isWalking", false);
        // Defaults to true when the extra is absent, and gpsLocation is only read in that case.
        isSingleLocation = getIntent().getBooleanExtra("singleLocation", true);
        if (isSingleLocation)
            gpsLocation = getIntent().getParcelableExtra("location");
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        googleMap.getUiSettings().setMapToolbarEnabled(true);
        if (isSingleLocation) {
            // The marker uses the shared Campus coordinates, while OnOkSelected navigates to
            // gpsLocation from the intent, so the two come from different sources.
            LatLng location = new LatLng(Campus.getInstance().getLatitude(), Campus.getInstance().getLongitude());
            googleMap.addMarker(new MarkerOptions().position(location)
                    .snippet("Tec. Monterrey " + Campus.getInstance().getName()).title(Campus.getInstance().getName()));

            // Zoom level 17 is close enough to show individual streets.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 17.f));
            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    SimpleDialog dialog = new SimpleDialog(MapsTec.this, getString(R.string.confirmation),
                            getString(R.string.question_navigate_to_location), MapsTec.this);
                    dialog.show();
                    // Returning false lets the map also run its default marker behaviour, such as
                    // showing the info window with the title and snippet, besides opening the
                    // dialog.
                    return false;
                }
            });
        }
    }

    /**
     * Builds a URI such as "google.navigation:q=19.28,-99.13&mode=w" for walking; mode d asks for
     * driving.
     */
    @Override
    public void OnOkSelected() {
        StringBuilder uri = new StringBuilder();
        uri.append("google.navigation:q=").append(gpsLocation.getLatitude()).append(",").append(gpsLocation.getLongitude());
        if (isWalkingMode)
            uri.append("&mode=w");
        else
            uri.append("&mode=d");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Restricts the intent to the Google Maps app instead of letting the system offer other
        // handlers.
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    /**
     * Declining leaves the map as it is; nothing else happens here.
     */
    @Override
    public void OnCancelSelected() {

    }
}
