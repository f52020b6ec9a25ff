/*
 * Sets the campus selector layout and puts the sort menu in the action bar. Returning true makes
 * the menu show. The activity does not override item selection, so that is left to its fragments.
 */
package com.renvivex.tecmonterrey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

/**
 * Hosts the CampusSelector fragment, which handles the sort menu shown here.
 */
public class CampusSelector extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_selector);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With no onOptionsItemSelected override here, the activity's default returns false and
        // menu selections reach the fragments.
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        return true;
    }
}
