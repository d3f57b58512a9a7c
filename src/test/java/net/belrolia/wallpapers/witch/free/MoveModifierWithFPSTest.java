/*
 * Checks MoveModifierWithFPS on a plain entity, without Robolectric. A 1 s move from (0, 0) to
 * (100, 50) may move the entity at most once per throttle gap of wall-clock time, must place it by
 * total elapsed time when it does move, and must never skip the step that ends the run.
 */
package net.belrolia.wallpapers.witch.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;

public class MoveModifierWithFPSTest {

	/**
	 * Counts onManageUpdate calls, one per move actually made.
	 */
	private static class CountingEntity extends Entity implements IMoveModifierListener {
		int updates;

		@Override
		public void onManageUpdate() {
			updates++;
		}
	}

	@Test
	public void movesAtMostTwentyTimesASecond() throws Exception {
		CountingEntity entity = new CountingEntity();
		MoveModifierWithFPS modifier = new MoveModifierWithFPS(1, 0, 100, 0, 50);
		entity.registerEntityModifier(modifier);

		entity.onUpdate(0.1f);
		assertEquals(10, entity.getX(), 0.01f);
		assertEquals(1, entity.updates);
		entity.onUpdate(0.1f);
		// The second 0.1 s step comes at once, inside the gap: no move, although 0.2 s has now
		// elapsed.
		assertEquals(10, entity.getX(), 0.01f);
		assertEquals(1, entity.updates);
		Thread.sleep(60);
		entity.onUpdate(0.1f);
		// After 60 ms the move happens and uses the total 0.3 s, so X is 30, not 20.
		assertEquals(30, entity.getX(), 0.01f);
		assertEquals(2, entity.updates);
		Thread.sleep(60);
		// A 1 s step overruns the 0.7 s left and ends the run exactly on (100, 50).
		entity.onUpdate(1);
		assertEquals(100, entity.getX(), 0.01f);
		assertEquals(50, entity.getY(), 0.01f);
		assertEquals(3, entity.updates);
		assertTrue(modifier.isFinished());
	}

	@Test
	public void lastStepIsNeverSkipped() {
		CountingEntity entity = new CountingEntity();
		entity.registerEntityModifier(new MoveModifierWithFPS(1, 0, 100, 0, 50));

		entity.onUpdate(0.5f);
		// This call comes right after the first move, but it ends the run, so it is applied: two
		// moves, and the end point is exact.
		entity.onUpdate(0.5f);
		assertEquals(100, entity.getX(), 0);
		assertEquals(50, entity.getY(), 0);
		assertEquals(2, entity.updates);
	}
}
