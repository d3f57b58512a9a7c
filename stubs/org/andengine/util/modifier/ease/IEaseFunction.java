/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.util.modifier.ease;

/**
 * AndEngine's interface also has a DEFAULT constant, which is EaseLinear.
 */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
