/*
 * Stores the Integer that NetworkUtil.getConnectivityStatusString returns for the context each
 * time a broadcast reaches this receiver.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private Integer status;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        status = NetworkUtil.getConnectivityStatusString(context);
    }
}
