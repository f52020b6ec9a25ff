/*
 * Tests the 360 video screen. With media info registered for its URL, it shows the duration,
 * starts playback, toggles pause on each tap and leaves through skip. With an error registered and
 * a close extra, it finishes without starting anything.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.renvivex.tecmonterrey.CampusMain;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Video360;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class VideoTest extends AppTestBase {

    private static final String VIDEO = "http://127.0.0.1:3000/media/aulas-3.mp4";

    @Test
    public void videoShowsItsDurationTogglesOnATapAndSkipLeaves() throws Exception {
        // 125000 ms is 125 s, or 2 min 5 s, which must show as "02:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(125000, 0));
        Video360 activity = Robolectric.buildActivity(Video360.class, new Intent().putExtra("URL", VIDEO)).setup().get();
        // Idling lets preparation complete, so the duration is shown and playback starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.totalDuration)).getText().toString());

        // Reads the video view's player field to check its state.
        MediaPlayer player = field(activity.findViewById(R.id.vrVideoView), "player");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        activity.findViewById(R.id.vrVideoView).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        activity.findViewById(R.id.vrVideoView).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // Skip opens the campus screen and finishes this one.
        activity.findViewById(R.id.buttonSkipVideo360).performClick();
        assertEquals(CampusMain.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoThatFailsToLoadLeaves() {
        // Setting this URL as the data source throws an IOException; with close set, the screen
        // finishes without starting another activity.
        ShadowMediaPlayer.addException(DataSource.toDataSource(VIDEO), new IOException("no video"));
        Intent intent = new Intent().putExtra("URL", VIDEO).putExtra("close", true);
        Video360 activity = Robolectric.buildActivity(Video360.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(nextActivity());
    }
}
