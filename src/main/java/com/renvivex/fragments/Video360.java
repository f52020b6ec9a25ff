/*
 * Plays a 360-degree video named by the host activity's intent in a VrVideoView, with a seek bar
 * and labels for elapsed and total time. onCreate reads the address, display mode and close flag
 * from the intent. onCreateView binds the views, wires the listeners and starts the load. The
 * inner EventListener then sets the bar's range on success, advances the bar and the time label on
 * each frame, and toggles play and pause on taps. The skip button, a load failure and one
 * display-mode change end the screen, while the lifecycle callbacks pause, resume and shut down
 * rendering.
 */
package com.renvivex.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.tecmonterrey.CampusMain;
import com.renvivex.tecmonterrey.R;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;
import java.text.DecimalFormat;

public class Video360 extends Fragment {

    private static final String TAG = Video360.class.getSimpleName();

    private static final String STATE_PROGRESS_TIME = "progressTime";
    private static final String STATE_VIDEO_DURATION = "videoDuration";
    private static final String STATE_IS_PAUSED = "isPaused";

    private static final int LOAD_VIDEO_STATUS_UNKNOWN = 0;
    private static final int LOAD_VIDEO_STATUS_SUCCESS = 1;
    private static final int LOAD_VIDEO_STATUS_ERROR = 2;

    /**
     * Set to SUCCESS or ERROR by the load callbacks in EventListener, and to ERROR when the load
     * can't start.
     */
    private int loadVideoStatus = LOAD_VIDEO_STATUS_UNKNOWN;

    /**
     * Play state for togglePause; onPause also sets it to true, so the first tap after returning
     * calls playVideo.
     */
    private boolean isPaused = false;

    private String videoPath;

    /**
     * Display mode from the intent; 0 leaves the view's own mode in place, and
     * onDisplayModeChanged compares this value with 3.
     */
    private int mode=0;

    /**
     * When true, leaving only finishes the host activity instead of opening CampusMain first.
     */
    private boolean shouldClose=false;


    @BindView(R.id.progressVideoBar)
    SeekBar progressBar;
    @BindView(R.id.vrVideoView)
    VrVideoView videoView;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.totalDuration)
    TextView totalDuration;

    public Video360() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras: "URL" may be absent (null), and onCreateView then uses a fixed address;
        // "mode" defaults to 0 and "close" to false.
        videoPath= getActivity().getIntent().getStringExtra("URL");
        mode =getActivity().getIntent().getIntExtra("mode",0);
        shouldClose=getActivity().getIntent().getBooleanExtra("close",false);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_video_360, container, false);
        // Fields annotated with BindView stay null until this call, so it must come before any use
        // of videoView, progressBar or the time labels.
        ButterKnife.bind(this,v);
        Button skip= ButterKnife.findById(v,R.id.buttonSkipVideo360);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain(shouldClose);
            }
        });
        // Set before loadVideo so that the load success and error callbacks reach this listener.
        videoView.setEventListener(new Video360.EventListener());
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // only seek when the user drags the bar, not on per-frame progress updates
                if (fromUser) {
                    videoView.seekTo(progress);
                }
                // Runs on every value change, including setProgress calls from onNewFrame, so the
                // elapsed label follows both playback and dragging.
                updateStatus();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        try {
            loadVideoStatus = LOAD_VIDEO_STATUS_UNKNOWN;

            // The mode is applied before loading; a value of 0 skips the call.
            if(mode != 0){
                setDisplayMode(mode);
            }
            // A null or empty address falls back to a fixed remote video instead of failing.
            if(videoPath!=null&&videoPath.length()>0) {
                Uri pathVideoUri = Uri.parse(videoPath);

                videoView.loadVideo(pathVideoUri, new VrVideoView.Options());
            }
            else{
                videoView.loadVideo(Uri.parse("http://media.example/video360/CDMX1_injected.mp4"),new VrVideoView.Options());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An address that can't be opened leaves the screen as a failed load does.
            loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
            goToMain(shouldClose);
        }
        return v;
    }

    /**
     * With true, only the host activity is finished; with false, CampusMain is started and then
     * the host is finished, so it is removed from the back stack.
     */
    private void goToMain(boolean close){
        if(close){
            getActivity().finish();
        }
        else{
            Intent intent =new Intent(getContext(),CampusMain.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateStatus() {
        String time = convertTimeInReadableFormat(videoView.getCurrentPosition());
        currentTime.setText(time);
    }

    private void updateTotalDuration(){
        String time = convertTimeInReadableFormat(videoView.getDuration());
        totalDuration.setText(time);
    }

    /**
     * Formats milliseconds as minutes:seconds, each padded to two digits by the "00" pattern, and
     * the int casts drop fractions. Example: 125300 ms gives 125.3 s, 125 % 60 = 5 and 125 / 60 =
     * 2, so the result is "02:05". Minutes are not capped, so 6000000 ms shows "100:00".
     */
    private String convertTimeInReadableFormat(long millis){
        float sec = (float) millis/1000.0F;
        int second = (int) sec % 60;
        int minutes = (int) sec / 60;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(minutes)+":"+df.format(second);
    }


    @Override
    public void onPause() {
        super.onPause();
        videoView.pauseRendering();
        isPaused=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resumeRendering();
    }

    @Override
    public void onDestroyView() {
        // Shutdown runs before super.onDestroyView, while videoView is still bound.
        videoView.shutdown();
        super.onDestroyView();
    }

    /**
     * Public, so other code can change the mode; videoView is null until onCreateView binds it.
     */
    public void setDisplayMode(int mode){
        videoView.setDisplayMode(mode);
    }


    private class EventListener extends VrVideoEventListener {

        @Override
        public void onLoadSuccess() {
            Log.d(TAG, "Successfully loaded video");
            loadVideoStatus = LOAD_VIDEO_STATUS_SUCCESS;
            // The bar's range equals the duration in milliseconds, so progress values map straight
            // to seekTo and getCurrentPosition; the long duration is cast to int.
            progressBar.setMax((int) videoView.getDuration());
            updateTotalDuration();
        }

        @Override
        public void onLoadError(String errorMessage) {
            loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
            Log.e(TAG, "Error during loading video");
            // Same exit as the skip button, using the close flag from the intent.
            goToMain(shouldClose);
        }

        @Override
        public void onClick() {
            togglePause();
        }

        @Override
        public void onNewFrame() {
            // Changing the bar here calls onProgressChanged with fromUser false, which refreshes
            // the label without seeking; updateStatus then runs again directly.
            progressBar.setProgress((int) videoView.getCurrentPosition());
            updateStatus();
        }

        @Override
        public void onCompletion() {
            // Rewinds to the start when playback ends.
            videoView.seekTo(0);
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            // When the screen was started with mode 3, a switch of the view to mode 1 finishes the
            // host activity directly, without going through goToMain.
            if(mode==3 && newDisplayMode==1){
                getActivity().finish();
            }
        }
    }

    private void togglePause() {
        if (isPaused) {
            videoView.playVideo();
        } else {
            videoView.pauseVideo();
        }
        // The flag flips after the call, so it records the state just requested.
        isPaused = !isPaused;
    }

}
