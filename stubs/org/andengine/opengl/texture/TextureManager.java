/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.opengl.texture;

/** Holds the textures that are uploaded to the GPU; with nothing drawn none is uploaded. */
public class TextureManager {
}
