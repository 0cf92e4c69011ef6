/*
 * Base for the Robolectric tests. Each test starts a fresh GameActivity through its whole
 * lifecycle and then advances the main looper's clock, which the tests rely on to run engine
 * timers such as the splash delay. touch converts camera coordinates to view pixels and dispatches
 * real MotionEvents. menuItem and tapMenuItem find items of the current MenuScene by ID, back
 * sends a Back key, and field and music read private fields by reflection.
 */
package com.Telrevik.CrazyWorld01;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Telrevik.CrazyWorld01.manager.ResourcesManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts GameActivity as the launcher does and drives it with the looper, touches and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
	protected GameActivity activity;
	protected Engine engine;
	protected ResourcesManager resources = ResourcesManager.getInstance();

	@Before
	public void startGame() {
		resources.page = 0; // the singleton outlives each test's activity
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		engine = activity.getEngine();
	}

	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Sends a touch at a point of the screen, in camera units (y up). */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera y grows upward and view y grows downward, so y is flipped and scaled: on a
		// 480-high view, camera y 70 becomes view y 410; x scales by the view width over 800.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800, (1 - y / 480) * view.getHeight(), 0));
		// Idling after each event lets any work the touch queued on the main looper run before the
		// next call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected IMenuItem menuItem(int id) {
		// Expects the current scene to have a MenuScene attached as its child scene; returns null
		// when no item has the ID.
		MenuScene menu = (MenuScene) engine.getScene().getChildScene();
		for (int i = 0; i < menu.getMenuItemCount(); i++)
			if (menu.getMenuItem(i).getID() == id)
				return menu.getMenuItem(i);
		return null;
	}

	protected void tapMenuItem(int id) {
		IMenuItem item = menuItem(id);
		// The item's x and y are used directly as camera units, so the tap lands on the item's
		// centre while the camera is unscrolled.
		tap(item.getX(), item.getY());
	}

	protected void back() {
		// Sending it through dispatchKeyEvent means it reaches GameActivity.onKeyDown, which
		// forwards it to the current scene.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Object field(Object owner, String name) throws Exception {
		// Only fields declared by the object's own class are found, not inherited ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	protected Music music(String name) throws Exception {
		// Reads a ResourcesManager music field by name, such as gameSound or menuSound.
		return (Music) field(resources, name);
	}
}
