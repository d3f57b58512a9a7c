/*
 * Moves an entity along a line between two points over a set duration, driven by the onUpdate
 * calls of the entity it is registered on. One instance is reused for many runs: reset or restart
 * clears the elapsed time, the next onUpdate puts the entity on the start point through
 * onManagedInitialize and reports the start, and later calls place it by total elapsed time
 * through the ease function. Moves are throttled by wall-clock time to _fps per second, except the
 * one that ends a run. Each move is passed on to an entity that implements IMoveModifierListener.
 */
package net.belrolia.wallpapers.witch.free;

import java.util.Calendar;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves an entity from (mFromX, mFromY) to (mToX, mToY) and can be restarted in place instead of
 * being replaced by a new modifier. Starts finished and stays registered when done, so it does
 * nothing until reset() or restart() is called.
 */
public class ReuseMoveModifier extends BaseModifier<IEntity> implements IEntityModifier {
	// limits onManagedUpdate calls to at most _fps per second
	protected long _lastTimeUpdated = 0;
	/**
	 * Must stay above 0: the gap between moves is 1000/_fps ms in integer division, 50 ms at 20.
	 */
	protected int _fps = 20;

	protected float mDuration;
	/**
	 * Seconds of the current run already used, from 0 up to mDuration; 0 marks a run that has not
	 * started yet, which onUpdate checks.
	 */
	protected float mSecondsElapsed;
	protected float mFromX;
	protected float mToX;
	protected float mFromY;
	protected float mToY;

	/**
	 * Never null after construction, since a null argument becomes EaseLinear.
	 */
	private IEaseFunction mEaseFunction;

	public ReuseMoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pEntityModifierListener);

		this.mDuration = pDuration;
		this.mSecondsElapsed = 0;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		// With the linear ease the percentage is elapsed over duration, e.g. 0.25 s of 1 s gives
		// 0.25.
		this.mEaseFunction = (pEaseFunction == null) ? EaseLinear.getInstance() : pEaseFunction;
		this.mFinished = true;
		// Needed because an entity drops a modifier that is finished and auto-unregistering on its
		// next update, and this one starts finished.
		this.setAutoUnregisterWhenFinished(false);
	}

	public ReuseMoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, pEaseFunction);
	}

	public ReuseMoveModifier(final float pDuration, final float pToX, final float pToY, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		this(pDuration, 0, pToX, 0, pToY, pEntityModifierListener, pEaseFunction);
	}

	public ReuseMoveModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		this(pDuration, 0, 0, 0, 0, pEntityModifierListener, pEaseFunction);
	}

	public ReuseMoveModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this(pDuration, 0, 0, 0, 0, null, pEaseFunction);
	}

	public ReuseMoveModifier(final IEntityModifierListener pEntityModifierListener) {
		this(0, 0, 0, 0, 0, pEntityModifierListener, null);
	}

	public ReuseMoveModifier(final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		this(0, 0, 0, 0, 0, pEntityModifierListener, pEaseFunction);
	}

	public ReuseMoveModifier() {
		this(0, 0, 0, 0, 0, null, null);
	}

	/**
	 * The copy keeps the points, duration, ease and finished flag, but not the listener, elapsed
	 * time or throttle stamp, so a copy of a running modifier starts its run over on its next
	 * update.
	 */
	private ReuseMoveModifier(final ReuseMoveModifier pReuseMoveModifier) {
		this(pReuseMoveModifier.mDuration, pReuseMoveModifier.mFromX, pReuseMoveModifier.mToX, pReuseMoveModifier.mFromY, pReuseMoveModifier.mToY, null, pReuseMoveModifier.mEaseFunction);
		this.mFinished = pReuseMoveModifier.mFinished;
	}

	@Override
	public void reset() {
		// Setting mSecondsElapsed to 0 makes the next onUpdate put the entity back on the start
		// point.
		this.mFinished = false;
		this.mSecondsElapsed = 0;
	}

	/**
	 * Ends the current run without telling the listeners; nothing moves until the next restart.
	 */
	public void stop() {
		// mSecondsElapsed is left as it is; reset or restart clears it.
		this.mFinished = true;
	}

	@Override
	public ReuseMoveModifier deepCopy() {
		return new ReuseMoveModifier(this);
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsElapsedUsed = 0;
		if(!this.mFinished) {
			// Only at the start of a run: the entity is put on (mFromX, mFromY) and the listeners
			// hear of the start before any move.
			if(this.mSecondsElapsed == 0) {
				this.onManagedInitialize(pItem);
				this.onModifierStarted(pItem);
			}
			// Clamps the step to what is left of the run: with mDuration 1, 0.8 s already used and
			// a 0.5 s frame, only 0.2 s is used.
			if (this.mSecondsElapsed + pSecondsElapsed < this.mDuration) {
				secondsElapsedUsed = pSecondsElapsed;
			} else {
				secondsElapsedUsed = this.mDuration - this.mSecondsElapsed;
			}

			this.mSecondsElapsed += secondsElapsedUsed;

			// The last update of a run is never skipped, so the entity ends exactly on the end
			// point and a restart from its position does not drift.
			if (this.mSecondsElapsed >= this.mDuration || _lastTimeUpdated == 0 || _lastTimeUpdated + (1000/_fps) < Calendar.getInstance().getTimeInMillis() ) {
				// The stamp is taken only when a move happens and is kept across runs; it is 0
				// only before the first move ever, so that frame always moves. With _fps 20,
				// frames at 0, 30 and 60 ms move, skip and move.
				_lastTimeUpdated = Calendar.getInstance().getTimeInMillis();
				this.onManagedUpdate(secondsElapsedUsed, pItem);
			}

			// Finishing clamps the elapsed time and tells the listeners once; later calls return 0
			// until reset or restart.
			if (this.mSecondsElapsed >= this.mDuration) {
				this.mSecondsElapsed = this.mDuration;
				this.mFinished = true;
				this.onModifierFinished(pItem);
			}
		}

		// The seconds used by this call: 0 when finished, and less than pSecondsElapsed on the
		// step that ends the run.
		return secondsElapsedUsed;
	}

	/**
	 * Resets first, then replaces the points and the duration.
	 */
	public void restart(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		// Takes effect on the next onUpdate, which puts the entity on (pFromX, pFromY). The
		// throttle stamp is kept, so the first moves after a quick restart may still be skipped.
		this.reset();

		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		// Uses total elapsed time rather than the frame step, so frames skipped by the throttle
		// leave no drift.
		final float percentageDone = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.mDuration);
		// Linear example: from (0, 0) to (100, 50) over 1 s, with 0.3 s elapsed, gives (30, 15).
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * percentageDone, this.mFromY + (this.mToY - this.mFromY) * percentageDone);
		// Called once per move actually made, not once per frame, so a listening entity sees only
		// the throttled updates.
		if (pEntity instanceof IMoveModifierListener) {
			((IMoveModifierListener) pEntity).onManageUpdate();
		}
	}

	/**
	 * Runs once per run, from onUpdate, before the listeners hear of the start.
	 */
	protected void onManagedInitialize(final IEntity pEntity) {
		pEntity.setPosition(this.mFromX, this.mFromY);
	}
}
