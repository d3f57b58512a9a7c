/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the width to height ratio of the scene; with nothing drawn there is no surface to fit. */
public class RatioResolutionPolicy {
	/**
	 * Ignores both sizes; AndEngine's policy keeps their ratio.
	 */
	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
	}
}
