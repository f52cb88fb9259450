/*
 * Starts interstitial ad loading in both loadads and fullads, waits two seconds on a background
 * thread, then replaces itself with ActivityHome.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.fullads;
import com.privoto.likes.tiktokbooster.admodel.loadads;

public class SplashScreen extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        context = this;
        // Requested before the wait begins, so loading has the splash time to proceed.
        loadads.getInstance().loadintertialads(SplashScreen.this);
        fullads.getInstance().loadintertialads(SplashScreen.this);

        new Thread(new Runnable()
        {
            @Override
            public void run() {
                try
                {
                    // Sleeping off the UI thread keeps the splash drawn; the navigation is posted
                    // back with runOnUiThread because activity calls belong on the main thread.
                    Thread.sleep(2000);
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {

                            // Finishing the splash removes it from the back stack, so pressing
                            // back on ActivityHome does not return here.
                            finish();
                            startActivity(new Intent(context, ActivityHome.class));

                        }
                    });

                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
