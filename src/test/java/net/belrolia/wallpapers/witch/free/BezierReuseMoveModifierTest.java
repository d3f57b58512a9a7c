/*
 * Checks that BezierReuseMoveModifier, restarted from (100, 700), lifts an entity on every frame
 * of a 0.45 s run and then finishes. The rise must be 3 to 6 shifts, where the shift depends on
 * the orientation, and the path must sway sideways by less than 60.
 */
package net.belrolia.wallpapers.witch.free;

import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BezierReuseMoveModifierTest {

	/** Runs one restart over 0.45 s and checks the entity rose 3 to 6 shifts along a swaying path. */
	private static void assertRisesBy(int orientationType, int shift) throws InterruptedException {
		// The rise checked below depends on this static orientation, so it is set before anything
		// else.
		WallpaperService.screenOrientationType = orientationType;
		Entity entity = new Entity();
		BezierReuseMoveModifier modifier = new BezierReuseMoveModifier();
		entity.registerEntityModifier(modifier);
		modifier.restart(0.45f, 100, 700);

		float lastY = 700;
		for (int i = 0; i < 5; i++) {
			// Real time has to pass between frames because the modifiers count wall-clock time.
			Thread.sleep(60);
			entity.onUpdate(0.1f);
			assertTrue(entity.getY() < lastY);
			lastY = entity.getY();
		}

		assertTrue(modifier.isFinished());
		// Portrait, shift 120: the rise must be at least 360 and under 720; landscape, shift 70:
		// at least 210 and under 420.
		assertTrue(700 - entity.getY() >= 3 * shift && 700 - entity.getY() < 6 * shift);
		float sway = Math.abs(entity.getX() - 100);
		assertTrue(sway > 0 && sway < 60);
	}

	@Test
	public void restartMovesUpAlongACurve() throws Exception {
		assertRisesBy(WallpaperService.PORTRAIT_ORIENTATION_TYPE, 120);
		assertRisesBy(WallpaperService.LANDSCAPE_ORIENTATION_TYPE, 70);
	}
}
