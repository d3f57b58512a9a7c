package net.belrolia.wallpapers.witch.free;

/**
 * Callback that MoveModifierWithFPS invokes on its entity after each update it lets through.
 */
public interface IMoveModifierListener {
	public void onManageUpdate();
}
