/*
 * Runs one platform level. createScene reads the level XML into sprites sorted into solid, pickup
 * and hazard lists, builds a HUD with touch controls, score and hearts, and makes the camera chase
 * the player. Each engine update applies gravity and run speed, lands the player on solid tops and
 * collects pickups. It then checks the flag, the hazards and a fall below zero, in that order. The
 * HUD touch handlers only set direction and velocityY, which the update loop consumes; once ended
 * is set, the loop stops and an end window leads onward.
 */
package com.Telrevik.CrazyWorld01.scene;

import android.content.Intent;
import android.util.Xml;

import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.manager.SceneManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.debug.Debug;
import org.xmlpull.v1.XmlPullParser;

/**
 * One level, read from level/N.lvl: entities in level pixels, y up. The player runs while left or
 * right is held and jumps from a solid top; coins score 10, keys and gems 50; a hazard or a fall
 * costs a heart and restarts the player; the flag adds 100 for each heart left and stores the best
 * score.
 */
public class GameScene extends BaseScene {
	/**
	 * Units are level pixels per second, or per second squared for gravity. A jump at 700 rises
	 * 700²/(2·1500) ≈ 163 pixels and stays in the air about 2·700/1500 ≈ 0.93 s.
	 */
	private static final float GRAVITY = 1500, RUN_SPEED = 250, JUMP_SPEED = 700;
	private HUD gameHUD;
	private Text scoreText;
	private AnimatedSprite hearts;
	private AnimatedSprite player;
	private Sprite flag;
	private List<Sprite> solids, pickups, hazards;
	/**
	 * direction is -1, 0 or 1 and multiplies RUN_SPEED; lives starts at 3 and also sets which
	 * heart tile is shown.
	 */
	private int score, lives, direction;
	private float startX, startY, velocityY;
	/**
	 * ended freezes the update loop after a win or after the last heart, so the score and hearts
	 * stop changing behind the end window.
	 */
	private boolean onGround, ended;

	@Override
	public void createScene() {
		// The lists are created here rather than in field initializers, because BaseScene calls
		// createScene from its constructor, before initializers would run.
		solids = new ArrayList<Sprite>();
		pickups = new ArrayList<Sprite>();
		hazards = new ArrayList<Sprite>();
		lives = 3;
		ParallaxBackground background = new ParallaxBackground(0, 0, 0);
		ITextureRegion backgroundRegion = resourcesManager.game_background_region;
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(backgroundRegion.getWidth() / 2, backgroundRegion.getHeight() / 2, backgroundRegion, vbom)));
		setBackground(background);
		// loadLevel must come before createHUD and setChaseEntity, because both use the player
		// sprite that it creates.
		loadLevel();
		createHUD();
		camera.setChaseEntity(player);
	}

	private void loadLevel() {
		try {
			XmlPullParser parser = Xml.newPullParser();
			// The file is chosen by ResourcesManager.loadLevel, which SceneManager sets before
			// building this scene; a missing file or a bad attribute is only logged, and the
			// entities read so far stay in the scene.
			parser.setInput(activity.getAssets().open("level/" + resourcesManager.loadLevel + ".lvl"), null);
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				// Only <entity> start tags count; each is read for its type, x and y attributes,
				// with x and y parsed as floats and used as the sprite's centre.
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("entity"))
					addEntity(parser.getAttributeValue(null, "type"), Float.parseFloat(parser.getAttributeValue(null, "x")),
							Float.parseFloat(parser.getAttributeValue(null, "y")));
			}
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	private void addEntity(String type, float x, float y) {
		Sprite sprite;
		// The list a sprite joins decides its role in onManagedUpdate: solids can be stood on,
		// hazards cost a heart, and pickups score.
		switch (type) {
		case "player":
			// The spawn point is remembered so that loseHeart can put the player back there.
			sprite = player = new AnimatedSprite(x, y, resourcesManager.player_region, vbom);
			startX = x;
			startY = y;
			break;
		case "platform1":
		case "platform2":
		case "platform3":
			ITextureRegion platform = type.equals("platform1") ? resourcesManager.platform1_region
					: type.equals("platform2") ? resourcesManager.platform2_region : resourcesManager.platform3_region;
			sprite = new Sprite(x, y, platform, vbom);
			solids.add(sprite);
			break;
		// Ground takes its texture by name from getGameTexture, like the default case, but only
		// ground is added to the solids.
		case "ground":
			sprite = new Sprite(x, y, resourcesManager.getGameTexture(type), vbom);
			solids.add(sprite);
			break;
		case "water":
		case "waterTop":
			sprite = animated(x, y, resourcesManager.getWaterTexture(type));
			hazards.add(sprite);
			break;
		case "enemy":
			sprite = animated(x, y, resourcesManager.enemy_region);
			hazards.add(sprite);
			break;
		case "coin":
		case "key":
		case "diamant":
			sprite = new Sprite(x, y, type.equals("coin") ? resourcesManager.coin_region
					: type.equals("key") ? resourcesManager.key_region : resourcesManager.diamant_region, vbom);
			pickups.add(sprite);
			break;
		case "flag":
			// The flag is kept in its own field rather than a list, because touching it ends the
			// level; a second flag entity would replace the first in this field.
			sprite = flag = animated(x, y, resourcesManager.flag_region);
			break;
		// Any other type is scenery: it is drawn but joins no list, so it neither blocks nor
		// hurts.
		default:
			sprite = new Sprite(x, y, resourcesManager.getGameTexture(type), vbom);
		}
		attachChild(sprite);
	}

	private AnimatedSprite animated(float x, float y, ITiledTextureRegion region) {
		AnimatedSprite sprite = new AnimatedSprite(x, y, region, vbom);
		// Cycles through the region's tiles at 150 ms per frame.
		sprite.animate(150);
		return sprite;
	}

	private void createHUD() {
		gameHUD = new HUD();
		// The controls sit on the HUD at y 70, so they stay in place while the camera scrolls; on
		// an 800-wide camera the jump button is at x 730.
		addControl(resourcesManager.left, 70, -1);
		addControl(resourcesManager.right, 190, 1);
		addControl(resourcesManager.jump, camera.getWidth() - 70, 0);
		// The 20 is the text's capacity in characters, enough for "Score: " plus a 13-digit
		// number.
		scoreText = new Text(150, camera.getHeight() - 40, resourcesManager.font, "Score: 0", 20, new TextOptions(HorizontalAlign.LEFT), vbom);
		gameHUD.attachChild(scoreText);
		// Its tile index counts hearts lost, so tile 0 means three lives; loseHeart advances it.
		hearts = new AnimatedSprite(camera.getWidth() - 100, camera.getHeight() - 40, resourcesManager.heart_region, vbom);
		gameHUD.attachChild(hearts);
		camera.setHUD(gameHUD);
	}

	/** A control held down: dir -1 runs left, 1 right, 0 jumps. */
	private void addControl(ITextureRegion region, float x, final int dir) {
		Sprite control = new Sprite(x, 70, region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A jump starts only from the ground; a jump press in the air matches none of the
				// branches and is just consumed.
				if (dir == 0 && pSceneTouchEvent.isActionDown() && onGround) {
					velocityY = JUMP_SPEED;
					onGround = false;
					resourcesManager.jumpSoundPlay();
				} else if (dir != 0 && pSceneTouchEvent.isActionDown()) {
					// Pressing left or right runs the walk animation at 100 ms per frame; lifting
					// the finger clears direction and shows tile 0.
					direction = dir;
					player.animate(100);
				} else if (dir != 0 && pSceneTouchEvent.isActionUp()) {
					direction = 0;
					player.stopAnimation(0);
				}
				// Returning true consumes every touch on a control, so it is handled here rather
				// than passed on.
				return true;
			}
		};
		gameHUD.attachChild(control);
		gameHUD.registerTouchArea(control);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (ended)
			return;
		// The bottom edge before this frame's move is kept so the code can tell a landing from a
		// pass upward through a platform.
		float oldBottom = player.getY() - player.getHeight() / 2;
		// Speed changes first and then the position moves with the new speed; at 60 fps, one frame
		// adds 1500/60 = 25 pixels per second of downward speed.
		velocityY -= GRAVITY * pSecondsElapsed;
		player.setPosition(player.getX() + direction * RUN_SPEED * pSecondsElapsed, player.getY() + velocityY * pSecondsElapsed);
		// onGround is worked out again every frame, so walking off a ledge leaves it false and the
		// jump button does nothing until the next landing.
		onGround = false;
		for (Sprite solid : solids) {
			float top = solid.getY() + solid.getHeight() / 2;
			// A landing needs four things: the player is falling or still, its bottom was at or
			// above the top before the move and is at or below it after, and the centres are
			// closer than half the two widths. For example, a 40-wide player and a 200-wide
			// platform overlap while |dx| < 120. Rising from below never lands, so platforms can
			// be passed from underneath.
			if (velocityY <= 0 && oldBottom >= top && player.getY() - player.getHeight() / 2 <= top
					&& Math.abs(player.getX() - solid.getX()) < (player.getWidth() + solid.getWidth()) / 2) {
				// Snapping the player onto the top makes the next frame's oldBottom equal top, so
				// the test passes again while the player stands there.
				player.setY(top + player.getHeight() / 2);
				velocityY = 0;
				onGround = true;
			}
		}
		// An Iterator is used so that collected pickups can be removed from the list during the
		// loop.
		for (Iterator<Sprite> it = pickups.iterator(); it.hasNext();) {
			Sprite pickup = it.next();
			if (player.collidesWith(pickup)) {
				it.remove();
				pickup.detachSelf();
				// The pickup kind is told apart by texture region identity: the coin region scores
				// 10, and the key and gem regions score 50.
				if (pickup.getTextureRegion() == resourcesManager.coin_region) {
					score += 10;
					resourcesManager.coinSoundPlay();
				} else {
					score += 50;
					resourcesManager.bonusSoundPlay();
				}
				scoreText.setText("Score: " + score);
			}
		}
		// The flag is checked before the hazards, so touching both in the same frame completes the
		// level.
		if (player.collidesWith(flag)) {
			completeLevel();
			return;
		}
		// At most one heart is lost per frame, because the loop returns after the first hit.
		for (Sprite hazard : hazards) {
			if (player.collidesWith(hazard)) {
				// Water tiles play the splash sound; enemies do not.
				if (hazard.getTextureRegion() != resourcesManager.enemy_region)
					resourcesManager.splashSoundPlay();
				loseHeart();
				return;
			}
		}
		// A fall below y 0 costs a heart; this check is reached only when no hazard was hit this
		// frame.
		if (player.getY() < 0)
			loseHeart();
	}

	private void loseHeart() {
		// Lives start at 3, so the third loss reaches 0 and ends the level; earlier losses show
		// tile 3 - lives, which is tile 1 after the first and tile 2 after the second.
		lives--;
		if (lives == 0) {
			ended = true;
			resourcesManager.gameoverSoundPlay();
			showWindow(resourcesManager.level_window_region);
			return;
		}
		hearts.setCurrentTileIndex(3 - lives);
		player.setPosition(startX, startY);
		// Zeroing velocityY drops the speed gathered while falling; direction is kept, so a run
		// button still held keeps running after the restart.
		velocityY = 0;
	}

	private void completeLevel() {
		ended = true;
		// Example: 60 in pickups with 3 hearts left gives 60 + 300 = 360.
		score += 100 * lives;
		resourcesManager.finishSoundPlay();
		String key = resourcesManager.loadLevel + "_score";
		// Only a higher score is stored, under "<level>_score", which the level select reads back
		// to pick its button texture.
		if (score > resourcesManager.sharedpreferences.getInt(key, 0))
			resourcesManager.sharedpreferences.edit().putInt(key, score).commit();
		Sprite window = showWindow(resourcesManager.complete_window_region);
		gameHUD.attachChild(new Text(window.getX(), window.getY() + 40, resourcesManager.font, "Score: " + score, vbom));
		Sprite share = new Sprite(window.getX(), window.getY() - 80, resourcesManager.button_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The share text is built when the button is tapped, from loadLevel and score,
					// which no longer change once ended is set.
					Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
							.putExtra(Intent.EXTRA_TEXT, "I finished level " + resourcesManager.loadLevel + " with " + score + " points!");
					activity.startActivity(Intent.createChooser(send, "Share"));
				}
				return true;
			}
		};
		gameHUD.attachChild(share);
		gameHUD.registerTouchArea(share);
	}

	/** The end window at the screen's centre; releasing a touch on it leaves the level. */
	private Sprite showWindow(ITextureRegion region) {
		// The window is placed on the HUD, so it appears mid-screen however far the camera has
		// scrolled.
		Sprite window = new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// lives tells the two windows apart: 0 after a loss goes to the level select, and
				// any other value, after a win, goes to the NEXT LEVEL screen for the following
				// level.
				if (pSceneTouchEvent.isActionUp() && lives == 0)
					SceneManager.getInstance().loadLevelSelectScene(engine);
				else if (pSceneTouchEvent.isActionUp())
					SceneManager.getInstance().loadNextLevelScene(engine, resourcesManager.loadLevel + 1);
				return true;
			}
		};
		gameHUD.attachChild(window);
		gameHUD.registerTouchArea(window);
		return window;
	}

	@Override
	public void onBackKeyPressed() {
		// Leaving through loadLevelSelectScene disposes this scene, which gives the camera back to
		// the menus.
		SceneManager.getInstance().loadLevelSelectScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	/**
	 * Gives the camera back to the menus: no HUD, no chase, centred on the screen.
	 */
	@Override
	public void disposeScene() {
		// Without these steps the menus would keep the game HUD and the scrolled view; setCenter
		// goes through CustomCamera's clamp, which leaves (400, 240) unchanged on an 800x480
		// camera.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(camera.getWidth() / 2, camera.getHeight() / 2);
	}
}
