/*
 * Rotates an AndEngine entity linearly from one angle to another over a set duration and can be
 * rerun on the same entity instead of being replaced. A new modifier starts finished and stays
 * registered after finishing, so it sits idle until reset or restart clears the finished flag;
 * restart with arguments also retargets the duration and angles. Each onUpdate clamps elapsed time
 * to the duration, throttles rotation writes by wall-clock time, and reports the finish once.
 */
package net.belrolia.wallpapers.witch.free;

import java.util.Calendar;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ReuseRotateModifier extends BaseModifier<IEntity> implements IEntityModifier {
	// limits onManagedUpdate calls to at most _fps per second
	protected long _lastTimeUpdated = 0;
	protected int _fps = 20;
	
	protected float mDuration;
	protected float mSecondsElapsed;
	protected float mFrom;
	protected float mTo;
	protected float mSpan;

	private IEaseFunction mEaseFunction;

	public ReuseRotateModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);

		this.mDuration = pDuration;
		this.mSecondsElapsed = 0;
		this.mFrom = pFrom;
		this.mTo = pTo;
		this.mSpan = pTo - pFrom;
		this.mEaseFunction = EaseLinear.getInstance();
		// Starting finished means a fresh modifier changes nothing until reset or restart is
		// called.
		this.mFinished = true;
		// Keeping it registered after it finishes lets restart reuse it without registering it
		// again.
		this.setAutoUnregisterWhenFinished(false);
	}

	/**
	 * Passes no listener to the base class, and _lastTimeUpdated starts at 0, so the copy's first
	 * update is never throttled.
	 */
	private ReuseRotateModifier(final ReuseRotateModifier pReuseRotateModifier) {
		this.mDuration = pReuseRotateModifier.mDuration;
		this.mSecondsElapsed = 0;
		this.mFrom = pReuseRotateModifier.mFrom;
		this.mTo = pReuseRotateModifier.mTo;
		this.mSpan = pReuseRotateModifier.mSpan;
		this.mEaseFunction = pReuseRotateModifier.mEaseFunction;
		this.mFinished = pReuseRotateModifier.mFinished;
		this._fps = pReuseRotateModifier._fps;
		this.setAutoUnregisterWhenFinished(false);
	}
	
	public void set_fps(int _fps) {
		this._fps = _fps;
	}

	public ReuseRotateModifier() {
		this(0, 0, 0, null);
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mSecondsElapsed = 0;
	}

	@Override
	public ReuseRotateModifier deepCopy() {
		return new ReuseRotateModifier(this);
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
			// Elapsed time of zero marks the first tick of a run, which snaps the entity to mFrom
			// before any interpolation.
			if(this.mSecondsElapsed == 0) {
				this.onManagedInitialize(pItem);
				this.onModifierStarted(pItem);
			}
			// Clamps to the time left: duration 2, elapsed 1.9, delta 0.3 uses only 0.1.
			if (this.mSecondsElapsed + pSecondsElapsed < this.mDuration) {
				secondsElapsedUsed = pSecondsElapsed;
			} else {
				secondsElapsedUsed = this.mDuration - this.mSecondsElapsed;
			}

			this.mSecondsElapsed += secondsElapsedUsed;
			
			// Integer division: _fps 20 gives a 50 ms gap, _fps above 1000 gives no gap, and _fps
			// 0 throws ArithmeticException. The last update of a run is never skipped, so the
			// entity ends on mTo.
			if (this.mSecondsElapsed >= this.mDuration || _lastTimeUpdated == 0 || _lastTimeUpdated + (1000/_fps) < Calendar.getInstance().getTimeInMillis() ) {
				_lastTimeUpdated = Calendar.getInstance().getTimeInMillis();
				this.onManagedUpdate(secondsElapsedUsed, pItem);
			}

			// Further calls after this return 0 and do nothing until the next reset.
			if (this.mSecondsElapsed >= this.mDuration) {
				this.mSecondsElapsed = this.mDuration;
				this.mFinished = true;
				this.onModifierFinished(pItem);
			}
		}

		return secondsElapsedUsed;
	}
	
	public void restart() {
		this.reset();
	}

	/**
	 * Resets before retargeting; _fps and the last update time carry over into the new run.
	 */
	public void restart(float pDuration, float pFrom, float pTo) {
		this.reset();

		this.mDuration = pDuration;
		this.mFrom = pFrom;
		this.mTo = pTo;
		this.mSpan = pTo - pFrom;
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		// Uses total elapsed time, not the tick's delta, so throttled ticks lose no progress: 0 to
		// 90 over 3 seconds gives 45 at 1.5 seconds.
		final float percentageDone = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.mDuration);
		pEntity.setRotation(this.mFrom + (this.mSpan * percentageDone));
		if (pEntity instanceof IMoveModifierListener) {
			((IMoveModifierListener) pEntity).onManageUpdate();						
		}
	}

	protected void onManagedInitialize(final IEntity pEntity) {
		pEntity.setRotation(this.mFrom);
	}
}
