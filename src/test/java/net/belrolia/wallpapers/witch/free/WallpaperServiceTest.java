/*
 * Robolectric tests of the whole scene as WallpaperHost.start builds it. They cover the layout in
 * portrait and landscape, the scrolling of both house rows, the witch's bob and the lamp's swing
 * over real frames, the recycling of front-row houses, and re-laying on an orientation change.
 * Entities are reached by index in attach order through layer and last, so the checks hold only
 * while the scene keeps that order. Frames run through WallpaperHost.runFrames, which sleeps as
 * well as advancing the looper, because the modifiers throttle by wall-clock time.
 */
package net.belrolia.wallpapers.witch.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
	// The scene's layers in attach order, and the witch's lamp (body, hair, hat, then the lamp).
	static final int SKY = 0, BACK_HOUSES = 1, FRONT_HOUSES = 2, WITCH = 3, LAMP = 3;

	static Entity layer(WallpaperService service, int index) {
		return service.getEngine().getScene().getChildByIndex(index);
	}

	/**
	 * The most recently attached child; the layer must not be empty.
	 */
	private static Entity last(Entity layer) {
		return layer.getChildByIndex(layer.getChildCount() - 1);
	}

	/**
	 * Every child must be a Sprite, and its bottom edge, Y plus height, must equal the given line
	 * within 0.001.
	 */
	private static void assertHousesStandOn(float bottom, Entity layer) {
		for (int i = 0; i < layer.getChildCount(); i++) {
			Sprite house = (Sprite) layer.getChildByIndex(i);
			assertEquals(bottom, house.getY() + house.getHeight(), 0.001f);
		}
	}

	@Test
	public void startBuildsTheWholeSceneInPortrait() {
		WallpaperService service = WallpaperHost.start();

		Camera camera = service.getEngine().getCamera();
		// 480 by 800 is the portrait camera; landscape swaps the two.
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(800, camera.getHeight(), 0);
		Scene scene = service.getEngine().getScene();
		assertEquals(4, scene.getChildCount());
		// 7 stars, 7 twinkling stars and the moon.
		assertEquals(15, layer(service, SKY).getChildCount());
		assertEquals(7, layer(service, BACK_HOUSES).getChildCount());
		Entity front = layer(service, FRONT_HOUSES);
		// The front row's first house starts no more than 200 left of the screen edge and not
		// right of it, and the last starts at 1000 or beyond, so the 480-wide screen is covered.
		assertTrue(front.getChildByIndex(0).getX() >= -200 && front.getChildByIndex(0).getX() <= 0);
		assertTrue(last(front).getX() >= 1000);
		assertHousesStandOn(800, front);
		// Body and hair, the hat, the lamp with its 10 lights, the stick and the make-up.
		Entity witch = layer(service, WITCH);
		assertEquals(16, witch.getChildCount());
		// (3, 176) is the witch's rest position in portrait; sceneMovesWhileVisible expects her
		// bob to return to Y 176.
		assertEquals(3, witch.getX(), 0);
		assertEquals(176, witch.getY(), 0);
	}

	@Test
	@Config(qualifiers = "land")
	public void startOnAWideScreenLaysTheSceneOutInLandscape() {
		WallpaperService service = WallpaperHost.start();

		assertEquals(800, service.getEngine().getCamera().getWidth(), 0);
		assertEquals(480, service.getEngine().getCamera().getHeight(), 0);
		Entity witch = layer(service, WITCH);
		// In landscape the witch moves to X 201 at scale 0.7, the same values
		// turningTheScreenReLaysTheSceneOnce expects after a turn.
		assertEquals(201, witch.getX(), 0);
		assertEquals(0.7f, witch.getScaleX(), 0);
		assertHousesStandOn(480, layer(service, BACK_HOUSES));
	}

	@Test
	public void sceneMovesWhileVisible() throws Exception {
		WallpaperService service = WallpaperHost.start();
		Entity back = layer(service, BACK_HOUSES);
		Entity front = layer(service, FRONT_HOUSES);
		Entity witch = layer(service, WITCH);
		AnimatedSprite lamp = (AnimatedSprite) witch.getChildByIndex(LAMP);
		// Both bounds start at the rest Y, so witchBottom stays 176 if she only rises from it.
		float witchTop = witch.getY(), witchBottom = witch.getY();
		float lampMin = lamp.getRotation(), lampMax = lamp.getRotation();
		boolean lampFrameChanged = false;

		// 60 slices of about 20 ms give roughly 1.2 s of frames.
		for (int i = 0; i < 60; i++) {
			WallpaperHost.runFrames(20);
			witchTop = Math.min(witchTop, witch.getY());
			witchBottom = Math.max(witchBottom, witch.getY());
			lampMin = Math.min(lampMin, lamp.getRotation());
			lampMax = Math.max(lampMax, lamp.getRotation());
			lampFrameChanged |= lamp.getCurrentTileIndex() != 0;
		}

		// Both rows scrolled well past a house width and still cover the screen.
		assertTrue(back.getX() < -600 && front.getX() < -600);
		// A house's screen position is its layer's X plus its own X, since the houses scroll with
		// their layer.
		assertTrue(back.getX() + back.getChildByIndex(0).getX() <= 0);
		assertTrue(back.getX() + last(back).getX() > 1000);
		assertTrue(front.getX() + front.getChildByIndex(0).getX() >= -200);
		assertTrue(front.getX() + front.getChildByIndex(0).getX() <= 0);
		assertTrue(front.getX() + last(front).getX() > 1000);
		// She rises by more than 6 and at most 15 units and never sinks below 176. The lamp swings
		// down from its start at 5 toward -5 without passing it.
		assertTrue(witchTop < 170 && witchTop >= 161 && witchBottom == 176);
		assertTrue(lampMin < 4 && lampMin >= -5 && lampMax == 5);
		// The lamp's animation has left tile 0 at least once.
		assertTrue(lampFrameChanged);
	}

	@Test
	public void layoutsBuiltAtAPositionScrollToo() {
		// These layouts are made directly at (0, 0), outside any scene, with 12 houses each.
		HouseBackLayout back = new HouseBackLayout(0, 0);
		HouseFrontLayout front = new HouseFrontLayout(0, 0);
		for (int i = 0; i < 12; i++) {
			back.addHouse(new House(5, 1, 0, 0, new TexturePackerTextureRegion(253, 100), null));
			front.addHouse(new House(1, 1, 0, 0, new TexturePackerTextureRegion(200, 100), null));
		}
		back.setHousesEnabled(true);
		front.setHousesEnabled(true);
		// A single 1 s update moves each layer 800 to the left.
		back.onUpdate(1);
		front.onUpdate(1);
		assertEquals(-800, back.getX(), 0);
		assertEquals(-800, front.getX(), 0);
	}

	@Test
	public void lampSwingEndsOnItsAngleWhenTheLastFrameComesSoon() {
		Entity lamp = new Entity();
		ReuseRotateModifier swing = new ReuseRotateModifier();
		lamp.registerEntityModifier(swing);
		// A 0.35 s swing from 5 to -5.
		swing.restart(0.35f, 5, -5);
		lamp.onUpdate(0.2f);
		// This step comes right after the first and exceeds the 0.15 s that is left, so it ends
		// the run; it must still be applied and land exactly on -5.
		lamp.onUpdate(0.2f);
		assertEquals(-5, lamp.getRotation(), 0);
	}

	@Test
	public void frontRowGivesEveryHouseBackToThePool() {
		WallpaperService service = WallpaperHost.start();
		HouseFrontLayout front = (HouseFrontLayout) layer(service, FRONT_HOUSES);

		// 100000 units is about 500 houses, ten times the pool of 48.
		for (int i = 0; i < 2500; i++) {
			// Moves the row by hand and calls onManageUpdate directly, so no frames or modifiers
			// run.
			front.setX(front.getX() - 40);
			front.onManageUpdate();
			// No more than 9 houses are ever attached, so houses scrolled off are taken off the
			// row.
			assertTrue(front.getChildCount() <= 9);
		}
		assertTrue(front.getX() + last(front).getX() > 1000);
		// Disabling empties the row, and enabling builds it again with houses reaching to 1000 or
		// beyond.
		front.setHousesEnabled(false);
		assertEquals(0, front.getChildCount());
		front.setHousesEnabled(true);
		assertTrue(last(front).getX() >= 1000);
	}

	@Test
	public void turningTheScreenReLaysTheSceneOnce() {
		WallpaperService service = WallpaperHost.start();
		Configuration landscape = new Configuration();
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

		// The same portrait-to-landscape change the system would report.
		service.onConfigurationChanged(landscape);

		assertEquals(800, service.getEngine().getCamera().getWidth(), 0);
		assertEquals(480, service.getEngine().getCamera().getHeight(), 0);
		Entity witch = layer(service, WITCH);
		assertEquals(201, witch.getX(), 0);
		// After the turn the witch is at (201, 101) with scale 0.7, and both rows stand on the 480
		// bottom line.
		assertEquals(101, witch.getY(), 0);
		assertEquals(0.7f, witch.getScaleX(), 0);
		assertHousesStandOn(480, layer(service, BACK_HOUSES));
		assertHousesStandOn(480, layer(service, FRONT_HOUSES));

		Entity star = layer(service, SKY).getChildByIndex(0);
		float starX = star.getX(), starY = star.getY();
		// The witch is moved by hand so that a second re-lay would show.
		witch.setPosition(0, 0);
		// A second landscape change must leave everything in place: the star and the hand-placed
		// witch keep their positions.
		service.onConfigurationChanged(landscape);
		assertEquals(starX, star.getX(), 0);
		assertEquals(starY, star.getY(), 0);
		assertEquals(0, witch.getX(), 0);

		Configuration portrait = new Configuration();
		portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
		// Turning back lays the scene out again: the camera is 480 wide and the witch is back at X
		// 3.
		service.onConfigurationChanged(portrait);
		assertEquals(480, service.getEngine().getCamera().getWidth(), 0);
		assertEquals(3, witch.getX(), 0);
		assertNotEquals(0, witch.getY(), 0);
	}
}
