/*
 * Builds the witch as one entity whose children are the body, animated hair and the optional hat,
 * stick, lamp with ten glow sprites and make-up overlay; each setter attaches or detaches its part
 * and starts or stops its animation. Two reusable modifiers loop by restarting themselves from
 * their finished listeners: one bobs the whole figure 15 units up and down, the other swings the
 * lamp between 5 and -5 degrees. updatePosition places and scales the figure per orientation and
 * restarts the bob from there.
 */
package net.belrolia.wallpapers.witch.free;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Witch extends Entity implements IOrientationDependent {

	private AnimatedSprite _hat;
	private AnimatedSprite _stick;
	private AnimatedSprite _lamp;
	private Sprite _makeUp;
	private ReuseRotateModifier _rotateLampModifier;
	private ReuseMoveModifier _moveModifier;
	/**
	 * Direction flags for the next restart; each is flipped after every restart so the motions
	 * alternate.
	 */
	private boolean _lampIsFrontRotation = true;
	private boolean _isUpTween = true;
	private ArrayList<AnimatedSprite> _lights;
	/**
	 * Milliseconds per frame for the witch's animations.
	 */
	private static final int FRAME_DURATION = 100;
	
	public Witch() {
		super();
		_lights = new ArrayList<AnimatedSprite>();
	}

	public Witch(float pX, float pY) {
		super(pX, pY);
		_lights = new ArrayList<AnimatedSprite>();
	}
	
	/**
	 * Offsets are relative to the witch's origin. The body is attached first so every later part
	 * draws over it; hair is always shown, while the optional parts are only created here and
	 * shown by the setters.
	 */
	public Witch(TexturePack pack, TexturePackTextureRegionLibrary library, VertexBufferObjectManager vbo){
		super();
		_lights = new ArrayList<AnimatedSprite>();
    	Sprite body = new Sprite(0, 0, library.get(Atlas.WITCH_ID), vbo);
    	attachChild(body);
    	_makeUp = new Sprite(194, 62, library.get(Atlas.MAKEUP_ID), vbo);
    	
    	{
    		TextureAnimation textureAnimation = new TextureAnimation(pack, Atlas.HAIR_HAIR0001_ID, Atlas.HAIR_HAIR0002_ID);
    		AnimatedSprite hair = new AnimatedSprite(140, -4, textureAnimation.getTiledTextureRegion(), vbo);
    		hair.animate(FRAME_DURATION,true);
    		attachChild(hair);
    	}
    	
    	{
    		TextureAnimation textureAnimation = new TextureAnimation(pack, Atlas.HAT_HAT0001_ID, Atlas.HAT_HAT0004_ID);
    		_hat = new AnimatedSprite(105, -127, textureAnimation.getTiledTextureRegion(), vbo);
    	}
    	
    	{
    		TextureAnimation textureAnimation = new TextureAnimation(pack, Atlas.STICK_STICK0001_ID, Atlas.STICK_STICK0010_ID);
    		_stick = new AnimatedSprite(179, 271, textureAnimation.getTiledTextureRegion(), vbo);
    	}
    	
    	{
    		TextureAnimation textureAnimation = new TextureAnimation(pack, Atlas.LAMP_LAMP0001_ID, Atlas.LAMP_LAMP0005_ID);
    		_lamp = new AnimatedSprite(301, 296, textureAnimation.getTiledTextureRegion(), vbo);
    		// The lamp pivots about (81, 13) in its own coordinates and starts at 5 degrees, where
    		// the first swing (5 to -5) begins.
    		_lamp.setRotationCenter(81, 13);
    		_lamp.setRotation(5);
    	}
    	_rotateLampModifier = new ReuseRotateModifier();
    	_rotateLampModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

    		@Override
    		public void onModifierStarted(IModifier<IEntity> pModifier,	IEntity pItem) {
    		}

    		@Override
    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    			_startLampRotation();	
    		}
    	});
    	// The first swing is set up here but runs only once setLampEnabled(true) registers the
    	// modifier on the lamp.
    	_startLampRotation();
    	_moveModifier = new ReuseMoveModifier();
    	// The bob runs on the witch entity itself; updatePosition starts its first real tween.
    	registerEntityModifier(_moveModifier);
    	_moveModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

    		@Override
    		public void onModifierStarted(IModifier<IEntity> pModifier,	IEntity pItem) {
    		}

    		@Override
    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    			_startTween();	
    		}
    	});
    	// Ten glow sprites share one point and are rotated 0, 36, ... 324 degrees, a full circle,
    	// each with a scale in [1, 2).
    	for(int i=0; i<10; i++){
    		TextureAnimation textureAnimation = new TextureAnimation(pack, Atlas.LIGHT_LIGHT0001_ID, Atlas.LIGHT_LIGHT0025_ID);
    		AnimatedSprite light = new AnimatedSprite(330, 370, textureAnimation.getTiledTextureRegion(), vbo);
    		light.setRotation(i*36);
    		light.setScale((float)(Math.random()+1));
    		_lights.add(light);
    	}
	}
	
	public void setHatEnabled(boolean isEnabled){
		if(isEnabled){
			_hat.animate(FRAME_DURATION, true);
			attachChild(_hat);
		}
		else{
			_hat.detachSelf();
			_hat.stopAnimation();
		}
	}
	
	public void setLampEnabled(boolean isEnabled){
		if(isEnabled){
			_lamp.animate(FRAME_DURATION, true);
			attachChild(_lamp);
			_lamp.registerEntityModifier(_rotateLampModifier);
			for(AnimatedSprite light: _lights){
				attachChild(light);
				// Each light gets its own frame duration in [70, 150) ms, so the lights flicker
				// out of step.
				light.animate((long)(70+Math.random()*80), true);
			}
		}
		else{
			_lamp.detachSelf();
			_lamp.stopAnimation();
			_lamp.unregisterEntityModifier(_rotateLampModifier);
			for(AnimatedSprite light: _lights){
				light.detachSelf();
				light.stopAnimation();
			}
		}
	}
	
	public void setStickEnabled(boolean isEnabled){
		if(isEnabled){
			_stick.animate(FRAME_DURATION, true);
			attachChild(_stick);
		}
		else{
			_stick.detachSelf();
			_stick.stopAnimation();
		}
	}
	
	public void setMakeUpEnabled(boolean isEnabled){
		if(isEnabled)
			attachChild(_makeUp);
		else
			_makeUp.detachSelf();
	}
	
	/**
	 * Each tween starts from the current position and moves 15 units up (y decreasing) or down
	 * over 0.6 s; for example from y=176 an up tween ends at 161 and the next down tween returns
	 * to 176.
	 */
	private void _startTween(){
		if(_isUpTween)
			_moveModifier.restart(0.6f, getX(), getX(), getY(), getY()-15);
		else
			_moveModifier.restart(0.6f, getX(), getX(), getY(), getY()+15);
		_isUpTween = !_isUpTween;
	}
	
	private void _startLampRotation(){
		if(_lampIsFrontRotation){
			_rotateLampModifier.restart(0.35f, 5, -5);
		}
		else{
			_rotateLampModifier.restart(0.35f, -5, 5);
		}
		_lampIsFrontRotation = !_lampIsFrontRotation;
	}
	
	/**
	 * Stops the running bob before moving so no tween keeps heading toward the old spot, then
	 * restarts it from the new one. Any value other than the portrait code gets the landscape
	 * placement and 0.7 scale.
	 */
	@Override
	public void updatePosition(int i) {
		_moveModifier.stop();
		if(i==WallpaperService.PORTRAIT_ORIENTATION_TYPE){
			setPosition(3, 176);
			setScale(1);
		}
		else{
        	setPosition(201, 101);
        	setScale(0.7f);
		}
		_startTween();
	}

}
