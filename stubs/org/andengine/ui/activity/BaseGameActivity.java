/* Stand-in for AndEngine's BaseGameActivity: makes the Engine from the subclass's options, shows a
 * plain render view that hands touches to it, runs the create and populate steps, and runs the
 * engine while resumed. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		// A plain View, not AndEngine's GL render surface, so nothing is drawn, though touches
		// still reach the engine.
		View renderView = new View(this);
		renderView.setOnTouchListener(mEngine);
		setContentView(renderView);
		// Runs the whole create chain at once inside onCreate, unlike AndEngine, which waits for
		// the GL surface, and the populate callback does nothing.
		onCreateResources(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			onPopulateScene(pScene, () -> { });
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() { return mEngine; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	public TextureManager getTextureManager() { return mTextureManager; }

	public FontManager getFontManager() { return mFontManager; }
}
