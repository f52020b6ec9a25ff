/*
 * Shows the 360-degree video layout; no behaviour is added beyond inflating it.
 */
package com.renvivex.tecmonterrey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class Video360 extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_360_visualizer);
    }
}
