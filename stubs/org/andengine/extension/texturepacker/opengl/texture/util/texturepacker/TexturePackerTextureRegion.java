/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.region.ITextureRegion;

/** One region of a texture pack. */
public class TexturePackerTextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	/**
	 * Holds only a size, while AndEngine's region also holds its position in the texture, its
	 * source name and whether it is rotated.
	 */
	public TexturePackerTextureRegion(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}
}
