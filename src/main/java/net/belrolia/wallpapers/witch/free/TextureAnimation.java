/*
 * Builds one tiled texture region whose tiles are a texture pack's regions with ids startId
 * through endId inclusive, in id order, all drawn from the pack's texture.
 */
package net.belrolia.wallpapers.witch.free;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureAnimation {
	private TexturePackTextureRegionLibrary _textureRegionLibrary;
	private int _startId;
	private int _endId;
	private TiledTextureRegion _tiledTextureRegion;

	public TiledTextureRegion getTiledTextureRegion() {
		return _tiledTextureRegion;
	}

	public TextureAnimation(final TexturePack texturePack, int startId, int endId) {
		_textureRegionLibrary = texturePack.getTexturePackTextureRegionLibrary();
		_startId = startId;
		_endId = endId;

		// Inclusive range: ids 4 to 7 give 4 tiles; endId equal to startId gives one, and endId
		// below startId gives a negative size and an exception.
		TexturePackerTextureRegion[] textureRegions = new TexturePackerTextureRegion[_endId - _startId + 1];
		for (int i = _startId; i <= _endId; i++) {
			// Offsets by _startId so the first id lands at tile 0.
			textureRegions[i - _startId] = _textureRegionLibrary.get(i);
		}

		_tiledTextureRegion = new TiledTextureRegion(texturePack.getTexture(), textureRegions);
	}
}
