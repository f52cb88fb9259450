/*
 * Shows the last screen of the comment path. It places a native ad from NativeView into rl_adview
 * when loading succeeds and logs the error when it fails. The start card returns to a fresh
 * ActivityHome and finishes this screen.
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

public class Comment_Add extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_add);
        NativeCodeAds();
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TASK together with NEW_TASK empties the task before home starts, so Back
                // from the new home cannot return to these screens. The new home runs onCreate
                // again and refetches its lists.
                startActivity(new Intent(Comment_Add.this, ActivityHome.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });

    }

    public void NativeCodeAds() {
        LinearLayout fb_banner_ads = findViewById(R.id.rl_adview);
        // The callback fills the container asynchronously; until then rl_adview keeps its layout
        // content.
        NativeView.getInstance().NativeAds(Comment_Add.this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
            @Override
            public void callbackCallSuccess(View myview) {
                // Clearing first guarantees only the delivered ad view remains in the container.
                fb_banner_ads.removeAllViews();
                fb_banner_ads.addView(myview);
            }

            @Override
            public void callbackCallFail(String error) {
                // Failures are only logged under the tag "error"; the container stays as it was.
                Log.d("error", error);
            }

            // Closing the ad triggers no action on this screen.
            @Override
            public void callbackCallClose() {

            }
        });
    }
}
