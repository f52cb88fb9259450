/*
 * Shows four option buttons (ids follower250 through follower1000) that share one behaviour. A tap
 * shows "Please Wait", and after five seconds dismess closes the dialog, shows a full-screen ad
 * through fullads and opens FollowerAdd. No per-option value is passed on. A banner from loadads
 * fills rl_adview, and the back icon defers to onBackPressed.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.fullads;
import com.privoto.likes.tiktokbooster.admodel.loadads;

public class FollowerActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follower_activity);
        loadAd();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.follower250).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new dialog overwrites the shared field. The task queued by dismess dismisses
                // whatever the field holds when it fires, which is the most recently shown dialog.
                progressDialog = new ProgressDialog(FollowerActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });
        findViewById(R.id.follower500).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(FollowerActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });
        findViewById(R.id.follower750).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(FollowerActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });
        findViewById(R.id.follower1000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(FollowerActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });

    }

    /**
     * Latest progress dialog, written by the click handlers and read by the delayed task.
     */
    ProgressDialog progressDialog;

    /**
     * Queues one task per call on a main-thread Handler. After 5000 ms it dismisses the dialog,
     * shows the ad and navigates.
     */
    public void dismess() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss when no dialog has been stored yet.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // FollowerAdd starts only after fullads invokes the callback.
                fullads.getInstance().showad(FollowerActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(FollowerActivity.this, FollowerAdd.class));
                    }
                });
            }
        }, 5 * 1000);
    }

    /**
     * The banner container is cleared before adding, so repeated calls leave exactly one banner.
     */
    private void loadAd() {
        LinearLayout ll_banner_ads = findViewById(R.id.rl_adview);
        ll_banner_ads.removeAllViews();
        ll_banner_ads.addView(loadads.getInstance().addbanner(FollowerActivity.this));
    }
}
