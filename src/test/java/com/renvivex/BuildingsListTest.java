/*
 * Robolectric tests of the buildings list screen, which reads the current campus when it is set
 * up. Its recycler fills with that campus's buildings. A search field narrows the rows by matching
 * typed text against a building's name or description, and a touch at the field's right edge
 * empties it so all rows return. Other cases cover leaving the screen before data arrives, a load
 * that cannot connect, and a row action that has no link.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.BuildingsSelector;
import com.renvivex.tecmonterrey.R;
import com.softwaremobility.simplehttp.NetworkConnection;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BuildingsListTest extends AppTestBase {

    /**
     * Runs 100 ms of main-looper work so the recycler lays out its rows, then reads the title of
     * row 0; the cast chain throws if position 0 has no view holder, so call it only while the
     * list is non-empty.
     */
    private static String firstTitle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTitleBuilding)).getText().toString();
    }

    /**
     * Campus 0 must be set before the activity is built, because setup reads it; returning only
     * after an adapter exists lets callers count rows right away.
     */
    private BuildingsSelector open() throws Exception {
        Campus.setInstance(campus(0));
        BuildingsSelector activity = Robolectric.buildActivity(BuildingsSelector.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.buildingsRecycler);
        waitUntil(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void buildingsOfTheCampusFilterByNameOrDescriptionAndClear() throws Exception {
        BuildingsSelector activity = open();
        final RecyclerView list = activity.findViewById(R.id.buildingsRecycler);
        assertEquals(3, list.getAdapter().getItemCount());

        EditText search = activity.findViewById(R.id.searchView);
        // Upper-case "CONGRES" still matches "Centro de Congresos", so the filter ignores case.
        search.setText("CONGRES");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Centro de Congresos", firstTitle(list));
        // This word is not in the matching row's title, so the row is kept because of its
        // description.
        search.setText("acervo");
        // Waits on the title, not the count, because the count is already 1 from the previous
        // filter.
        waitUntil(() -> firstTitle(list).equals("Biblioteca"));
        assertEquals(1, list.getAdapter().getItemCount());

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP one pixel inside the right edge, at half the height, hits the clear
        // control; the text empties at once, and the list returns to 3 rows after the filter runs
        // again.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, search.getHeight() / 2, 0));
        assertEquals("", search.getText().toString());
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void buildingsListLeftBeforeItsBuildingsArrive() throws Exception {
        Campus.setInstance(campus(0));
        // Created and destroyed at once, so the load started during creation is answered after the
        // screen is gone; handling those answers must not throw.
        Robolectric.buildActivity(BuildingsSelector.class).create().destroy();
        answersArrive();
    }

    @Test
    public void buildingsThatFailToLoadEndTheProgressAndSayThereAreNone() throws Exception {
        // Port 1 on loopback refuses connections, so every request fails.
        NetworkConnection.productionPath("http://127.0.0.1:1/api/");
        Campus.setInstance(campus(0));
        BuildingsSelector activity = Robolectric.buildActivity(BuildingsSelector.class).setup().get();
        // Typed before any answer.
        ((EditText) activity.findViewById(R.id.searchView)).setText("aulas");
        final View progress = activity.findViewById(R.id.progressBarBuildings);
        // The failure must hide the progress bar and show the empty message, even with a filter
        // already typed.
        waitUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataBuildings).getVisibility());
    }

    @Test
    public void buildingRowActionWithoutALinkShowsItsMessage() throws Exception {
        BuildingsSelector activity = open();
        RecyclerView list = activity.findViewById(R.id.buildingsRecycler);
        // Row 1 must be laid out before its VR button can be tapped; that building has no link, so
        // a toast with the no-VR message is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vrBuildings).performClick();
        assertEquals(activity.getString(R.string.message_dialog_no_vr), ShadowToast.getTextOfLatestToast());
    }
}
