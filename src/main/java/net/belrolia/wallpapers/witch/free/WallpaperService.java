/*
 * Runs an AndEngine live wallpaper that draws a night scene: a sky layer of stars and a moon, a
 * back and a front row of houses, and the witch figure, laid out for a fixed 800x480 landscape or
 * 480x800 portrait camera. onCreate loads six on/off settings from private shared preferences,
 * onCreateEngineOptions picks the orientation from the display's pixel size, onCreateResources
 * loads the texture pack and onCreateScene builds the layers from those settings. After that,
 * configuration changes re-lay the scene for the new orientation, and preference changes switch
 * single parts on or off in the live scene. The static screenOrientationType carries the chosen
 * orientation to the houses and the witch.
 */
package net.belrolia.wallpapers.witch.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public class WallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Codes stored in screenOrientationType; onConfigurationChanged maps the platform's
	 * Configuration orientations onto them explicitly.
	 */
	public static final int LANDSCAPE_ORIENTATION_TYPE = 2;
	public static final int PORTRAIT_ORIENTATION_TYPE = 1;
	/**
	 * Fixed camera sizes in scene units; every hard-coded position below is in these units, and
	 * RatioResolutionPolicy keeps this aspect ratio when scaling to the real display.
	 */
	public static  final int LANDSCAPE_WIDTH = 800;
	public static  final int LANDSCAPE_HEIGHT = 480;
	public static  final int PORTRAIT_WIDTH = 480;
	public static  final int PORTRAIT_HEIGHT = 800;
	/**
	 * Integer division gives 50 / 4 = 12 rounds of the four house types, so the front layer gets
	 * 48 houses.
	 */
	private static final int HOUSES_POOL_SIZE = 50;
	private static final int HOUSE_TYPE_CNT = 4;
	/**
	 * Milliseconds per frame of the twinkling stars.
	 */
	public static final int STAR_FRAME_DURATION = 150;
	public static final int FRAME_DURATION = 50;
	public static final String SHARED_PREFS_NAME = "witchFreeSettings";
	/**
	 * Set in onCreateEngineOptions and onConfigurationChanged; read when houses are built and
	 * whenever the layout is redone.
	 */
	public static int screenOrientationType;
	
	/**
	 * Stars are kept in lists so each orientation change can scatter them again over the new
	 * camera area.
	 */
	private ArrayList<AnimatedSprite> _animatedStars = new ArrayList<AnimatedSprite>();
	private ArrayList<Sprite> _stars = new ArrayList<Sprite>();
	private VertexBufferObjectManager _vertexBufferObjectManager;
	private Scene _scene;
	private TexturePack _texturePack;
	private TexturePackTextureRegionLibrary _textureRegionLibrary;
	private Sprite _moon;
	private Entity _skyLayout;
	private Witch _witch;
	private HouseBackLayout _houseBackLayout;
	private HouseFrontLayout _houseFrontLayout;
	/**
	 * Local copies of the preferences, filled by onSharedPreferenceChanged before the scene exists
	 * and compared with new values so only real changes touch the scene.
	 */
	private boolean _hatIsEnabled;
	private boolean _lampIsEnabled;
	private boolean _stickIsEnabled;
	private boolean _makeUpIsEnabled;
	private boolean _moonIsEnabled;
	private boolean _housesIsEnabled;
	private SharedPreferences _preferences;
	
	/**
	 * Preference keys; every one defaults to true when missing, so an empty preference file shows
	 * all parts.
	 */
	private static final String SETTINGS_HAT_CB = "hatCb";
	private static final String SETTINGS_LAMP_CB = "lampCb";
	private static final String SETTINGS_STICK_CB = "stickCb";
	private static final String SETTINGS_MAKE_UP_CB = "makeUpCb";
	private static final String SETTINGS_MOON_CB = "moonCb";
	private static final String SETTINGS_HOUSES_CB = "housesCb";
	
	private static final String tag = "WallpaperDebug";
	
	@Override
    public EngineOptions onCreateEngineOptions() {
		// Orientation is judged once from the pixel size at engine creation; a square display
		// (width equal to height) counts as portrait.
		WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		EngineOptions engineOption;
		// For example a 1920x1080 display gives landscape and an 800x480 camera, a 1080x1920 one
		// gives portrait and 480x800.
		if(width>height){
			screenOrientationType = LANDSCAPE_ORIENTATION_TYPE;
			engineOption = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, 
	        		new RatioResolutionPolicy( LANDSCAPE_WIDTH, LANDSCAPE_HEIGHT ),
					new Camera( 0, 0, LANDSCAPE_WIDTH, LANDSCAPE_HEIGHT ));
		}
		else{
			screenOrientationType = PORTRAIT_ORIENTATION_TYPE;
			engineOption = new EngineOptions( true, ScreenOrientation.PORTRAIT_FIXED, 
	        		new RatioResolutionPolicy( PORTRAIT_WIDTH, PORTRAIT_HEIGHT ), 
	        		new Camera( 0, 0, PORTRAIT_WIDTH, PORTRAIT_HEIGHT) );
		}
        return engineOption;
    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
    	// onCreateResourcesFinished is reached only after a successful load; on a parse failure
    	// only the stack trace is printed.
    	try {
			final TexturePackLoader texturePackLoader = new TexturePackLoader(this.getTextureManager());
			// The asset "witch.xml" describes the atlas; its region library maps the Atlas ids
			// used by every sprite in the scene.
			_texturePack = texturePackLoader.loadFromAsset(this.getAssets(), "witch.xml");
			_texturePack.loadTexture();
			_textureRegionLibrary = _texturePack.getTexturePackTextureRegionLibrary();
			pOnCreateResourcesCallback.onCreateResourcesFinished();
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}
    }

    /**
     * Needs _scene, the region library and the setting fields to be ready. The attach order at the
     * end is the drawing order: sky first, then back houses, front houses and the witch on top.
     */
    private void _initLayers(){
    	_vertexBufferObjectManager = this.getVertexBufferObjectManager();
    	_initSky();
		_houseBackLayout = new HouseBackLayout();
		// All seven back houses share one texture region.
		for(int i=0; i<7; i++){
			_houseBackLayout.addHouse(new House(5, screenOrientationType, 0, 0, _textureRegionLibrary.get(Atlas.HOUSE_BACK_ID), _vertexBufferObjectManager));
		}
		_houseBackLayout.setHousesEnabled(_housesIsEnabled);
		_houseFrontLayout = new HouseFrontLayout();
		// Houses are added in type order 1, 2, 3, 4 repeated, each taking region HOUSE1_ID+k, so
		// the four house region ids must be consecutive.
		for(int i=0; i<HOUSES_POOL_SIZE/HOUSE_TYPE_CNT; i++){
			for(int k=0; k<HOUSE_TYPE_CNT; k++){
				_houseFrontLayout.addHouse(new House(k+1, screenOrientationType, 0, 0, _textureRegionLibrary.get(Atlas.HOUSE1_ID+k), _vertexBufferObjectManager));
			}
		}
		_houseFrontLayout.setHousesEnabled(_housesIsEnabled);
		// The witch must exist before _initLandscape or _initPortrait runs, because
		// _updateOrientation repositions the layers only when _witch is non-null.
		_witch = new Witch(_texturePack, _textureRegionLibrary, _vertexBufferObjectManager);
		_witch.setHatEnabled(_hatIsEnabled);
		_witch.setLampEnabled(_lampIsEnabled);
		_witch.setStickEnabled(_stickIsEnabled);
		_witch.setMakeUpEnabled(_makeUpIsEnabled);
        if(screenOrientationType == LANDSCAPE_ORIENTATION_TYPE)
        	_initLandscape();
        else{
        	_initPortrait();
        }
        _scene.attachChild(_skyLayout);
        _scene.attachChild(_houseBackLayout);
        _scene.attachChild(_houseFrontLayout);
        _scene.attachChild(_witch);
    }
    
    /**
     * Seven static round stars and seven twinkling ones sharing one tiled region are scattered
     * later by the orientation layout. The moon is always created but attached only when enabled,
     * so a later preference change can attach it.
     */
    private void _initSky(){
    	_skyLayout = new Entity();
    	for(int i=0; i<7; i++){
    		Sprite star = new Sprite(	 0, 0,
                    	_textureRegionLibrary.get(Atlas.STAR_ROUND_ID), this._vertexBufferObjectManager);
    		// Math.random() lies in [0, 1), so the scale lies in [0.5, 1.3); the twinkling stars
    		// below get [0.2, 1.2).
    		star.setScale((float)(Math.random()*0.8+0.5));
    		_skyLayout.attachChild(star);
    		_stars.add(star);
    	}
        final TextureAnimation textureAnimation = new TextureAnimation(_texturePack, Atlas.STAR_STAR0001_ID, Atlas.STAR_STAR0006_ID);
        for(int i=0; i<7; i++){
	        final AnimatedSprite animatedSprite = new AnimatedSprite(0, 0, textureAnimation.getTiledTextureRegion(), this._vertexBufferObjectManager);
	        animatedSprite.animate(STAR_FRAME_DURATION, true);
	        animatedSprite.setScale((float)(Math.random()+0.2));
	        _skyLayout.attachChild(animatedSprite);
	        _animatedStars.add(animatedSprite);
        }
        _moon = new Sprite(0, 0, _textureRegionLibrary.get(Atlas.MOON_ID), this._vertexBufferObjectManager);
        if(_moonIsEnabled)
        	_skyLayout.attachChild(_moon);
    }

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // Logs the frame rate on each engine update.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        
        _scene = new Scene();
        // Near-black dark blue sky colour, fully opaque.
        _scene.setBackground(new Background(0f, 0.004f, 0.156f, 1f));
        _scene.setBackgroundEnabled(true);
        // Layers are built before onCreateSceneFinished, so the engine receives a complete scene.
        _initLayers();
        pOnCreateSceneCallback.onCreateSceneFinished(_scene);
	}

    /**
     * Star origins get x across the full width and y in [0, 750) of the 800-unit height; the
     * landscape layout likewise uses [0, 430) of 480. The moon takes a fixed spot per orientation.
     */
    private void _initPortrait(){
    	for(Sprite s: _stars)
    		s.setPosition((float)Math.random()*(PORTRAIT_WIDTH), (float)Math.random()*(750));
    	for(AnimatedSprite s: _animatedStars)
    		s.setPosition((float)Math.random()*(PORTRAIT_WIDTH), (float)Math.random()*(750));
    	// _moon is set only in _initSky, so it is null only when the layout runs before the scene
    	// has been built.
    	if(_moon!=null)
    		_moon.setPosition(170, 172);
        _updateOrientation();
    }
    
    private void _initLandscape(){
    	for(Sprite s: _stars){
    		float x = (float)(Math.random()*LANDSCAPE_WIDTH);
    		float y = (float)(Math.random()*430);
    		s.setPosition(x, y);
    	}
    	for(AnimatedSprite s: _animatedStars)
    		s.setPosition((float)Math.random()*(LANDSCAPE_WIDTH), (float)Math.random()*(430));
    	if(_moon!=null)
    		_moon.setPosition(495, 200);
    	_updateOrientation();
    }
    
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Acts only when the new orientation differs from the stored one: it resizes the camera and
	 * redoes the layout. Any other orientation value changes nothing. If this arrives before the
	 * scene exists, the star lists are empty and the moon and layer updates are skipped by their
	 * null checks.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(tag, "onConfigurationChanged");
		int orientation = newConfig.orientation;
		if(orientation == Configuration.ORIENTATION_LANDSCAPE && screenOrientationType!=LANDSCAPE_ORIENTATION_TYPE){
			Log.d(tag, "LANDSCAPE_ORIENTATION_TYPE");
	    	screenOrientationType = LANDSCAPE_ORIENTATION_TYPE;
	    	mEngine.getCamera().set(0, 0, LANDSCAPE_WIDTH, LANDSCAPE_HEIGHT);
	    	_initLandscape();
		}
		else if(orientation == Configuration.ORIENTATION_PORTRAIT && screenOrientationType!=PORTRAIT_ORIENTATION_TYPE){
			Log.d(tag, "PORTRAIT_ORIENTATION_TYPE");
			screenOrientationType = PORTRAIT_ORIENTATION_TYPE;
			mEngine.getCamera().set(0, 0, PORTRAIT_WIDTH, PORTRAIT_HEIGHT);
			_initPortrait();
		}
	}
	
	/**
	 * Layers and witch are created together in _initLayers, so a non-null _witch means both house
	 * layers exist too.
	 */
	private void _updateOrientation(){
        if(_witch!=null){
        	_houseFrontLayout.updatePosition(screenOrientationType);
        	_houseBackLayout.updatePosition(screenOrientationType);
    		_witch.updatePosition(screenOrientationType);
        }
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Registering first and then calling the handler with a null key takes its else branch,
		// which only copies all six values into the fields without touching the scene.
		_preferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		_preferences.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(_preferences, null);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		boolean hatNewValue = _preferences.getBoolean(SETTINGS_HAT_CB, true);
		boolean lampNewValue = _preferences.getBoolean(SETTINGS_LAMP_CB, true);
		boolean stickNewValue = _preferences.getBoolean(SETTINGS_STICK_CB, true);
		boolean makeUpNewValue = _preferences.getBoolean(SETTINGS_MAKE_UP_CB, true);
		boolean moonNewValue = _preferences.getBoolean(SETTINGS_MOON_CB, true);
		boolean housesNewValue = _preferences.getBoolean(SETTINGS_HOUSES_CB, true);
		
		if(key!=null && _witch!=null){
			if(key.equals(SETTINGS_HAT_CB) && hatNewValue!=_hatIsEnabled){
				_hatIsEnabled = hatNewValue;
				_witch.setHatEnabled(_hatIsEnabled);
			}
			else if(key.equals(SETTINGS_HOUSES_CB) && housesNewValue!=_housesIsEnabled){
				_housesIsEnabled = housesNewValue;
				_houseFrontLayout.setHousesEnabled(housesNewValue);
				_houseBackLayout.setHousesEnabled(housesNewValue);
			}
			else if(key.equals(SETTINGS_LAMP_CB) && lampNewValue!=_lampIsEnabled){
				_lampIsEnabled = lampNewValue;
				_witch.setLampEnabled(_lampIsEnabled);
			}
			else if(key.equals(SETTINGS_STICK_CB) && stickNewValue!=_stickIsEnabled){
				_stickIsEnabled = stickNewValue;
				_witch.setStickEnabled(_stickIsEnabled);
			}
			else if(key.equals(SETTINGS_MAKE_UP_CB) && makeUpNewValue!=_makeUpIsEnabled){
				_makeUpIsEnabled = makeUpNewValue;
				_witch.setMakeUpEnabled(_makeUpIsEnabled);
			}
			else if(key.equals(SETTINGS_MOON_CB) && moonNewValue!=_moonIsEnabled){
				_moonIsEnabled = moonNewValue;
				// Detaching before re-attaching keeps the moon from being a child twice;
				// re-attaching puts it last in the sky layer, so it draws over the stars.
				_moon.detachSelf();
				if(_moonIsEnabled)
					_skyLayout.attachChild(_moon);
			}
		}
		else{
			_hatIsEnabled = hatNewValue;
			_lampIsEnabled = lampNewValue;
			_stickIsEnabled = stickNewValue;
			_makeUpIsEnabled = makeUpNewValue;
			_moonIsEnabled = moonNewValue;
			_housesIsEnabled = housesNewValue;
		}
	}
}
