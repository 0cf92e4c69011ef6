/* Stand-in for AndEngine's Sprite: an entity the size of its texture region, and a touch area. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() { return mTextureRegion; }

	/** Called before drawing; nothing is drawn here. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	/** Called by the scene for a touch on this sprite once registered as a touch area. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
