/*
 * Offers four buttons, follower250, follower500, follower750 and follower1000, which all do the
 * same thing. Each shows a wait dialog and calls dismess, which closes the dialog after five
 * seconds, shows a full-screen ad and opens LikesAdd from the ad callback. The chosen button is
 * not recorded or passed on. A banner from loadads is placed into rl_adview during onCreate.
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

public class LikeActivity extends AppCompatActivity {


    /**
     * Holds the dialog from the most recent tap; the delayed task in dismess dismisses whichever
     * dialog it holds when it runs.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.like_activity);
        // Called after setContentView, since loadAd looks up rl_adview in this layout.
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
                progressDialog = new ProgressDialog(LikeActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();

            }
        });
        findViewById(R.id.follower500).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(LikeActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });
        findViewById(R.id.follower750).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(LikeActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });
        findViewById(R.id.follower1000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog = new ProgressDialog(LikeActivity.this);
                progressDialog.setMessage("Please Wait");
                progressDialog.show();
                dismess();
            }
        });
    }



    /**
     * The Handler is created during a click, so it is tied to the UI thread's looper, and after
     * 5*1000 = 5000 ms the Runnable runs there, where it can close the dialog and start
     * activities.
     */
    public void dismess() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog!=null) {
                    progressDialog.dismiss();
                }
                fullads.getInstance().showad(LikeActivity.this,new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(LikeActivity.this,LikesAdd.class));
                    }
                });

            }
        }, 5*1000);
    }
    /**
     * Clears rl_adview before adding the banner, so repeated calls don't stack views; the banner
     * view comes straight from loadads, with no success or failure callback.
     */
    private void loadAd()
    {
        LinearLayout ll_banner_ads = findViewById(R.id.rl_adview);
        ll_banner_ads.removeAllViews();
        ll_banner_ads.addView(loadads.getInstance().addbanner(LikeActivity.this));

    }
}
