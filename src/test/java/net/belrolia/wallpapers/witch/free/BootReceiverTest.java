/*
 * Sends the boot-completed broadcast through Robolectric and checks that the receiver makes
 * exactly one notification ad request, seen as one log line from AdController carrying the app id.
 */
package net.belrolia.wallpapers.witch.free;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootAsksForANotificationAd() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so it must be idled before the log is read.
		ShadowLooper.idleMainLooper();

		assertEquals(1, ShadowLog.getLogsForTag("AdController").size());
		assertEquals("notification ad asked for, app id YOUR_APP_ID", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}
}
