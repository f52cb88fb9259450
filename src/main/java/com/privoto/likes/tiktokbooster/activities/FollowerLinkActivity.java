/*
 * Collects a TikTok user name or video URL, depending on the "Where" extra, then shows a wait
 * dialog and, after five seconds, a full-screen ad before opening the matching screen. onCreate
 * copies the extra into a field, sets the hint and title, and wires the Start button. The button
 * checks the input, shows progressDialog and calls dismess. The delayed task in dismess closes
 * that dialog and, from the ad callback, starts FollowerActivity, LikeActivity or CommentActivity.
 * The entered text is only checked and is never passed on, and a native ad is requested into
 * rl_adview as soon as the layout is set.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.NativeView;
import com.privoto.likes.tiktokbooster.admodel.fullads;

public class FollowerLinkActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    /**
     * Kept as a field because the delayed callback in dismess reads it again to choose the next
     * screen; it is compared, ignoring case, against "Follower", "Like" and "Comment".
     */
    String Where;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fllowename);
        // Must run after setContentView, because NativeCodeAds looks up rl_adview in this layout.
        NativeCodeAds();
        Where=getIntent().getStringExtra("Where");
        EditText edLink =findViewById(R.id.edLink);
        TextView tvTitkle =findViewById(R.id.tvTitkle);
        // Like and Comment get the same hint and title; any other value keeps the layout's own
        // hint and title, and Start then does nothing at all.
        if (Where.equalsIgnoreCase("Follower"))
        {
            edLink.setHint("Enter Tiktok User name");
            tvTitkle.setText("User name");

        }else if (Where.equalsIgnoreCase("Like"))
        {
            edLink.setHint("Enter Tiktok Video Url");
            tvTitkle.setText("Video Url");
        }
        else if (Where.equalsIgnoreCase("Comment"))
        {
            edLink.setHint("Enter Tiktok Video Url");
            tvTitkle.setText("Video Url");
        }
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (Where.equalsIgnoreCase("Follower"))
                {
                    // The user-name case only needs non-empty text; no URL check is made here.
                    if (edLink.getText().toString().length()>0 && !edLink.getText().toString().equals(""))
                    {
                        progressDialog = new ProgressDialog(FollowerLinkActivity.this);
                        progressDialog.setMessage("Please Wait");
                        progressDialog.show();
                        dismess();
                    }else
                    {
                        Toast.makeText(FollowerLinkActivity.this, "Please enter User Name", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (Where.equalsIgnoreCase("Like"))
                {
                    if (edLink.getText().toString().length()>0 && !edLink.getText().toString().equals(""))
                    {
                        // matches() requires the whole text to be a URL, not just to contain one,
                        // so surrounding words make it fail.
                        if (Patterns.WEB_URL.matcher(edLink.getText().toString()).matches())
                        {
                            progressDialog = new ProgressDialog(FollowerLinkActivity.this);
                            progressDialog.setMessage("Please Wait");
                            progressDialog.show();
                            dismess();
                        }else
                        {
                            Toast.makeText(FollowerLinkActivity.this, "Please enter Valid url", Toast.LENGTH_SHORT).show();
                        }
                    }else
                    {
                        Toast.makeText(FollowerLinkActivity.this, "Please enter Valid url", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (Where.equalsIgnoreCase("Comment"))
                {
                    if (edLink.getText().toString().length()>0 && !edLink.getText().toString().equals(""))
                    {
                        if (Patterns.WEB_URL.matcher(edLink.getText().toString()).matches())
                        {
                            progressDialog = new ProgressDialog(FollowerLinkActivity.this);
                            progressDialog.setMessage("Please Wait");
                            progressDialog.show();
                            dismess();
                        }else
                        {
                            Toast.makeText(FollowerLinkActivity.this, "Please enter Valid url", Toast.LENGTH_SHORT).show();
                        }
                    }else
                    {
                        Toast.makeText(FollowerLinkActivity.this, "Please enter Valid url", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Posts a task that runs 5*1000 = 5000 ms later on the looper of the calling thread, which is
     * the UI thread because a click calls this. The task closes the wait dialog and asks fullads
     * for a full-screen ad. The next screen is started only from the callbackCallfinal callback.
     */
    public void dismess() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // The null check covers the case where no dialog has been created; whichever
                // dialog the field holds when the delay ends is the one dismissed.
                if (progressDialog!=null) {
                    progressDialog.dismiss();
                }

                fullads.getInstance().showad(FollowerLinkActivity.this,new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {


                        // Where is read again at callback time, so it decides the destination; a
                        // value other than the three leaves the user on this screen.
                        if (Where.equalsIgnoreCase("Follower"))
                        {
                            startActivity(new Intent(FollowerLinkActivity.this, FollowerActivity.class));
                        }else if (Where.equalsIgnoreCase("Like"))
                        {
                            startActivity(new Intent(FollowerLinkActivity.this, LikeActivity.class));
                        }
                        else if (Where.equalsIgnoreCase("Comment"))
                        {
                            startActivity(new Intent(FollowerLinkActivity.this, CommentActivity.class));
                        }
                    }
                });



            }
        }, 5*1000);
    }

    /**
     * Requests a native ad view and, on success, replaces whatever rl_adview holds with it.
     * Failure is only logged and close is ignored, so the container then keeps its layout
     * contents.
     */
    public void NativeCodeAds() {
        LinearLayout fb_banner_ads = findViewById(R.id.rl_adview);
        NativeView.getInstance().NativeAds(FollowerLinkActivity.this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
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
