package com.HP.VBDOTNETTutorial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Returns true only when the mobile or Wi-Fi network is CONNECTED. Every other state on both,
     * including in-between states, yields false.
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    //  a type the device lacks (e.g. no mobile radio) has no NetworkInfo and counts as not connected
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) ) {
            return true;
        } else if((mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {
            return false;
        }
        return false;
    }


}
