/*
 * Tests the campus selector grid. With location granted, campuses load into a recycler padded to
 * six cells. Menu items reorder them by name or by distance from a simulated fix, and tapping a
 * cell makes that campus current and starts the campus screen. Rebinding a cell checks that
 * padding ignores taps and that a campus without a picture clears old imagery. Other cases cover
 * leaving before data arrives, and location updates starting once a permission result reports a
 * grant.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.CampusMain;
import com.renvivex.tecmonterrey.CampusSelector;
import com.renvivex.tecmonterrey.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CampusListTest extends AppTestBase {

    /**
     * Both location permissions, granted together and replayed to the activity's permission
     * callback.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Binds cells through 100 ms of main-looper work, then joins the names of the first three
     * cells, each followed by ';'; only three are read because the cells after them include
     * padding.
     */
    private static String names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            names.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.nameCampus)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void campusesFillTheGridSortByNameAndDistanceAndOpenTheCampusScreen() throws Exception {
        // Granted before setup so the selector can register for location updates, which the
        // distance sort below relies on.
        shadowOf(app).grantPermissions(LOCATION);
        CampusSelector activity = Robolectric.buildActivity(CampusSelector.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.campusRecycler);
        waitUntil(() -> list.getAdapter() != null);
        // Three campuses of the institute, padded to six cells; the fourth is another institute's.
        assertEquals(6, list.getAdapter().getItemCount());
        // Before any menu choice the order is not alphabetical; the name sort below puts Chihuahua
        // first.
        assertEquals("Campus Ciudad de México;Campus Guadalajara;Campus Chihuahua;", names(list));

        shadowOf(activity).clickMenuItem(R.id.menuABC);
        assertEquals("Campus Chihuahua;Campus Ciudad de México;Campus Guadalajara;", names(list));

        // A fix at 20.67, -103.39 is closest to Guadalajara, then Ciudad de México (19.28,
        // -99.14), with Chihuahua farthest.
        Location zapopan = new Location(LocationManager.GPS_PROVIDER);
        zapopan.setLatitude(20.67);
        zapopan.setLongitude(-103.39);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(zapopan);
        // Delivers the simulated fix to listeners before the distance sort runs.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.menuGPS);
        assertEquals("Campus Guadalajara;Campus Ciudad de México;Campus Chihuahua;", names(list));

        // After the distance sort, position 1 is Ciudad de México, and tapping it must make that
        // campus the current instance.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CampusMain.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("Campus Ciudad de México", Campus.getInstance().getName());

        // A cell rebound to padding takes no tap; rebound to a campus without a picture, it
        // shows neither the cover nor the picture it had.
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(1);
        ImageView picture = cell.itemView.findViewById(R.id.imageCampus);
        picture.setImageResource(R.drawable.ic_map);
        // Positions 3 to 5 are padding, so 4 is an empty cell; a tap on it must start nothing.
        list.getAdapter().bindViewHolder(cell, 4);
        cell.itemView.performClick();
        assertNull(nextActivity());
        // After the distance sort, position 2 is Chihuahua, bound onto a cell that still shows the
        // image set above.
        list.getAdapter().bindViewHolder(cell, 2);
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.cover).getVisibility());
        assertNull(picture.getDrawable());
    }

    @Test
    public void campusListLeftBeforeItsCampusesArrive() throws Exception {
        Robolectric.buildActivity(CampusSelector.class).create().destroy();
        answersArrive();
    }

    @Test
    public void grantingTheLocationPermissionStartsLocationUpdates() {
        // Nothing was granted before setup, so no location listener may be registered yet.
        CampusSelector activity = Robolectric.buildActivity(CampusSelector.class).setup().get();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(locationManager).getRequestLocationUpdateListeners().isEmpty());

        // The activity's own request is captured so its request code can be replayed.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(LOCATION);
        // The activity's callback is invoked directly with that code and two grants; after this, a
        // location listener must be registered.
        activity.onRequestPermissionsResult(request.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(shadowOf(locationManager).getRequestLocationUpdateListeners().isEmpty());
    }
}
