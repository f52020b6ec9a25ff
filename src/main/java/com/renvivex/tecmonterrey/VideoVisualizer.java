/*
 * Plays the bundled intro video with a media controller, a mute toggle and a skip button, and
 * leaves the screen when the video ends, when Skip is pressed or when the user flings
 * horizontally. Every exit goes through goToMainScreen. That method either opens the campus
 * selector or, when the intent's close extra is true, just finishes so the caller is shown again.
 * Touch events reach the gesture detector first through dispatchTouchEvent.
 */
package com.renvivex.tecmonterrey;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.views.Player;

public class VideoVisualizer extends AppCompatActivity {

    @BindView(R.id.videoTecView)
    Player visualizer;
    @BindView(R.id.volumeVideoIcon)
    ImageView volume;

    /**
     * The video starts unmuted, matching the first icon swap in the click handler.
     */
    private boolean isMuted = false;

    /**
     * Distances are in pixels of touch movement and the velocity limit is in pixels per second, as
     * MotionEvent and onFling report them.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    private boolean shouldClose = false;

    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_visualizer);

        // True when this screen was opened to replay the intro, so leaving must not start a second
        // selector.
        shouldClose = getIntent().getBooleanExtra("close", false);

        gestureDetector = new GestureDetector(this, new SwipeDetector());

        // Must run before the listeners below, because volume and visualizer are null until bound.
        ButterKnife.bind(this);
        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old state before toggling: with isMuted false it
                // shows ic_volume_off, then isMuted becomes true and the video is muted.
                volume.setImageResource(isMuted ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
                isMuted = !isMuted;
                if(isMuted) {
                    visualizer.mute();
                } else {
                    visualizer.unmute();
                }
            }
        });

        Button skip = ButterKnife.findById(this, R.id.skipButtonInitial);
        skip.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainScreen(shouldClose);
            }
        });

        android.widget.MediaController controller = new android.widget.MediaController(this);
        controller.setAnchorView(visualizer);
        controller.setMediaPlayer(visualizer);

        visualizer.setMediaController(controller);
        playVideoInternal();
    }

    private void playVideoInternal() {
        // Addresses the raw resource by its numeric id inside this package, the form
        // VideoView-style players accept for bundled media.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.tecintro;
        visualizer.setVideoURI(Uri.parse(path));
        visualizer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                goToMainScreen(shouldClose);
            }
        });
        visualizer.start();
    }

    /**
     * With close false the selector is started and this screen finished; with close true it only
     * finishes.
     */
    private void goToMainScreen(boolean close) {
        if(!close) {
            Intent intent = new Intent(VideoVisualizer.this, CampusSelector.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    private void onSwipeLeft() {
        goToMainScreen(shouldClose);
    }

    private void onSwipeRight() {
        goToMainScreen(shouldClose);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first; if it consumes one, the views never get it, and
        // otherwise normal dispatch runs. The null check guards events that arrive before onCreate
        // sets the detector.
        return gestureDetector != null && gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Catches events no child view handled; it relies on the detector already being set.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * A fling counts as horizontal only if vertical drift is at most 250 px, horizontal travel
     * exceeds 120 px and horizontal speed exceeds 200 px/s. For example, x going from 400 to 200
     * with 30 px of drift at -900 px/s is a left swipe. Both directions end the screen the same
     * way.
     */
    public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            float diffY = e1.getY() - e2.getY();
            if(Math.abs(diffY) > SWIPE_MAX_OFF_PATH) {
                return false;
            } else if(e2.getX() > e1.getX() && e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                onSwipeRight();
                result = true;
            } else if(e1.getX() > e2.getX() && e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                onSwipeLeft();
                result = true;
            }
            return result;
        }
    }

}
