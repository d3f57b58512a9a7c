/* Stand-in for AndEngine (not served by any registry reached here): only what the wallpaper calls; it draws nothing. */
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * A live wallpaper run by one AndEngine engine: the scene is built when the first surface is
 * created, and updated about 30 times a second on the main looper while the wallpaper is visible.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private static final long UPDATE_INTERVAL_MILLIS = 33;

	protected org.andengine.engine.Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
	}

	public org.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void runStep(final Step pStep) {
		try {
			pStep.run();
		} catch (final Exception e) {
			throw new IllegalStateException("Creating the scene failed", e);
		}
	}

	private void onCreateGame() {
		runStep(() -> this.onCreateResources(() -> runStep(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			runStep(() -> this.onPopulateScene(pScene, () -> { }));
		}))));
	}

	protected class LiveWallpaperEngine extends Engine {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private long mLastUpdateMillis;
		/**
		 * Updates run on the main looper about every 33 ms and stop while the wallpaper is hidden,
		 * while AndEngine's engine runs its updates on its own update thread.
		 */
		private final Runnable mUpdate = new Runnable() {
			@Override
			public void run() {
				final long now = SystemClock.uptimeMillis();
				BaseLiveWallpaperService.this.mEngine.onUpdate((now - LiveWallpaperEngine.this.mLastUpdateMillis) / 1000f);
				LiveWallpaperEngine.this.mLastUpdateMillis = now;
				LiveWallpaperEngine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
			}
		};

		@Override
		public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			if (BaseLiveWallpaperService.this.mEngine.getScene() == null) {
				BaseLiveWallpaperService.this.onCreateGame();
			}
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			this.mHandler.removeCallbacks(this.mUpdate);
			if (pVisible) {
				this.mLastUpdateMillis = SystemClock.uptimeMillis();
				this.mHandler.postDelayed(this.mUpdate, UPDATE_INTERVAL_MILLIS);
			}
		}

		@Override
		public void onDestroy() {
			this.mHandler.removeCallbacks(this.mUpdate);
			super.onDestroy();
		}
	}
}
