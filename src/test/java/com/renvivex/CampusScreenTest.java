/*
 * Tests the campus main screen. It hosts a fragment that loads the current campus's buildings and
 * fills a building popup menu, tour cards, a space search, a marker grid, and buttons for the
 * video tour, VR and the map. The main test walks through each control and checks which activity
 * it starts and the extras it carries, reading the fragment's popupMenu and interiors fields where
 * no view exposes them. Other cases check that a failed load shows a no-data toast and keeps the
 * map icon, and that answers reaching a destroyed screen and a stopped one cause no harm.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.models.Space;
import com.renvivex.tecmonterrey.CampusMain;
import com.renvivex.tecmonterrey.DetailBuilding;
import com.renvivex.tecmonterrey.DetailMap;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Spaces;
import com.renvivex.tecmonterrey.Video360;
import com.renvivex.tecmonterrey.Visualizer;
import com.softwaremobility.simplehttp.NetworkConnection;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CampusScreenTest extends AppTestBase {

    @Test
    public void campusScreenOpensBuildingsToursSpacesMarkersVideosAndTheMap() throws Exception {
        Campus.setInstance(campus(0));
        // Only created, not started, so the buildings tap below comes before any answer can be
        // handled.
        ActivityController<CampusMain> controller = Robolectric.buildActivity(CampusMain.class).create();
        // A tap before the buildings arrive opens nothing.
        controller.get().findViewById(R.id.buildingsMain).performClick();
        // Carries the same instance through the rest of its lifecycle.
        CampusMain activity = controller.start().postCreate(null).resume().visible().get();
        final Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentCampusMain);
        final View mapIcon = activity.findViewById(R.id.mapIcon);
        // Ready once the map icon is hidden and the interiors list is non-empty; the 100 ms of
        // looper work that follows lays out the lists.
        waitUntil(() -> mapIcon.getVisibility() == View.GONE && !this.<List<?>>field(fragment, "interiors").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Buildings by number; of the two numbered 2, the one received last comes first.
        PopupMenu buildings = field(fragment, "popupMenu");
        assertEquals("Biblioteca", buildings.getMenu().getItem(0).getTitle());
        assertEquals("Centro de Congresos", buildings.getMenu().getItem(1).getTitle());
        assertEquals("Aulas 3", buildings.getMenu().getItem(2).getTitle());
        // The tap opens the menu, and the chosen entry starts the building detail screen with that
        // building.
        activity.findViewById(R.id.buildingsMain).performClick();
        choose(buildings, "Aulas 3");
        Intent intent = nextActivity();
        assertEquals(DetailBuilding.class.getName(), intent.getComponent().getClassName());
        assertEquals("Aulas 3", ((Building) intent.getParcelableExtra("building")).getName());
        // The list extra carries 3 buildings, the same count as the menu entries.
        assertEquals(3, intent.getParcelableArrayListExtra("buildings").size());

        RecyclerView tours = activity.findViewById(R.id.recyclerTours);
        RecyclerView.ViewHolder card = tours.findViewHolderForAdapterPosition(0);
        // The first tour card opens its route in a new activity, and the card is then reused for a
        // rebind.
        card.itemView.performClick();
        assertEquals("http://127.0.0.1:3000/routes/cultural", nextActivity().getStringExtra("URL"));
        // Rebound to a tour without a picture, the card drops the picture it had.
        ImageView picture = card.itemView.findViewById(R.id.tourImage);
        picture.setImageResource(R.drawable.ic_map);
        tours.getAdapter().bindViewHolder(card, 1);
        assertNull(picture.getDrawable());

        AutoCompleteTextView search = activity.findViewById(R.id.searchViewMain);
        // "FÍS" in capitals matches only "Laboratorio de Física", so the search ignores case, and
        // exactly one suggestion remains.
        search.setText("FÍS");
        assertEquals(1, search.getAdapter().getCount());
        // A ListView over the search adapter lets the item listener be called directly for
        // suggestion 0, with no dropdown shown; it must open the Spaces screen with that space.
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        intent = nextActivity();
        assertEquals(Spaces.class.getName(), intent.getComponent().getClassName());
        assertEquals("Laboratorio de Física", ((Space) intent.getParcelableExtra("space")).getName());

        // The 3-row, 5-column grid has the marker in its last cell.
        LinearLayout markers = activity.findViewById(R.id.containerMarkers);
        // Three rows of five cells match the sample map grid, where x is 5 and y is 3; the cell at
        // row index 2, column index 4 holds the marker.
        assertEquals(3, markers.getChildCount());
        assertEquals(5, ((LinearLayout) markers.getChildAt(0)).getChildCount());
        ((LinearLayout) markers.getChildAt(2)).getChildAt(4).performClick();
        intent = nextActivity();
        assertEquals(Visualizer.class.getName(), intent.getComponent().getClassName());
        // The marker's tap opens the visualizer at the marker's isometric URL.
        assertEquals("http://127.0.0.1:3000/3d/aulas-3", intent.getStringExtra("URL"));

        // The tour button starts the 360 video with the campus tour URL and a close flag of true.
        activity.findViewById(R.id.buttonTourMain).performClick();
        intent = nextActivity();
        assertEquals(Video360.class.getName(), intent.getComponent().getClassName());
        assertEquals(Campus.getInstance().getTour360(), intent.getStringExtra("URL"));
        assertTrue(intent.getBooleanExtra("close", false));
        activity.findViewById(R.id.vrButtonMain).performClick();
        // The VR button passes a mode extra of 3; the fallback 0 in the read would fail the check
        // if the extra were missing.
        assertEquals(3, nextActivity().getIntExtra("mode", 0));

        activity.findViewById(R.id.imageIconMap2).performClick();
        assertEquals(DetailMap.class.getName(), nextActivity().getComponent().getClassName());

        // "Rectoría", listed first, is a part of the name "Rectoría Norte".
        Campus.setInstance(campus(1));
        activity = Robolectric.buildActivity(CampusMain.class).setup().get();
        final Object gdl = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentCampusMain);
        // The second campus gets its own screen and fragment, so the test waits for that
        // fragment's menu to exist.
        waitUntil(() -> field(gdl, "popupMenu") != null);
        choose((PopupMenu) field(gdl, "popupMenu"), "Rectoría Norte");
        // The detail screen must get the building whose whole name was chosen.
        assertEquals("Rectoría Norte", ((Building) nextActivity().getParcelableExtra("building")).getName());
    }

    @Test
    public void campusScreenWhoseBuildingsFailSaysSoAndKeepsTheMapIcons() throws Exception {
        // Port 1 on loopback refuses connections, so the buildings load fails.
        NetworkConnection.productionPath("http://127.0.0.1:1/api/");
        Campus.setInstance(campus(0));
        CampusMain activity = Robolectric.buildActivity(CampusMain.class).setup().get();
        // Waits for any toast, then checks that it is the no-data message.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.buildingsMain).performClick();
        // A buildings tap after the failure opens nothing, and the map icon stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapIcon).getVisibility());
    }

    @Test
    public void campusScreenLeftOrInTheBackgroundWhenItsBuildingsArrive() throws Exception {
        Campus.setInstance(campus(0));
        // This screen is resumed, paused, has its state saved and is stopped, so it sits in the
        // background when answers come.
        ActivityController<CampusMain> background = Robolectric.buildActivity(CampusMain.class).create().start();
        background.resume().pause().saveInstanceState(new Bundle()).stop();
        // A second screen is created and destroyed before its answers arrive.
        Robolectric.buildActivity(CampusMain.class).create().destroy();
        answersArrive();
        // Once restarted and resumed, the background screen has applied its buildings, so the map
        // icon is hidden.
        background.restart().resume();
        assertEquals(View.GONE, background.get().findViewById(R.id.mapIcon).getVisibility());
    }
}
