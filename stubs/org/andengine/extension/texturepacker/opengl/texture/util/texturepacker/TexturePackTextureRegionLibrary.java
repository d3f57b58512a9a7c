/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/** The regions of a texture pack by their ids. */
public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mIdMapping = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(final int pID, final TexturePackerTextureRegion pTextureRegion) {
		this.mIdMapping.put(pID, pTextureRegion);
	}

	/**
	 * Regions are found only by id, while AndEngine's library can also look them up by their
	 * source name.
	 */
	public TexturePackerTextureRegion get(final int pID) {
		return this.mIdMapping.get(pID);
	}
}
