/*
 * Drives the building detail and space screens under Robolectric against the stub server, checking
 * which activity or view intent each button starts and with which extras. create sets sample
 * campus 0 as current and parses the sample buildings, but only creates the activity, so each test
 * decides how far the lifecycle runs. Started intents are read one by one with nextActivity right
 * after each click. Popup menus that depend on the server's space list are awaited with waitUntil
 * before they are used.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;

import com.renvivex.json.JSONParser;
import com.renvivex.models.Building;
import com.renvivex.models.GPSLocation;
import com.renvivex.models.Space;
import com.renvivex.tecmonterrey.DetailBuilding;
import com.renvivex.tecmonterrey.MapsTec;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Spaces;
import com.renvivex.tecmonterrey.Video360;
import com.renvivex.tecmonterrey.Visualizer;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BuildingScreenTest extends AppTestBase {

    /**
     * Creates but does not start the activity, so a test can tap before start or destroy it at
     * once. It passes both the chosen building and the whole parsed list.
     */
    private ActivityController<DetailBuilding> create(int index) throws Exception {
        // The shared Campus is set before the activity exists, so anything reading
        // Campus.getInstance() during creation sees sample campus 0.
        com.renvivex.models.Campus.setInstance(campus(0));
        ArrayList<Building> buildings = JSONParser.getBuildings(app, sampleData().getJSONArray("buildings").toString());
        Intent intent = new Intent().putExtra("building", buildings.get(index)).putExtra("buildings", buildings);
        return Robolectric.buildActivity(DetailBuilding.class, intent).create();
    }

    @Test
    public void buildingActionsOpenTheirScreensAndMenusOpenSpacesAndBuildings() throws Exception {
        ActivityController<DetailBuilding> controller = create(0);
        // A tap before the spaces arrive opens nothing.
        controller.get().findViewById(R.id.spacesDetailBuilding).performClick();
        // The rest of the lifecycle runs only after the early tap, so that tap landed on a created
        // but unstarted screen.
        DetailBuilding activity = controller.start().postCreate(null).resume().visible().get();
        activity.findViewById(R.id.photo360Buildings).performClick();
        // nextActivity takes the oldest unread started intent, so reading it right after each
        // click ties each intent to its button.
        Intent intent = nextActivity();
        assertEquals(Visualizer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:3000/360/aulas-3", intent.getStringExtra("URL"));
        activity.findViewById(R.id.video360Buildings).performClick();
        intent = nextActivity();
        assertEquals(Video360.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:3000/media/aulas-3.mp4", intent.getStringExtra("URL"));
        activity.findViewById(R.id.gpsBuildings).performClick();
        intent = nextActivity();
        assertEquals(MapsTec.class.getName(), intent.getComponent().getClassName());
        // A delta of 0 demands the exact latitude of sample building 0.
        assertEquals(19.2836, ((GPSLocation) intent.getParcelableExtra("location")).getLatitude(), 0);
        assertTrue(intent.getBooleanExtra("isWalking", false));
        activity.findViewById(R.id.vrBuildings).performClick();
        intent = nextActivity();
        // The VR link leaves the app as a plain ACTION_VIEW with the URL as its data, the way
        // Utils.goToWebPage builds it.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:3000/vr/aulas-3", intent.getDataString());

        // The fragment's menus are read by reflection through field(). The variable is final so
        // the lambda below can capture it.
        final Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentDetailBuilding);
        // popupMenuSpaces stays null until the spaces answer comes back, so the test polls for it
        // instead of sleeping a fixed time.
        waitUntil(() -> field(fragment, "popupMenuSpaces") != null);
        PopupMenu spaces = field(fragment, "popupMenuSpaces");
        // Three entries means every space in the stub's answer became a menu item.
        assertEquals(3, spaces.getMenu().size());
        // The click follows the user's path to the menu. choose then fires the item the way a tap
        // on it would.
        activity.findViewById(R.id.spacesDetailBuilding).performClick();
        // "Laboratorio de Física", listed first, holds the whole name of "Laboratorio".
        choose(spaces, "Laboratorio");
        intent = nextActivity();
        assertEquals(Spaces.class.getName(), intent.getComponent().getClassName());
        assertEquals("Laboratorio", ((Space) intent.getParcelableExtra("space")).getName());

        activity.findViewById(R.id.buildingsDetailButton).performClick();
        // Picking a different building replaces this screen. A new DetailBuilding starts with that
        // building, and this activity finishes, as the next lines check.
        choose((PopupMenu) field(fragment, "popupMenu"), "Rectoría Norte");
        intent = nextActivity();
        assertEquals(DetailBuilding.class.getName(), intent.getComponent().getClassName());
        assertEquals("Rectoría Norte", ((Building) intent.getParcelableExtra("building")).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buildingActionsWithoutALinkAreOff() throws Exception {
        // Sample building 1 has coordinates but no photo, video or VR link, so only GPS stays
        // enabled.
        DetailBuilding activity = create(1).start().postCreate(null).resume().visible().get();
        assertFalse(activity.findViewById(R.id.photo360Buildings).isEnabled());
        assertFalse(activity.findViewById(R.id.video360Buildings).isEnabled());
        assertFalse(activity.findViewById(R.id.vrBuildings).isEnabled());
        assertTrue(activity.findViewById(R.id.gpsBuildings).isEnabled());
        activity.findViewById(R.id.photo360Buildings).performClick();
        activity.findViewById(R.id.vrBuildings).performClick();
        // Clicking the disabled buttons must still start nothing, so no intent is waiting to be
        // read.
        assertNull(nextActivity());

        // Built by hand with null photo360, video360 and vr and an empty buildings list, to check
        // that null links turn the buttons off just as missing ones in the sample do.
        Building withoutLinks = new Building("b9", "Anexo", "", null, null, null, "", 0, 0, null, null, 9);
        activity = Robolectric.buildActivity(DetailBuilding.class, new Intent().putExtra("building", withoutLinks)
                .putExtra("buildings", new ArrayList<Building>())).setup().get();
        assertFalse(activity.findViewById(R.id.photo360Buildings).isEnabled());
        assertFalse(activity.findViewById(R.id.video360Buildings).isEnabled());
        assertFalse(activity.findViewById(R.id.vrBuildings).isEnabled());
    }

    @Test
    public void buildingScreenLeftBeforeItsSpacesArrive() throws Exception {
        // Destroys the screen right after create, then lets the pending spaces request answer. The
        // test passes only if that late answer does not crash the destroyed screen.
        create(0).destroy();
        answersArrive();
    }

    @Test
    public void spaceOpensItsPhotoAndVideoAndTurnsOffWhatIsMissing() throws Exception {
        ArrayList<Space> spaces = JSONParser.getSpaces(app, sampleData().getJSONArray("spaces").toString());
        Spaces activity = Robolectric.buildActivity(Spaces.class, new Intent().putExtra("space", spaces.get(0))).setup().get();
        activity.findViewById(R.id.photo360Spaces).performClick();
        Intent intent = nextActivity();
        assertEquals(Visualizer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:3000/360/fisica", intent.getStringExtra("URL"));
        activity.findViewById(R.id.video360Spaces).performClick();
        intent = nextActivity();
        assertEquals(Video360.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:3000/media/fisica.mp4", intent.getStringExtra("URL"));

        // Sample space 1 has no 360 photo or video. Both buttons are off, and the photo button
        // shows the ic_tec_white placeholder.
        activity = Robolectric.buildActivity(Spaces.class, new Intent().putExtra("space", spaces.get(1))).setup().get();
        assertFalse(activity.findViewById(R.id.photo360Spaces).isEnabled());
        assertFalse(activity.findViewById(R.id.video360Spaces).isEnabled());
        // getCreatedFromResId tells which resource Robolectric built the drawable from, which
        // identifies the placeholder.
        assertEquals(R.drawable.ic_tec_white, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.photo360Spaces)).getDrawable()).getCreatedFromResId());
    }
}
