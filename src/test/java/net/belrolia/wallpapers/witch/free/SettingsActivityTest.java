/*
 * Drives SettingsActivity under Robolectric against a running wallpaper. Tapping each checkbox
 * must store its preference and remove or restore the matching part of the scene: the witch's hat,
 * the moon, or both house rows. Each second tap undoes the first, so the test also checks that the
 * parts come back.
 */
package net.belrolia.wallpapers.witch.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.Preference;
import android.widget.ListAdapter;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Clicks the list row whose preference key matches, which toggles that checkbox; an unknown
	 * key clicks nothing.
	 */
	private static void tap(SettingsActivity settings, String key) {
		ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			if (key.equals(((Preference) rows.getItem(i)).getKey()))
				settings.getListView().performItemClick(null, i, rows.getItemId(i));
		}
	}

	@Test
	public void tickingABoxShowsAndHidesThatPart() {
		WallpaperService service = WallpaperHost.start();
		Entity sky = WallpaperServiceTest.layer(service, WallpaperServiceTest.SKY);
		Entity back = WallpaperServiceTest.layer(service, WallpaperServiceTest.BACK_HOUSES);
		Entity front = WallpaperServiceTest.layer(service, WallpaperServiceTest.FRONT_HOUSES);
		Entity witch = WallpaperServiceTest.layer(service, WallpaperServiceTest.WITCH);
		// Child 2 of the witch layer is the hat: body and hair come first, then the hat, then the
		// lamp.
		Entity hat = witch.getChildByIndex(2);

		// Opening the screen stores every box's default, true, which each part already has.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(16, witch.getChildCount());
		assertEquals(15, sky.getChildCount());
		assertEquals(7, back.getChildCount());

		tap(settings, "hatCb");
		assertFalse(service.getSharedPreferences(WallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean("hatCb", true));
		// Unticking stores false and detaches the hat, which takes the witch layer from 16
		// children down to 15.
		assertNull(hat.getParent());
		assertEquals(15, witch.getChildCount());
		tap(settings, "hatCb");
		assertEquals(witch, hat.getParent());

		tap(settings, "moonCb");
		// The moon leaves the sky layer: 15 children become 14.
		assertEquals(14, sky.getChildCount());
		tap(settings, "moonCb");
		assertEquals(15, sky.getChildCount());

		tap(settings, "housesCb");
		// A single box clears both house rows.
		assertEquals(0, back.getChildCount());
		assertEquals(0, front.getChildCount());
		tap(settings, "housesCb");
		assertEquals(7, back.getChildCount());
		// The re-enabled back row has its 7 houses again, and its scroll is back at X 0.
		assertEquals(0, back.getX(), 0);
	}
}
