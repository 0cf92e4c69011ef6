/*
 * Base for every scene. The constructor copies the shared engine objects from the ResourcesManager
 * singleton and then calls createScene, so ResourcesManager.prepareManager must have run before
 * any scene is built. SceneManager drives the rest through getSceneType, onBackKeyPressed and
 * disposeScene.
 */
package com.Telrevik.CrazyWorld01.base;

import com.Telrevik.CrazyWorld01.GameActivity;
import com.Telrevik.CrazyWorld01.manager.ResourcesManager;
import com.Telrevik.CrazyWorld01.manager.SceneManager;
import com.Telrevik.CrazyWorld01.object.CustomCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A scene with the engine, activity, buffer manager and camera from ResourcesManager. createScene
 * runs in the constructor, before a subclass's own field initializers.
 */
public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected CustomCamera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// This is called last, so the copied fields above are already set when a subclass's
		// createScene reads them.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
