/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** The frames of an animation, in order; its size is that of the first frame. */
public class TiledTextureRegion implements ITextureRegion {
	private final ITextureRegion[] mTextureRegions;

	/**
	 * The texture is ignored here, while AndEngine's tiled region keeps it and reports the size of
	 * its current tile rather than always the first.
	 */
	public TiledTextureRegion(final Texture pTexture, final ITextureRegion... pTextureRegions) {
		this.mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	@Override
	public float getWidth() {
		return this.mTextureRegions[0].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegions[0].getHeight();
	}
}
