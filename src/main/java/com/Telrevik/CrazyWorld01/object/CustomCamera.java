/*
 * A Camera subclass whose only change is to clamp every setCenter call.
 */
package com.Telrevik.CrazyWorld01.object;

import org.andengine.engine.camera.Camera;

/**
 * The game's camera. While it follows the player it never shows left of or below the level's
 * origin.
 */
public class CustomCamera extends Camera {
	public CustomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		// With an 800x480 camera, a requested centre of (100, -50) becomes (400, 240), so the view
		// shows x from 0 to 800 and y from 0 to 480.
		super.setCenter(Math.max(pCenterX, getWidth() / 2), Math.max(pCenterY, getHeight() / 2));
	}
}
