/*
 * Shows the category picker reached from the home start card. The Follower, Like and Comment cards
 * each show a full-screen ad through fullads and then open PrivacyActivity. The only difference
 * between the three paths is the "Where" extra: "Follower", "Like" or "Comment". The Share card
 * opens the system share chooser with a store link built from the package name. A banner from
 * loadads fills rl_adview on creation.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.fullads;
import com.privoto.likes.tiktokbooster.admodel.loadads;

public class ChooesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooes);
        // The banner is placed before the listeners are wired, so it is requested as soon as the
        // layout exists.
        loadAd();
        findViewById(R.id.llFollower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        // PrivacyActivity opens only after fullads invokes the callback, carrying
                        // "Where" set to "Follower".
                        startActivity(new Intent(ChooesActivity.this, PrivacyActivity.class).putExtra("Where", "Follower"));
                    }
                });

            }
        });
        findViewById(R.id.llLike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        // This path is identical to the one above except that "Where" is "Like".
                        startActivity(new Intent(ChooesActivity.this, PrivacyActivity.class).putExtra("Where", "Like"));
                    }
                });

            }
        });
        findViewById(R.id.llComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        // This path is identical except that "Where" is "Comment".
                        startActivity(new Intent(ChooesActivity.this, PrivacyActivity.class).putExtra("Where", "Comment"));
                    }
                });

            }
        });
        findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The app name from resources becomes the subject line for targets that use
                    // one.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The link appends getPackageName, so it points at the listing of whichever
                    // package is running.
                    String shareMessage = "hello fiends here getting some new app this app provide " +
                            "increase your like,comment and follower some simple step so you can download below this link:-  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The chooser lets the user pick the receiving app. Any exception thrown while
                    // building or launching it is dropped silently.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * The container is cleared before adding, so only one banner is ever attached.
     */
    private void loadAd() {
        LinearLayout ll_banner_ads = findViewById(R.id.rl_adview);
        ll_banner_ads.removeAllViews();
        ll_banner_ads.addView(loadads.getInstance().addbanner(ChooesActivity.this));
    }
}
