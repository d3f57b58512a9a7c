/*
 * Moves an entity along a random cubic Bezier curve that zigzags sideways while rising. restart
 * sets the duration and picks four control points from a start position. onManagedUpdate runs on
 * each update, evaluates the curve at the eased fraction of elapsed time, and places the entity
 * there. restart must run before updates; without it all points stay 0 and the entity is placed at
 * (0, 0).
 */
package net.belrolia.wallpapers.witch.free;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public class BezierReuseMoveModifier extends ReuseMoveModifier{
	/**
	 * Each horizontal step is drawn from [20, 40): random() * 20 + 20.
	 */
	private static final int X_MIN_SHIFT = 20;
	
	// ===========================================================
	// Fields
	// ===========================================================

    private float mX1, mX2, mX3, mX4;
    private float mY1, mY2, mY3, mY4;
	/**
	 * The curve uses this linear ease, not the ease function given to the constructors, so the
	 * curve parameter grows in step with elapsed time.
	 */
	private final IEaseFunction mEaseFunction = EaseLinear.getInstance();
	
	// ===========================================================
	// Constructors
	// ===========================================================

    public BezierReuseMoveModifier() {
            super();
    }
    
	public BezierReuseMoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEntityModifier.IEntityModifierListener pEntityModifierListener, IEaseFunction pEaseFunction) {
            super(pDuration, pFromX, pToX, pFromY, pToY, pEntityModifierListener, pEaseFunction);
	}

	public BezierReuseMoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
            super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
	}

	public BezierReuseMoveModifier(float pDuration, float pToX, float pToY, IEntityModifier.IEntityModifierListener pEntityModifierListener, IEaseFunction pEaseFunction) {
            super(pDuration, pToX, pToY, pEntityModifierListener, pEaseFunction);
	}

	public BezierReuseMoveModifier(float pDuration, IEntityModifier.IEntityModifierListener pEntityModifierListener, IEaseFunction pEaseFunction) {
            super(pDuration, pEntityModifierListener, pEaseFunction);
	}

	public BezierReuseMoveModifier(float pDuration, IEaseFunction pEaseFunction) {
            super(pDuration, pEaseFunction);
	}

	public BezierReuseMoveModifier(IEntityModifier.IEntityModifierListener pEntityModifierListener) {
            super(pEntityModifierListener);
	}
	
	public BezierReuseMoveModifier(IEntityModifier.IEntityModifierListener pEntityModifierListener, IEaseFunction pEaseFunction) {
            super(pEntityModifierListener, pEaseFunction);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

    public void restart(float pDuration, int pFromX, int pFromY) {
            // The superclass reset comes first, then the duration and control points for the new
            // run are written.
            super.reset();
            mDuration = pDuration;
            mX1 = pFromX;
            mY1 = pFromY;
            // A coin flip chooses the zigzag direction: right-left-right or its mirror. From x =
            // 100 with steps 30, 25 and 35, the points are 130, 105 and 140. The end always lands
            // between 0 and 60 units from the start, on the chosen side.
            if (Math.random() < 0.5) {
	            mX2 = mX1 + (float) (Math.random() * X_MIN_SHIFT + X_MIN_SHIFT);
                mX3 = mX2 - (float) (Math.random() * X_MIN_SHIFT + X_MIN_SHIFT);
                mX4 = mX3 + (float) (Math.random() * X_MIN_SHIFT + X_MIN_SHIFT);
            }
            else {
	            mX2 = mX1 - (float) (Math.random() * X_MIN_SHIFT + X_MIN_SHIFT);
                mX3 = mX2 + (float) (Math.random() * X_MIN_SHIFT + X_MIN_SHIFT);
                mX4 = mX3 - (float) (Math.random() * X_MIN_SHIFT + X_MIN_SHIFT);
            }
            // Portrait gives larger vertical steps. Each y point lies 1 to 2 shifts
            // above the previous one, so the end lies 3 to 6 shifts up, for example 360 to 720
            // units when the shift is 120.
            int yMinShift;
            if (WallpaperService.screenOrientationType == WallpaperService.PORTRAIT_ORIENTATION_TYPE) {
            	yMinShift = 120;
            }
            else {
            	yMinShift = 70;
            }
            mY2 = mY1 - (float) (Math.random() * yMinShift + yMinShift);
            mY3 = mY2 - (float) (Math.random() * yMinShift + yMinShift);
            mY4 = mY3 - (float) (Math.random() * yMinShift + yMinShift);
    }
    
	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pEntity) {
        // The elapsed time comes from getSecondsElapsed(); pSecondsElapsed is not used here.
        float t = this.mEaseFunction.getPercentage(getSecondsElapsed(), mDuration);
        // These are the cubic Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, which sum
        // to 1. At t = 0.5 they are 0.125, 0.375, 0.375 and 0.125. At t = 0 the entity is at the
        // first point and at t = 1 at the fourth.
        float u = 1 - t;
        float tt = t * t;
        float uu = u * u;
        float uuu = uu * u;
        float ttt = tt * t;
        float ut3 = 3 * uu * t;
        float utt3 = 3 * u * tt;

        float x = uuu * mX1;
        x += ut3 * mX2;
        x += utt3 * mX3;
        x += ttt * mX4;
        float y = uuu * mY1;
        y += ut3 * mY2;
        y += utt3 * mY3;
        y += ttt * mY4;
        // The superclass update is not called, so the from and to values passed to the
        // constructors never move the entity; the curve alone sets the position.
        pEntity.setPosition(x, y);
	}
}
