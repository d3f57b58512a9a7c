package net.belrolia.wallpapers.witch.free;

/**
 * Implemented by objects that reposition themselves for an orientation type value.
 */
public interface IOrientationDependent {
	void updatePosition(int orientationType);
}
