/*
 * Stand-in for the Google VR SDK video widget (sdk-videowidget), which no registry here serves and
 * whose real view is a 360° renderer: this one plays the video flat through MediaPlayer. Written
 * from the app's calls.
 */
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * Plays the loaded video as soon as it is prepared and reports to its VrVideoEventListener: the
 * load, a frame about every 40 ms while playing, the end, a tap and a display mode change.
 */
public class VrVideoView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * This stub's Options carries no settings, unlike the VR SDK's Options, whose inputFormat and
     * inputType fields say how the video is encoded and whether it is mono or stereo.
     */
    public static class Options {
    }

    private static final long FRAME_INTERVAL_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VrVideoEventListener listener = new VrVideoEventListener();
    private MediaPlayer player;
    private boolean rendering = true;
    private SurfaceHolder surface;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (player != null && rendering && player.isPlaying()) {
                listener.onNewFrame();
                handler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick();
            }
        });
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        shutdown();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                listener.onLoadSuccess();
                playVideo();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                listener.onLoadError("MediaPlayer error " + what + ", " + extra);
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                listener.onCompletion();
            }
        });
        if (surface != null) {
            player.setDisplay(surface);
        }
        // An address that can't be opened throws its IOException; other failures are reported.
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (RuntimeException e) {
            listener.onLoadError(String.valueOf(e.getMessage()));
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo((int) position);
    }

    public void playVideo() {
        player.start();
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void pauseVideo() {
        player.pause();
    }

    /**
     * This stub only passes the mode on to the listener, while the VR SDK view also switches how
     * it shows the video, for example to fullscreen or stereo.
     */
    public void setDisplayMode(int mode) {
        listener.onDisplayModeChanged(mode);
    }

    public void pauseRendering() {
        rendering = false;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resumeRendering() {
        rendering = true;
        handler.post(frame);
    }

    public void shutdown() {
        handler.removeCallbacks(frame);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
