/*
 * Shows an information screen whose Start button shows a full-screen ad and then opens
 * FollowerLinkActivity, passing on the "Where" extra it received unchanged. A native ad fills
 * rl_adview on creation, and the back icon returns to the previous screen.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.NativeView;
import com.privoto.likes.tiktokbooster.admodel.fullads;

public class InformationActivity extends AppCompatActivity {
    WebView webInformation;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informatiom);
        NativeCodeAds();
        // Read once here and captured by the listener, so FollowerLinkActivity gets this same
        // value, which is null if the extra was absent.
        String Where=getIntent().getStringExtra("Where");
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {


                // The next screen is opened from the ad callback, not directly after the tap.
                fullads.getInstance().showad(InformationActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(InformationActivity.this,FollowerLinkActivity.class).putExtra("Where",Where));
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
     * On success the container's views are replaced by the ad view; a failure is only logged, with
     * tag "error".
     */
    public void NativeCodeAds() {
        LinearLayout fb_banner_ads = findViewById(R.id.rl_adview);
        NativeView.getInstance().NativeAds(InformationActivity.this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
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
