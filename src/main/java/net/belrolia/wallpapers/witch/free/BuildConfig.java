package net.belrolia.wallpapers.witch.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
