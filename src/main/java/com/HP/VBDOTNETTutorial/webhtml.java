/*
 * Shows one bundled HTML tutorial page in a WebView, with a blocking progress dialog while the
 * page loads, a bottom banner ad and a full-screen interstitial ad. onCreate reads the file name
 * from the "type" extra, loads it from the app assets and, when online, requests both ads.
 * onBackPressed then shows the interstitial if one has loaded and finishes the activity once that
 * ad is closed; otherwise back works as usual.
 */
package com.HP.VBDOTNETTutorial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class webhtml extends Activity {

    private WebView webView;
    private ProgressDialog progressDialog;

    // Full-screen AdMob Interstitial ad
    InterstitialAd interstitialAd = null;

    /**
     * Same banner setup as in MainActivity, but against the webhtml layout's adView.
     */
    private void loadBannerAd(){

        String bannerId = getResources().getString(R.string.bannerid);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, bannerId);

        // Create an ad request
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the adView with the ad request.
        adView.loadAd(adRequest);

    }

    /**
     * The isShowing check avoids showing the same dialog twice.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Clearing the field makes later onPageFinished calls do nothing, so the dialog is dismissed
     * only once.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    public void onBackPressed() {

        // If the interstitial is loaded, the ad is shown and the listener finishes the activity
        // when it is closed; in every other case the default back action runs.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Show the interstitial if it is ready; the activity is finished from the ad listener
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();

                    }
                });
            } else {
                super.onBackPressed();

            }
        }
        else {
            super.onBackPressed();
        }
    }

    @SuppressLint("Recycle")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webhtml);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        webView = findViewById(R.id.wvAboutUs);
        Bundle bundle = this.getIntent().getExtras();
        String type = bundle.getString("type");
        // An empty "type" falls back to the first page, 1.html.
        if (type.isEmpty() || type.equals(""))
            type = "1.html";

        // Cache and history are cleared, so every page load starts fresh and back never moves
        // within the WebView.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        showProgress();
        webView.loadUrl("file:///android_asset/" + type);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                hideProgress();
            }
        });


        // Created even when offline, so onBackPressed always has an object to call isLoaded() on;
        // without an ad unit or a load, it reports not loaded.
        interstitialAd = new InterstitialAd(this); // AdMob

        if (NetworkUtils.isNetworkAvailable(this)) {
            loadBannerAd();
            interstitialAd.setAdUnitId(getString(R.string.ad_full_banner));
            // Create ad request (Full Add)
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        else {
            // Offline, the banner is hidden and no interstitial is requested.
            AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }


    }


}
