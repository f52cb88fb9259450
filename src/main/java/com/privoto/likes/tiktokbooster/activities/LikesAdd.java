/*
 * Last screen of the like flow: it shows a native ad and a Start button that returns to
 * ActivityHome as the root of a fresh task.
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

public class LikesAdd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_add);
        NativeCodeAds();
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
                // Together they remove every activity in the task, so pressing back on
                // ActivityHome does not return to LikeActivity or this screen.
                startActivity(new Intent(LikesAdd.this,ActivityHome.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });

    }
    /**
     * Replaces rl_adview's contents with the ad view only on success; a failure is logged and
     * close is ignored.
     */
    public void NativeCodeAds() {
        LinearLayout fb_banner_ads = findViewById(R.id.rl_adview);
        NativeView.getInstance().NativeAds(LikesAdd.this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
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
