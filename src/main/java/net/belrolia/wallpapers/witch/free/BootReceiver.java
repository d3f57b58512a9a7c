/*
 * On any broadcast, creates an AdController with a fixed app id string and asks it to load a
 * notification; the intent is not read.
 */
package net.belrolia.wallpapers.witch.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver{
    public void onReceive(Context context, Intent intent) {
        AdController adController = new AdController(context, "YOUR_APP_ID");
        adController.loadNotification();
    }
}
