/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.opengl.vbo;

/** Holds the vertex buffers of what is drawn; with nothing drawn it holds none. */
public class VertexBufferObjectManager {
}
