package com.renvivex.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class Player extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer mediaPlayer;
    private boolean isMuted = false;

    public Player(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The MediaPlayer exists only from this point on. A mute requested earlier through
        // mute or setMuted is applied here.
        this.mediaPlayer = mediaPlayer;
        if(isMuted)
            mute();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false leaves the error to VideoView's default handling.
        return  false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    public void mute() {
        setMuted(true);
        setVolume(0);
    }

    public void unmute() {
        setMuted(false);
        setVolume(100);
    }

    // Logarithmic volume curve: 0 gives silence, 100 gives full volume
    private void setVolume(int volumeSet) {
        // 0 gives 1 - log 100 / log 100 = 0. 50 gives 1 - log 50 / log 100 ≈ 0.15. 100 takes the
        // zero branch and gives 1.
        float volume = (float) (1 - ((100-volumeSet) > 0 ? Math.log(100-volumeSet) : 0) / Math.log(100));
        // mediaPlayer is null until onPrepared, which then applies the mute state.
        if(mediaPlayer != null)
            mediaPlayer.setVolume(volume,volume);
    }

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }
}
