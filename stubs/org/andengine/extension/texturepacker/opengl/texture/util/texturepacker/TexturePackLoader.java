/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import android.content.res.AssetManager;

/**
 * Reads a texture pack from the assets: a texture element that names its image in "file", and a
 * textureregion element for each region with id, src, x, y, width and height.
 */
public class TexturePackLoader {
	/**
	 * The texture manager is ignored here, while AndEngine's loader hands it to the textures it
	 * creates.
	 */
	public TexturePackLoader(final TextureManager pTextureManager) {
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final Texture[] texture = new Texture[1];
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					if (pQualifiedName.equals("texture")) {
						texture[0] = new Texture(pAssetManager, pAttributes.getValue("file"));
					} else if (pQualifiedName.equals("textureregion")) {
						// Only the id and size are kept, and src, x, y and any rotation are
						// dropped, while AndEngine's region keeps its place in the texture and its
						// source name.
						library.put(Integer.parseInt(pAttributes.getValue("id")), new TexturePackerTextureRegion(
								Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height"))));
					}
				}
			});
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not parse texture pack " + pAssetPath, e);
		}
		if (texture[0] == null) {
			throw new TexturePackParseException("No texture element in " + pAssetPath, null);
		}
		return new TexturePack(texture[0], library);
	}
}
