/*
 * Only sets activity_detail. The screen's content and any extras it uses are handled by what that
 * layout declares.
 */
package com.renvivex.tecmonterrey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the Detail fragment through its layout.
 */
public class Detail extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
    }
}
