/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.opengl.texture;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

/** An image in the assets. */
public class Texture {
	private final AssetManager mAssetManager;
	private final String mAssetPath;

	public Texture(final AssetManager pAssetManager, final String pAssetPath) {
		this.mAssetManager = pAssetManager;
		this.mAssetPath = pAssetPath;
	}

	/** Opens the image, which fails when it is missing; nothing is uploaded. */
	public void load() throws IOException {
		final InputStream in = this.mAssetManager.open(this.mAssetPath);
		in.close();
	}
}
