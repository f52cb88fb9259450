/*
 * Shows the exit-confirmation screen: a banner from loadads above the same three-column more-apps
 * grid. The grid reads ActivityHome.arrayMore directly, so it is empty if the home fetch has not
 * yet succeeded. Yes returns RESULT_OK, which makes ActivityHome finish. No returns
 * RESULT_CANCELED, which keeps home open.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.adapter.DevelopMoreAppAdapter;
import com.privoto.likes.tiktokbooster.admodel.loadads;

public class ActivityMoreAppAds extends AppCompatActivity {

    DevelopMoreAppAdapter developMoreAppAdapter;
    RecyclerView rvMoreapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        rvMoreapp.setLayoutManager(new GridLayoutManager(ActivityMoreAppAds.this, 3));
        loadAd();
        // The static list is shared by reference, so a later refill in ActivityHome changes the
        // data behind this adapter as well.
        developMoreAppAdapter = new DevelopMoreAppAdapter(ActivityMoreAppAds.this, ActivityHome.arrayMore);
        rvMoreapp.setAdapter(developMoreAppAdapter);

        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setResult has to run before finish, or the caller's onActivityResult receives
                // the default canceled result.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

    }

    /**
     * The container is emptied first, so calling this again still leaves exactly one banner view.
     */
    private void loadAd() {
        LinearLayout ll_banner_ads = findViewById(R.id.rl_adview);
        ll_banner_ads.removeAllViews();
        ll_banner_ads.addView(loadads.getInstance().addbanner(ActivityMoreAppAds.this));
    }
}
