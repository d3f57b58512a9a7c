/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite that, while animating, moves its current frame on by the time each update has elapsed. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mLoop;
	private long mFrameDuration;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDuration = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mCurrentTileIndex = 0;
		this.mFrameMillisElapsed = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mFrameMillisElapsed += pSecondsElapsed * 1000;
			final int frames = (int) (this.mFrameMillisElapsed / this.mFrameDuration);
			this.mFrameMillisElapsed -= frames * this.mFrameDuration;
			final int tileIndex = this.mCurrentTileIndex + frames;
			if (tileIndex >= this.mTileCount && !this.mLoop) {
				this.mCurrentTileIndex = this.mTileCount - 1;
				this.mAnimationRunning = false;
			} else {
				this.mCurrentTileIndex = tileIndex % this.mTileCount;
			}
		}
	}
}
