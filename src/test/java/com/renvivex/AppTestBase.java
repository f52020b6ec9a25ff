package com.renvivex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.renvivex.json.JSONParser;
import com.renvivex.models.Campus;
import com.renvivex.stubserver.StubApiServer;
import com.renvivex.tecmonterrey.R;
import com.softwaremobility.simplehttp.NetworkConnection;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stub API server once for the whole run, and the app's base URL the way Splash sets
 * it, and gives the tests their shared steps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (System.getProperty("stub.started") == null) {
            StubApiServer.start();
            System.setProperty("stub.started", "true");
        }
        NetworkConnection.productionPath(app.getString(R.string.base_url));
        NetworkConnection.useDecodedUTFInUrl(true);
    }

    /**
     * Runs the main looper until the condition holds, for answers that come from the server.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Gives the answers to requests already sent time to come, then runs them.
     */
    protected static void answersArrive() throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The sample data's campus at index, as the campus list parses it.
     */
    protected Campus campus(int index) throws Exception {
        return JSONParser.getCampuses(app, sampleData().getJSONArray("campuses").toString()).get(index);
    }

    protected static JSONObject sampleData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/sample.json")), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    /**
     * Picks the item with that title, as a tap on it does.
     */
    protected static void choose(PopupMenu popupMenu, String title) {
        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            MenuItem item = popupMenu.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                ((MenuBuilder) popupMenu.getMenu()).performItemAction(item, 0);
                return;
            }
        }
        fail("no menu item " + title);
    }
}
