/*
 * Runs the wallpaper in the JVM with Robolectric, for these tests and by hand. start builds the
 * service, gets its engine, creates the surface and makes it visible, so the scene exists when
 * start returns. runFrames lets both real time and the looper's clock advance in 20 ms slices, and
 * print writes the scene tree depth-first, with the camera size, before and after two seconds.
 */
package net.belrolia.wallpapers.witch.free;

import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the wallpaper the way the wallpaper picker does, with Robolectric as the Android host,
 * and prints the scene before and after two seconds of frames: mvn -q test -Dtest=WallpaperHost
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

	/** Creates the service, asks it for its wallpaper engine, creates the surface and shows it. */
	static WallpaperService start() {
		// create() runs the service's onCreate before the engine is asked for.
		WallpaperService service = Robolectric.buildService(WallpaperService.class).create().get();
		android.service.wallpaper.WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		// Every test that calls start relies on the scene being built by this point.
		engine.onVisibilityChanged(true);
		return service;
	}

	/** Lets frames run for about the given wall-clock time, as the modifiers count wall-clock time. */
	static void runFrames(long millis) throws InterruptedException {
		// Slices of 20 ms, rounded up: 2000 gives 100 slices and 30 gives 2.
		for (long elapsed = 0; elapsed < millis; elapsed += 20) {
			Thread.sleep(20);
			// Runs the main-looper tasks that fall due in the next 20 ms of Robolectric's clock,
			// after 20 ms of real time has also gone by.
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void run() throws Exception {
		WallpaperService service = start();
		print(service);
		runFrames(2000);
		print(service);
	}

	private static void print(WallpaperService service) {
		// The camera size shows which orientation the scene was laid out for.
		Camera camera = service.getEngine().getCamera();
		System.out.println("camera " + camera.getWidth() + "x" + camera.getHeight());
		print(service.getEngine().getScene(), "");
		System.out.println();
	}

	private static void print(Entity entity, String indent) {
		// One line per entity: class name, position, scale and rotation.
		String line = String.format("%s%s (%.1f, %.1f) scale %.2f rotation %.1f", indent, entity.getClass().getSimpleName(),
				entity.getX(), entity.getY(), entity.getScaleX(), entity.getRotation());
		// Animated sprites also show their current tile.
		if (entity instanceof AnimatedSprite)
			line += " frame " + ((AnimatedSprite) entity).getCurrentTileIndex();
		System.out.println(line);
		// Children are printed below their parent, two spaces deeper for each level.
		for (int i = 0; i < entity.getChildCount(); i++)
			print(entity.getChildByIndex(i), indent + "  ");
	}
}
