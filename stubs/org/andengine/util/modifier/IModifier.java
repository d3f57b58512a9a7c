/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.util.modifier;

/**
 * Listeners cannot be added through this interface, unlike AndEngine's IModifier, which declares
 * addModifierListener and removeModifierListener.
 */
public interface IModifier<T> {
	void reset();

	boolean isFinished();

	boolean isAutoUnregisterWhenFinished();

	IModifier<T> deepCopy();

	float getSecondsElapsed();

	float getDuration();

	/** Returns the seconds of pSecondsElapsed that the modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
