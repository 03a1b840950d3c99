/*
 * Starts webhtml with a type extra naming an asset page and checks the page it loads, its progress
 * dialog, and what back does online and offline. ShadowWebView only records URLs and fires no
 * callbacks, so the test opens the asset itself and calls onPageFinished by hand. The online back
 * case relies on InterstitialAd here posting onAdClosed to the main looper, which runs only when
 * the looper is idled.
 */
package com.HP.VBDOTNETTutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WebhtmlTest {

    /**
     * setup() runs create through resume, so the load has already been requested when this
     * returns.
     */
    private static webhtml start(String type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(webhtml.class, intent).setup().get();
    }

    @Test
    public void lessonLoadsItsAssetBehindProgressDialog() throws Exception {
        webhtml activity = start("5.html");
        WebView webView = activity.findViewById(R.id.wvAboutUs);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("file:///android_asset/5.html", shadow.getLastLoadedUrl());
        // The asset is read directly, because the shadow never renders the page.
        try (InputStream page = activity.getAssets().open("5.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<title>Lesson 5</title>"));
        }

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        // Calling the activity's own WebViewClient triggers the handler that dismisses the dialog.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertFalse(progress.isShowing());
    }

    @Test
    public void emptyTypeLoadsFirstLesson() {
        // An empty type falls back to 1.html.
        WebView webView = start("").findViewById(R.id.wvAboutUs);
        assertEquals("file:///android_asset/1.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backOnlineShowsInterstitialThenFinishesWhenItCloses() {
        webhtml activity = start("2.html");
        // Back shows the interstitial, whose close callback is only posted, so the activity is not
        // finishing yet.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Idling runs the posted onAdClosed, and the listener finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOfflineFinishesAtOnceWithBannerHidden() {
        MainActivityTest.goOffline();
        webhtml activity = start("2.html");
        // Offline, the banner is hidden and back finishes at once without waiting for an ad.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
