/*
 * Shows the splash screen, sets the HTTP library's base URL for both its test and production
 * paths, and then waits on a background thread. After about 3.5 seconds it opens the intro video
 * or the campus selector, depending on stored preferences, and finishes itself. The order of
 * checks decides the route: the first launch always shows the video and clears the first-time
 * flag.
 */
package com.renvivex.tecmonterrey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvivex.preferences.TecPreferences;
import com.softwaremobility.simplehttp.NetworkConnection;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The same base URL is registered for both environments before any request can use the
        // library.
        NetworkConnection.testPath(getString(R.string.base_url));
        NetworkConnection.productionPath(getString(R.string.base_url));
        NetworkConnection.useDecodedUTFInUrl(true);

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The wait is 3500 ms; an interrupt cuts it short, but the finally block still
                    // runs and moves on.
                    sleep(3500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // A splash left or recreated during the wait opens nothing; its new instance
                    // waits again.
                    if(isFinishing() || isChangingConfigurations())
                        return;

                    Intent intent;
                    // A return visit plays the video only if the INITIAL_VIDEO preference is set,
                    // and otherwise goes straight to the campus selector.
                    if(!TecPreferences.getBoolean(Splash.this, TecPreferences.PREFERENCE_KEY.IS_FIRST_TIME)) {
                        if(TecPreferences.getBoolean(Splash.this, TecPreferences.PREFERENCE_KEY.INITIAL_VIDEO)) {
                            intent = new Intent(Splash.this, VideoVisualizer.class);
                        } else {
                            intent = new Intent(Splash.this, CampusSelector.class);
                        }
                    } else {
                        intent = new Intent(Splash.this, VideoVisualizer.class);
                        // Cleared right away so every later launch takes the branch above.
                        TecPreferences.setBoolean(Splash.this, TecPreferences.PREFERENCE_KEY.IS_FIRST_TIME, false);
                    }
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }
            }
        };
        splashThread.start();
    }
}
