/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves an entity from one point to another over a duration, through an ease function. */
public class MoveModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private final float mFromX, mToX, mFromY, mToY;
	private final IEaseFunction mEaseFunction;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, EaseLinear.getInstance());
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener) {
		this(pDuration, pFromX, pToX, pFromY, pToY, pEntityModifierListener, EaseLinear.getInstance());
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, pEaseFunction);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pEntityModifierListener);
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mEaseFunction = pEaseFunction;
	}

	public MoveModifier(final MoveModifier pMoveModifier) {
		this(pMoveModifier.mDuration, pMoveModifier.mFromX, pMoveModifier.mToX, pMoveModifier.mFromY, pMoveModifier.mToY, null, pMoveModifier.mEaseFunction);
	}

	@Override
	public MoveModifier deepCopy() {
		return new MoveModifier(this);
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mSecondsElapsed = 0;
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
		if (this.mFinished) {
			return 0;
		}
		// AndEngine's BaseDurationModifier calls onManagedInitialize here, setting the start point
		// before onModifierStarted; this stub skips that, so the entity is first placed by
		// onManagedUpdate.
		if (this.mSecondsElapsed == 0) {
			this.onModifierStarted(pItem);
		}
		final float secondsElapsedUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsElapsedUsed;
		this.onManagedUpdate(secondsElapsedUsed, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return secondsElapsedUsed;
	}

	/** Places the entity by the total time elapsed, so an update that is left out leaves no drift. */
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * percentage, this.mFromY + (this.mToY - this.mFromY) * percentage);
	}
}
