/*
 * Shows a menu of tutorial cards and opens a tapped card's HTML page in the webhtml activity, with
 * a banner ad at the bottom and a share option in the toolbar menu. onCreate checks connectivity
 * through NetworkUtils first: when connected, it binds every card, gives each a click listener and
 * loads the banner; when not, it shows only a dialog whose Ok button ends the process. All card
 * listeners share one Intent and differ only in the asset file name they store under the "type"
 * extra before starting it. The toolbar is installed as the action bar so that the menu inflated
 * later has somewhere to appear.
 */
package com.HP.VBDOTNETTutorial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity
{
    /**
     * One card per tutorial page: cardMsg1 to cardMsg32 open 1.html to 32.html, and cardMsgLast
     * opens 33.html. They are assigned only in the connected branch of onCreate and stay null when
     * the device starts offline.
     */
    private LinearLayout cardMsg1,cardMsg2,cardMsg3,cardMsg4,cardMsg5,cardMsg6,cardMsg7,cardMsg8,cardMsg9,cardMsg10
    ,cardMsg11,cardMsg12,cardMsg13,cardMsg14,cardMsg15,cardMsg16,cardMsg17,cardMsg18,cardMsg19,cardMsg20
    ,cardMsg21,cardMsg22,cardMsg23,cardMsg24,cardMsg25,cardMsg26,cardMsg27,cardMsg28,cardMsg29,cardMsg30
    ,cardMsg31,cardMsg32,cardMsgLast;

    /**
     * A single Intent reused by every card listener; each click overwrites its "type" extra just
     * before starting it, so the last stored value is always the one for the card just tapped.
     */
    private Intent webHtmlIntent;
    /**
     * Refers to the activity itself; it is used as the Context for the Intent, the ad SDK and the
     * network check.
     */
    private Context context=this;

    /**
     * Needs the activity_main layout to be set already, because the AdView is looked up by id; it
     * is called from onCreate only after the card setup and only when a network is available.
     */
    private void loadBannerAd()
    {
        // The bannerid string resource is passed to MobileAds.initialize as its second argument.
        String bannerId = getResources().getString(R.string.bannerid);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(context, bannerId);

        // Create an ad request
        AdView adView = findViewById(R.id.adView);
        // A default request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the adView with the ad request.
        adView.loadAd(adRequest);

    }



    /**
     * Builds a titled alert with a single "Ok" button. The listener ends the app, so dismissing
     * the dialog is the only way out of the offline start.
     */
    public void showNetworkError(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Network Error");

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the positive button is handled; any other button value falls through and
                // does nothing.
                switch (i){
                    case DialogInterface.BUTTON_POSITIVE:
                        // finish() closes this activity, and System.exit(0) then stops the whole
                        // process, so no activity is left running behind the dialog.
                        finish();
                        System.exit(0);
                        break;
                }
            }
        };
        // show() both creates and displays the dialog in one call.
        builder.setMessage("Error! No Internet Connection. Please ensure that your internet connection is working and retry.")
                .setPositiveButton("Ok",dialogClickListener)
                .show();
    }


    /**
     * Sets the layout and toolbar first, then does all card and ad setup only when NetworkUtils
     * reports a connected mobile or Wi-Fi network; otherwise it shows the error dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place the share item
        // in it.
        setSupportActionBar(myToolbar);

        // NetworkUtils returns true only for a CONNECTED mobile or Wi-Fi state, so a connecting
        // network counts as offline here.
        if(NetworkUtils.isNetworkAvailable(context)){

            // Every card id must exist in activity_main; a missing one leaves its field null and
            // the setOnClickListener call for it throws a NullPointerException.
            cardMsg1 = findViewById(R.id.card_msg_1);
            cardMsg2 = findViewById(R.id.card_msg_2);
            cardMsg3 = findViewById(R.id.card_msg_3);
            cardMsg4 = findViewById(R.id.card_msg_4);
            cardMsg5 = findViewById(R.id.card_msg_5);
            cardMsg6 = findViewById(R.id.card_msg_6);
            cardMsg7 = findViewById(R.id.card_msg_7);
            cardMsg8 = findViewById(R.id.card_msg_8);
            cardMsg9 = findViewById(R.id.card_msg_9);
            cardMsg10 = findViewById(R.id.card_msg_10);
            cardMsg11 = findViewById(R.id.card_msg_11);
            cardMsg12 = findViewById(R.id.card_msg_12);
            cardMsg13 = findViewById(R.id.card_msg_13);
            cardMsg14 = findViewById(R.id.card_msg_14);
            cardMsg15 = findViewById(R.id.card_msg_15);
            cardMsg16 = findViewById(R.id.card_msg_16);
            cardMsg17 = findViewById(R.id.card_msg_17);
            cardMsg18 = findViewById(R.id.card_msg_18);
            cardMsg19 = findViewById(R.id.card_msg_19);
            cardMsg20 = findViewById(R.id.card_msg_20);
            cardMsg21 = findViewById(R.id.card_msg_21);
            cardMsg22 = findViewById(R.id.card_msg_22);
            cardMsg23 = findViewById(R.id.card_msg_23);
            cardMsg24 = findViewById(R.id.card_msg_24);
            cardMsg25 = findViewById(R.id.card_msg_25);
            cardMsg26 = findViewById(R.id.card_msg_26);
            cardMsg27 = findViewById(R.id.card_msg_27);
            cardMsg28 = findViewById(R.id.card_msg_28);
            cardMsg29 = findViewById(R.id.card_msg_29);
            cardMsg30 = findViewById(R.id.card_msg_30);
            cardMsg31 = findViewById(R.id.card_msg_31);
            cardMsg32 = findViewById(R.id.card_msg_32);
            // The final card has its own id instead of card_msg_33.
            cardMsgLast = findViewById(R.id.card_msg_last);

            webHtmlIntent = new Intent(context,webhtml.class);
            cardMsg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","1.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","2.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","3.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","4.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","5.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","6.html");
                    startActivity(webHtmlIntent);
                }
            });

            // Listeners 7 to 32 follow the same pattern; the number in the file name always
            // matches the card number.
            cardMsg7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","7.html");
                    startActivity(webHtmlIntent);
                }
            });

            cardMsg8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","8.html");
                    startActivity(webHtmlIntent);
                }
            });

            cardMsg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","9.html");
                    startActivity(webHtmlIntent);
                }
            });

            cardMsg10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","10.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","11.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","12.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","13.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","14.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","15.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg16.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","16.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg17.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","17.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg18.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","18.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg19.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","19.html");
                    startActivity(webHtmlIntent);
                }
            });
            // Each listener puts the extra before calling startActivity; reversing the two steps
            // would launch the page stored by the previous click.
            cardMsg20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","20.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","21.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","22.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg23.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","23.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg24.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","24.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg25.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","25.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg26.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","26.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg27.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","27.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg28.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","28.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg29.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","29.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","30.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg31.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","31.html");
                    startActivity(webHtmlIntent);
                }
            });
            cardMsg32.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last numbered card opens 32.html.
                    webHtmlIntent.putExtra("type","32.html");
                    startActivity(webHtmlIntent);
                }
            });
            // The last card opens 33.html, the file after the 32 numbered cards.
            cardMsgLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webHtmlIntent.putExtra("type","33.html");
                    startActivity(webHtmlIntent);
                }
            });

            // Runs a second connectivity check with the activity as the context; if the network
            // was lost in between, the ad slot is set to GONE so it takes no space in the layout
            // instead of showing an empty banner.
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadBannerAd();
            }
            else {
                AdView adView = findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
            }
            
        }
        else {
            // In the offline case the cards are never bound and no ad is loaded; only the dialog
            // appears.
            showNetworkError(context);
        }
    }

    /**
     * Returning true makes the inflated menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Builds a plain-text message that contains the app name and the store link, and hands it
        // to a chooser so the user picks the app to share with.
        if (id == R.id.action_share) {
            String link = "Hey fan! Please click on link below to install *"+getResources().getString(R.string.app_name)+"* Android Mobile App: " +
                    "\nhttps://play.google.com/store/apps/details?id=com.HP.VBDOTNETTutorial";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT,link);
            // The chooser title is also the app name; createChooser shows the picker every time
            // instead of reusing a default app.
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
        }
        // The result of the superclass method is returned for every item, the share item included.
        return super.onOptionsItemSelected(item);
    }


}
