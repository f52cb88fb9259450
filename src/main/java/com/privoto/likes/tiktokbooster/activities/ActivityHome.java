/*
 * Builds the home screen. On creation it posts this app's package name to a remote endpoint and
 * fills a three-column grid and a looping banner pager from the JSON reply. The rate card opens a
 * custom rating dialog. The start card shows a full-screen ad through fullads and then opens
 * ChooesActivity. The parsed app list lives in the static arrayMore, so ActivityMoreAppAds can
 * show it without a second request. Back press launches ActivityMoreAppAds with request code 1001,
 * and this screen finishes only when that screen returns RESULT_OK.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.adapter.DemoInfiniteAdapter;
import com.privoto.likes.tiktokbooster.adapter.DevelopMoreAppAdapter;
import com.privoto.likes.tiktokbooster.admodel.fullads;
import com.privoto.likes.tiktokbooster.model.BannerAd;
import com.privoto.likes.tiktokbooster.model.MoreAppModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHome extends AppCompatActivity {

    RecyclerView rvMoreapp;
    LoopingViewPager loopingViewPager;
    DemoInfiniteAdapter demoInfiniteAdapter;
    /**
     * Static and shared with ActivityMoreAppAds. Each successful fetch clears and refills it, so
     * it stays empty until the first successful fetch.
     */
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();
    /**
     * Never cleared in this class, so every successful GetMore on the same instance appends to the
     * entries already here.
     */
    ArrayList<BannerAd> arrayBanner = new ArrayList<>();
    /**
     * The dialog listeners are created before the dialog exists, so they reach it through this
     * field. showrating assigns it just before the dialog is shown.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        loopingViewPager = findViewById(R.id.viewpager);
        rvMoreapp.setLayoutManager(new GridLayoutManager(ActivityHome.this,3));
        // The request runs asynchronously, so the listeners below are wired while the grid and
        // pager are still empty.
        GetMore();

        findViewById(R.id.cvRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showrating();
            }
        });

        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation sits inside the callback, so ChooesActivity opens only when fullads
                // invokes callbackCallfinal.
                fullads.getInstance().showad(ActivityHome.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(ActivityHome.this,ChooesActivity.class));
                    }
                });
            }
        });

    }
    /**
     * Inflates the rating layout into an AlertDialog and stores the dialog in alertDialog. Later,
     * No and any rating change all close it.
     */
    public void showrating() {
        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(ActivityHome.this);


        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the builder supplies the container through setView.
        View view= inflater.inflate(R.layout.layoutrating, null);
        TextView tvlater = view.findViewById(R.id.Tvlater);
        TextView tvno = view.findViewById(R.id.Tvno);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        tvlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Safe to dereference here because the listener can only fire after the try block
                // below has assigned and shown the dialog.
                alertDialog.dismiss();
            }
        });
        tvno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The first change of rating decides the outcome and closes the dialog. For
                // example, 4 or 5 stars opens the store page, while 3.5 stars only shows the
                // toast.
                if (rating >= 4){
                    // The store URL is built from getPackageName, so it always points at the
                    // installed package's listing.
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    alertDialog.dismiss();
                }else {
                    Toast.makeText(ActivityHome.this, "Thank you for review", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });
        builder.setView(view);
        // If create or show throws, the exception is only printed and no dialog appears.
        // alertDialog then keeps whatever value it held before.
        try {
            alertDialog = builder.create();
            // Touches outside the dialog do not close it, so it closes through Later, No or a
            // rating.
            alertDialog.setCanceledOnTouchOutside(false);
            // A transparent window background lets the inflated layout's own shape and colour
            // show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();


        }


    }

    /**
     * Fetches the more-apps list and banner list and binds both views. A non-cancelable progress
     * dialog blocks the screen until one of the four callbacks dismisses it.
     */
    public void GetMore() {
        final ProgressDialog progressDialog = new ProgressDialog(ActivityHome.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The server gets only the package name, sent as the form field "package".
        params.put("package", getPackageName());
        client.post("http://moreapps.example/getMoreApps", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Dismissed before parsing, so a malformed body still unblocks the screen.
                progressDialog.dismiss();
                try {

                    arrayMore.clear();
                    // The expected shape is {"data":{"moreApp":[…],"bannerAds":[…]}}. If a key is
                    // missing, a JSONException jumps to the catch and no adapter is set. For
                    // example, with "bannerAds" absent, arrayMore is already filled but neither
                    // view gets an adapter.
                    JSONObject jsonObjectData = response.getJSONObject("data");

                    JSONArray moreApp = jsonObjectData.getJSONArray("moreApp");

                    for (int i = 0; i < moreApp.length(); i++) {
                        JSONObject jsonObject = moreApp.getJSONObject(i);
                        // Each element is turned back into a string so Gson can map its fields
                        // onto MoreAppModel.
                        MoreAppModel moreAppModel = new Gson().fromJson(jsonObject.toString(), MoreAppModel.class);
                        arrayMore.add(moreAppModel);
                    }

                    JSONArray bannerAds = jsonObjectData.getJSONArray("bannerAds");

                    for (int i = 0; i < bannerAds.length(); i++) {
                        JSONObject jsonObject = bannerAds.getJSONObject(i);
                        BannerAd bannerAd = new Gson().fromJson(jsonObject.toString(), BannerAd.class);
                        arrayBanner.add(bannerAd);
                    }

                    // The adapter receives the static list itself, not a copy made here.
                    DevelopMoreAppAdapter developMoreAppAdapter = new DevelopMoreAppAdapter(ActivityHome.this, arrayMore);
                    rvMoreapp.setAdapter(developMoreAppAdapter);

                    loopingViewPager.setClipToPadding(false);
                    // Clipping is off and there are 50 px of side padding, so the neighbouring
                    // banners show at the edges of the current page.
                    loopingViewPager.setPadding(50, 0, 50, 0);

                    demoInfiniteAdapter = new DemoInfiniteAdapter(ActivityHome.this, arrayBanner, true);
                    loopingViewPager.setAdapter(demoInfiniteAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                // The two failure overloads cover a JSON error body and a non-JSON text body. Both
                // only dismiss the dialog, leaving the grid and pager empty.
                super.onFailure(statusCode, headers, e, response);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Shows the exit screen; the activity finishes only if the user confirms there.
        startActivityForResult(new Intent(ActivityHome.this, ActivityMoreAppAds.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                finish();

            }

        } catch (Exception exception) {
        }

    }


}
