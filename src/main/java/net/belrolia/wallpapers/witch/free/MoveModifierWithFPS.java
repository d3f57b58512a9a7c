package net.belrolia.wallpapers.witch.free;

import java.util.Calendar;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifierWithFPS extends MoveModifier{
	private long _lastTimeUpdated = 0;
	private int _fps = 20;
	public MoveModifierWithFPS(float pDuration, float pFromX, float pToX,
			float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
	}

	public MoveModifierWithFPS(float pDuration, float pFromX, float pToX,
			float pFromY, float pToY,
			IEntityModifier.IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEntityModifierListener);
	}

	public MoveModifierWithFPS(float pDuration, float pFromX, float pToX,
			float pFromY, float pToY,
			IEntityModifier.IEntityModifierListener pEntityModifierListener,
			IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEntityModifierListener, pEaseFunction);
	}

	public MoveModifierWithFPS(float pDuration, float pFromX, float pToX,
			float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
	}

	public MoveModifierWithFPS(MoveModifier pMoveModifier) {
		super(pMoveModifier);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		// This limits updates to about _fps per second: a call runs only on the first call, on the
		// last one of the move, or when more than 1000/20 = 50 ms of clock time has passed. The
		// elapsed time of skipped calls is not passed to the superclass.
		if ((_lastTimeUpdated == 0) || (getSecondsElapsed() >= getDuration()) || 
				(_lastTimeUpdated + 1000 / _fps < Calendar.getInstance().getTimeInMillis())) {
			_lastTimeUpdated = Calendar.getInstance().getTimeInMillis();
			super.onManagedUpdate(pSecondsElapsed, pItem);
			// The entity's own callback runs at the same reduced rate, right after it has moved.
			if (pItem instanceof IMoveModifierListener) {
				((IMoveModifierListener) pItem).onManageUpdate();
			}
		}		
	}

}
