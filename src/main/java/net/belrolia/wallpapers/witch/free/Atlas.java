/*
 * Int identifiers numbered 0 to 60, with each value used once and no gaps, grouped by name prefix:
 * hair, hats, houses, lamps, lights, makeup, moon, stars, sticks and the witch. Interface fields
 * are implicitly public static final, so any class can use these names as compile-time constants;
 * the interface declares no methods.
 */
package net.belrolia.wallpapers.witch.free;

public interface Atlas {
	/**
	 * Values within each numbered group are consecutive, so a member can be reached from the
	 * group's first id by an offset, e.g. HAT_HAT0003_ID = HAT_HAT0001_ID + 2 = 4.
	 */
	public static final int HAIR_HAIR0001_ID = 0;
	public static final int HAIR_HAIR0002_ID = 1;
	public static final int HAT_HAT0001_ID = 2;
	public static final int HAT_HAT0002_ID = 3;
	public static final int HAT_HAT0003_ID = 4;
	public static final int HAT_HAT0004_ID = 5;
	public static final int HOUSE1_ID = 6;
	public static final int HOUSE2_ID = 7;
	public static final int HOUSE3_ID = 8;
	public static final int HOUSE4_ID = 9;
	public static final int HOUSE_BACK_ID = 10;
	public static final int LAMP_LAMP0001_ID = 11;
	public static final int LAMP_LAMP0002_ID = 12;
	public static final int LAMP_LAMP0003_ID = 13;
	public static final int LAMP_LAMP0004_ID = 14;
	public static final int LAMP_LAMP0005_ID = 15;
	/**
	 * The light group is the largest: 25 ids running from 16 to 40.
	 */
	public static final int LIGHT_LIGHT0001_ID = 16;
	public static final int LIGHT_LIGHT0002_ID = 17;
	public static final int LIGHT_LIGHT0003_ID = 18;
	public static final int LIGHT_LIGHT0004_ID = 19;
	public static final int LIGHT_LIGHT0005_ID = 20;
	public static final int LIGHT_LIGHT0006_ID = 21;
	public static final int LIGHT_LIGHT0007_ID = 22;
	public static final int LIGHT_LIGHT0008_ID = 23;
	public static final int LIGHT_LIGHT0009_ID = 24;
	public static final int LIGHT_LIGHT0010_ID = 25;
	public static final int LIGHT_LIGHT0011_ID = 26;
	public static final int LIGHT_LIGHT0012_ID = 27;
	public static final int LIGHT_LIGHT0013_ID = 28;
	public static final int LIGHT_LIGHT0014_ID = 29;
	public static final int LIGHT_LIGHT0015_ID = 30;
	public static final int LIGHT_LIGHT0016_ID = 31;
	public static final int LIGHT_LIGHT0017_ID = 32;
	public static final int LIGHT_LIGHT0018_ID = 33;
	public static final int LIGHT_LIGHT0019_ID = 34;
	public static final int LIGHT_LIGHT0020_ID = 35;
	public static final int LIGHT_LIGHT0021_ID = 36;
	public static final int LIGHT_LIGHT0022_ID = 37;
	public static final int LIGHT_LIGHT0023_ID = 38;
	public static final int LIGHT_LIGHT0024_ID = 39;
	public static final int LIGHT_LIGHT0025_ID = 40;
    public static final int MAKEUP_ID = 41;
	public static final int MOON_ID = 42;
	/**
	 * Although listed before the numbered stars, this one takes 49, one past STAR_STAR0006_ID, so
	 * STAR_STAR0001_ID to STAR_STAR0006_ID keep the unbroken run 43 to 48.
	 */
	public static final int STAR_ROUND_ID = 49;
	public static final int STAR_STAR0001_ID = 43;
	public static final int STAR_STAR0002_ID = 44;
	public static final int STAR_STAR0003_ID = 45;
	public static final int STAR_STAR0004_ID = 46;
	public static final int STAR_STAR0005_ID = 47;
	public static final int STAR_STAR0006_ID = 48;
	public static final int STICK_STICK0001_ID = 50;
	public static final int STICK_STICK0002_ID = 51;
	public static final int STICK_STICK0003_ID = 52;
	public static final int STICK_STICK0004_ID = 53;
	public static final int STICK_STICK0005_ID = 54;
	public static final int STICK_STICK0006_ID = 55;
	public static final int STICK_STICK0007_ID = 56;
	public static final int STICK_STICK0008_ID = 57;
	public static final int STICK_STICK0009_ID = 58;
	public static final int STICK_STICK0010_ID = 59;
	/**
	 * 60 is the largest value, so the ids fill 61 slots and the next unused value is 61.
	 */
	public static final int WITCH_ID= 60;
}
