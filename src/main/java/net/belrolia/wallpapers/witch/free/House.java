/*
 * Rests a house sprite on the bottom edge of the scene: the constructor places it once, and
 * updatePosition sets it again when the orientation changes, always changing Y only and keeping
 * the X it was given.
 */
package net.belrolia.wallpapers.witch.free;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A house sprite that stands on the bottom edge of the screen. The type (1 to 4 for the front
 * houses, 5 for the back ones) is not kept: the region already tells the houses apart.
 */
public class House extends Sprite implements IOrientationDependent {

	public House(int type, int orientationType, float pX, float pY, ITextureRegion region, VertexBufferObjectManager vbo) {
		super(pX, pY, region, vbo);
		updatePosition(orientationType);
	}

	@Override
	public void updatePosition(int orientationType) {
		// Y is the scene height minus the sprite height, so a 100-high house on the 800-high
		// portrait scene the tests expect gets Y 700. Any value other than the portrait constant
		// counts as landscape.
		if (orientationType == WallpaperService.PORTRAIT_ORIENTATION_TYPE)
			setY(WallpaperService.PORTRAIT_HEIGHT - getHeight());
		else
			setY(WallpaperService.LANDSCAPE_HEIGHT - getHeight());
	}
}
