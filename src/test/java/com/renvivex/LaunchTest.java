/*
 * Tests start-up. The splash screen opens the intro video on the first run and the campus list on
 * later runs. It starts exactly one next screen even when backed out of or recreated during its
 * wait. The intro's volume icon switches the player between volume 0 and 1, changing its icon to
 * match; skip either opens the campus list or, with a close extra, only finishes.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.renvivex.tecmonterrey.CampusSelector;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Splash;
import com.renvivex.tecmonterrey.VideoVisualizer;
import com.renvivex.views.Player;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

    @Test
    public void splashPlaysTheIntroOnTheFirstRunOnlyThenOpensTheCampusList() throws Exception {
        // The first splash in the test opens the intro video.
        Robolectric.buildActivity(Splash.class).setup();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(VideoVisualizer.class.getName(), nextActivity().getComponent().getClassName());

        // The second splash, in the same test, opens the campus list, so the first run is
        // remembered beyond the first activity.
        Robolectric.buildActivity(Splash.class).setup();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CampusSelector.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void splashLeftOrTurnedDuringItsWaitOpensTheNextScreenOnce() throws Exception {
        // One splash is backed out of during its wait, and another is recreated mid-wait.
        Robolectric.buildActivity(Splash.class).setup().get().onBackPressed();
        Robolectric.buildActivity(Splash.class).setup().recreate();
        // Sleeps 4 s of real time so both waits run out; exactly one next screen may start.
        Thread.sleep(4000);
        assertNotNull(nextActivity());
        assertNull(nextActivity());
    }

    @Test
    public void introVolumeIconMutesAndUnmutesAndSkipOpensTheCampusList() {
        VideoVisualizer activity = Robolectric.buildActivity(VideoVisualizer.class).setup().get();
        // This player is handed to the prepared listener, so the volume the screen sets on it can
        // be read back.
        MediaPlayer mediaPlayer = new MediaPlayer();
        ImageView volume = activity.findViewById(R.id.volumeVideoIcon);

        // Muted before the video is prepared, it starts silent.
        volume.performClick();
        shadowOf((Player) activity.findViewById(R.id.videoTecView)).getOnPreparedListener().onPrepared(mediaPlayer);
        // Muting before preparation takes effect at preparation: left volume 0 and the volume-off
        // icon.
        assertEquals(0f, shadowOf(mediaPlayer).getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        volume.performClick();
        assertEquals(1f, shadowOf(mediaPlayer).getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_volume_up, shadowOf(volume.getDrawable()).getCreatedFromResId());
        volume.performClick();
        assertEquals(0f, shadowOf(mediaPlayer).getLeftVolume(), 0f);

        // Skip starts the campus list and finishes the intro.
        activity.findViewById(R.id.skipButtonInitial).performClick();
        assertEquals(CampusSelector.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With close set to true, skip finishes the screen and starts nothing.
        VideoVisualizer closing = Robolectric.buildActivity(VideoVisualizer.class,
                new Intent().putExtra("close", true)).setup().get();
        closing.findViewById(R.id.skipButtonInitial).performClick();
        assertNull(nextActivity());
        assertTrue(closing.isFinishing());
    }
}
