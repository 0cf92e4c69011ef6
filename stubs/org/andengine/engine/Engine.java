/* Stand-in for AndEngine's Engine (no GL): runs the update loop on the main looper while started,
 * and turns touches on the render view into camera units (y up) for the HUD, then the scene. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine implements View.OnTouchListener {
	private static final long UPDATE_MILLIS = 16;
	private final EngineOptions mEngineOptions;
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, UPDATE_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }

	public MusicManager getMusicManager() {
		if (!mEngineOptions.getAudioOptions().needsMusic()) throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		if (!mEngineOptions.getAudioOptions().needsSound()) throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public Scene getScene() { return mScene; }

	public void setScene(Scene pScene) { mScene = pScene; }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void start() {
		mHandler.removeCallbacks(mTick);
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, UPDATE_MILLIS);
	}

	public void stop() { mHandler.removeCallbacks(mTick); }

	void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
		getCamera().onUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		// Touches are handled even while the engine is stopped, whereas AndEngine's onTouch
		// returns false when not running.
		Camera camera = getCamera();
		float x = pEvent.getX() * camera.getWidth() / pView.getWidth();
		float y = (1 - pEvent.getY() / pView.getHeight()) * camera.getHeight();
		int action = pEvent.getActionMasked();
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) return true;
		if (mScene != null) mScene.onSceneTouchEvent(new TouchEvent(x + camera.getXMin(), y + camera.getYMin(), action));
		return true;
	}
}
