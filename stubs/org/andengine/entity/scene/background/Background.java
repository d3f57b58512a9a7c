/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.entity.scene.background;

/** The colour that the scene is cleared with before it is drawn. */
public class Background {
	private final float mRed, mGreen, mBlue, mAlpha;

	public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}
}
