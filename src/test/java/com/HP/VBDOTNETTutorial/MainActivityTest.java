/*
 * Runs MainActivity under Robolectric and checks what its start wires up: the toolbar as action
 * bar, a click listener on each of the 33 lesson cards that starts webhtml with a page name, a
 * Network Error dialog instead of those listeners when no network is connected, and a share
 * chooser. Network state is faked on the ConnectivityManager shadow and must be set before
 * setup(), since the outcome depends on it at start. goOffline is also used by WebhtmlTest.
 */
package com.HP.VBDOTNETTutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Disconnects mobile and wifi, as NetworkUtils reads them. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Finds a card id by resource name. For example, n = 5 gives card_msg_5, but n = 33 gives
     * card_msg_last, not card_msg_33. An unknown name gives id 0, so findViewById returns null and
     * the caller fails with a NullPointerException.
     */
    private static int card(MainActivity activity, int n) {
        return activity.getResources().getIdentifier(n == 33 ? "card_msg_last" : "card_msg_" + n, "id",
                activity.getPackageName());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click is matched to its own
     * intent. If the click started nothing, it returns null and getComponent throws.
     */
    private static String openedLesson(MainActivity activity, int n) {
        activity.findViewById(card(activity, n)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, webhtml.class), started.getComponent());
        return started.getStringExtra("type");
    }

    @Test
    public void onlineStartSetsToolbarAndWiresEveryCard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Matching titles show that the toolbar was installed as the support action bar.
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        assertEquals("VBDOTNETTutorial", toolbar.getTitle().toString());
        for (int n = 1; n <= 33; n++)
            assertTrue("card " + n, activity.findViewById(card(activity, n)).hasOnClickListeners());
    }

    @Test
    public void cardsOpenTheirLessons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the first and last cards are clicked. Card 33 still yields 33.html even though its
        // id is named card_msg_last.
        assertEquals("1.html", openedLesson(activity, 1));
        assertEquals("33.html", openedLesson(activity, 33));
    }

    @Test
    public void offlineStartShowsNetworkErrorAndWiresNoCard() {
        goOffline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails unless the dialog is the support-library AlertDialog, whose title view
        // uses the appcompat alertTitle id read below.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network Error", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Error! No Internet Connection. Please ensure that your internet connection is working and retry.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Offline, the start stops before wiring any card, so not even card 1 gets a listener.
        for (int n = 1; n <= 33; n++)
            assertFalse("card " + n, activity.findViewById(card(activity, n)).hasOnClickListeners());
    }

    @Test
    public void wifiOnlyDeviceStartsOnlineOrShowsNetworkError() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile NetworkInfo imitates a device with no mobile network. Startup must cope
        // with it in both the online and the offline case.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(online.findViewById(card(online, 1)).hasOnClickListeners());

        // goOffline sets mobile info again, so the next line nulls it once more to keep the device
        // wifi-only.
        goOffline();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // The second activity's dialog is now the latest one, so the check below concerns it and
        // not the first activity.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem share = toolbar.getMenu().findItem(R.id.action_share);
        assertEquals("Share", share.getTitle().toString());
        // This runs the share item's handler as a tap would, without opening the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("VBDOTNETTutorial", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real SEND intent in EXTRA_INTENT; its title is checked separately
        // above.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("VBDOTNETTutorial", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hey fan! Please click on link below to install *VBDOTNETTutorial* Android Mobile App: "
                + "\nhttps://play.google.com/store/apps/details?id=com.HP.VBDOTNETTutorial", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
