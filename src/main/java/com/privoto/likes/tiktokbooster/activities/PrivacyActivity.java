/*
 * Privacy screen at the start of the request flow. Its Start button shows a full-screen ad and
 * then opens InformationActivity, passing the "Where" extra through unchanged; that screen passes
 * it on to FollowerLinkActivity. A native ad is loaded into rl_adview when the screen is created.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.NativeView;
import com.privoto.likes.tiktokbooster.admodel.fullads;

public class PrivacyActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        NativeCodeAds();
        // Captured by the click listener; a missing extra is passed on as null.
        String Where=getIntent().getStringExtra("Where");
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {


                // Navigation waits for the ad callback, so the next screen opens only when fullads
                // calls callbackCallfinal.
                fullads.getInstance().showad(PrivacyActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(PrivacyActivity.this,InformationActivity.class).putExtra("Where",Where));
                    }
                });

            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }
    /**
     * Replaces rl_adview's contents only on success; errors go to the log with tag "error".
     */
    public void NativeCodeAds() {
        LinearLayout fb_banner_ads = findViewById(R.id.rl_adview);
        NativeView.getInstance().NativeAds(PrivacyActivity.this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                fb_banner_ads.removeAllViews();
                fb_banner_ads.addView(view);
            }

            @Override
            public void callbackCallFail(String errormsg) {
                Log.d("error", errormsg);
            }

            @Override
            public void callbackCallClose() {

            }
        });

    }
}
