/*
 * Holds one shared instance that loads, keeps and frees the textures, fonts and music for the
 * splash, menu, level-select and in-game screens, and hands regions to other code through public
 * fields and two name-keyed maps. prepareManager has to run first, because every loader reads the
 * engine, activity and preferences it stores. Each set of graphics goes through the same steps:
 * set the factory's asset base path, create an atlas, add regions to it, then build and load it.
 * The game and level atlases are unloaded and rebuilt on each call. Play methods check the "sound"
 * preference, which counts as on when missing, and discard any exception, so a track that has not
 * been loaded yet stays silent. Game-side plays are recorded in allsound so stopOtherSounds can
 * silence them together.
 */
package com.Telrevik.CrazyWorld01.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.Telrevik.CrazyWorld01.GameActivity;
import com.Telrevik.CrazyWorld01.object.CustomCamera;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Reached only through the eagerly created INSTANCE, so every scene shares the same loaded regions
 * and tracks.
 */
public class ResourcesManager {

	// ///////////////////////////////////////////////////////////////////
	// Variables
	// ///////////////////////////////////////////////////////////////////
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public int page = 0;
	public int lastLVL = 1;
	public Engine engine;
	public GameActivity activity;
	public CustomCamera camera;
	public AdView adview;
	/**
	 * These are the activity's default preferences, and every play method reads their boolean
	 * "sound" key.
	 */
	public SharedPreferences defaultsharedpreferences;
	public VertexBufferObjectManager vbom;
	/**
	 * Built in loadMenuFonts at 50, 40 and 80 pixels; they stay null until loadMenuResources runs.
	 */
	public Font font;
	public Font fontsmall;
	public Font fonttitle;
	/**
	 * This is the private preference file "botro", opened in prepareManager; this class only
	 * stores the reference for other code.
	 */
	public SharedPreferences sharedpreferences;
	public String leaderboardID;

	// textures
	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;
	// Menu
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	public ITextureRegion menu_background_region;
	public ITextureRegion play_region;
	public ITextureRegion settings_region;
	public ITextureRegion medal_region;
	public ITextureRegion options_region;
	public ITextureRegion help_region;

	// Level select
	private BuildableBitmapTextureAtlas levelmenuTextureAtlas;
	public ITextureRegion level_background_region;
	public ITextureRegion lvlbutton_region;
	public ITextureRegion lvlbuttongold_region;
	public ITextureRegion lvlbuttonsilver_region;
	public ITextureRegion lvlbuttonempty_region;
	public ITextureRegion lvllock_region;
	public ITextureRegion lvlnext_region;
	public ITextureRegion lvlprev_region;
	// Game Textures
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	public ITextureRegion house;
	public ITextureRegion ground_region;
	public ITextureRegion extra1_region;
	public ITextureRegion button_region;
	/**
	 * These two-frame tiled regions come from the current map folder and are set by
	 * loadLevelGraphics.
	 */
	public ITiledTextureRegion water_region;
	public ITiledTextureRegion waterTop_region;

	public ITextureRegion extra_region;

	public ITextureRegion left;
	public ITextureRegion right;
	public ITextureRegion jump;
	public ITextureRegion coin_region;
	/**
	 * A three-frame tiled region whose image is one of three sets drawn at random in
	 * loadGameGraphics.
	 */
	public ITiledTextureRegion player_region;
	public ITiledTextureRegion enemy_region;
	/**
	 * Backs getGameTexture. loadGameGraphics swaps in an empty map, and loadLevelGraphics then
	 * adds the keys house, ground, extra and extra1.
	 */
	public Map<String, ITextureRegion> listOtherTextures = new HashMap<String, ITextureRegion>();
	/**
	 * Holds the keys water and waterTop, overwritten on each loadLevelGraphics call; unlike
	 * listOtherTextures this map is never replaced.
	 */
	public Map<String, ITiledTextureRegion> listWaterTextures = new HashMap<String, ITiledTextureRegion>();
	/**
	 * Holds the per-map regions added in loadLevelGraphics and is rebuilt for each map.
	 */
	public BuildableBitmapTextureAtlas levelTextureAtlas;
	public ITextureRegion game_background_region;
	public ITextureRegion platform1_region;
	public ITextureRegion platform2_region;
	public ITextureRegion platform3_region;

	public ITextureRegion complete_window_region;
	public ITiledTextureRegion flag_region;
	public ITextureRegion level_window_region;
	public ITextureRegion key_region;
	public ITiledTextureRegion heart_region;
	public ITextureRegion diamant_region;
	// audio
	private Music splashSound;
	private Music menuSound;
	private Music buttonSound;
	private Music gameSound;
	private Music jumpSound;
	private Music coinSound;
	private Music gameoverSound;
	private Music finishSound;
	/**
	 * Grows by one entry on each recorded play. The finish, game-over and game plays call
	 * stopOtherSounds over this list before they start their own track.
	 */
	private List<Music> allsound = new ArrayList<Music>();

	private Music bonusSound;
	public int loadLevel = 1;

	// ///////////////////////////////////////////////////////////////////
	// Getters
	// ///////////////////////////////////////////////////////////////////
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before any load or sound call, since the loaders use engine, activity and vbom and
	 * every play method reads defaultsharedpreferences. Calling it again replaces all stored
	 * references.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			CustomCamera camera, VertexBufferObjectManager vbom, AdView ads) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().sharedpreferences = activity.getSharedPreferences(
				"botro", Context.MODE_PRIVATE);
		getInstance().adview = ads;
		getInstance().defaultsharedpreferences = PreferenceManager
				.getDefaultSharedPreferences(activity);
	}

	/**
	 * With sound off, nothing is played or recorded. A null track throws NullPointerException,
	 * which the empty catch discards.
	 */
	public void bonusSoundPlay() {
		try {
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				bonusSound.play();
				// The track is recorded so a later stopOtherSounds can stop it.
				allsound.add(bonusSound);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Stops without checking the sound setting, so a track started before sound was turned off can
	 * still be stopped.
	 */
	public void bonusSoundStop() {
		try {
			bonusSound.stop();
		} catch (Exception e) {

		}
	}

	public void buttonSoundPlay() {
		try {
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				buttonSound.play();
				allsound.add(buttonSound);
			}

		} catch (Exception e) {

		}
	}

	public void buttonSoundStop() {
		try {

			buttonSound.stop();

		} catch (Exception e) {

		}
	}

	public void coinSoundPlay() {
		try {
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				coinSound.play();
				allsound.add(coinSound);
			}

		} catch (Exception e) {

		}
	}

	public void coinSoundStop() {
		try {
			coinSound.stop();

		} catch (Exception e) {

		}
	}

	/**
	 * stopOtherSounds runs first, even with sound off, so level music and other recorded tracks
	 * stop before the looping finish track starts.
	 */
	public void finishSoundPlay() {
		try {
			this.stopOtherSounds();
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				finishSound.play();
				allsound.add(finishSound);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Once finishSound has played it is in allsound, so stopOtherSounds already stops it; the
	 * direct stop covers the case where it was never recorded.
	 */
	public void finishSoundStop() {
		try {
			this.stopOtherSounds();
			finishSound.stop();

		} catch (Exception e) {

		}
	}

	public void gameoverSoundPlay() {
		try {
			this.stopOtherSounds();
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				gameoverSound.play();
				allsound.add(gameoverSound);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * The order is reversed from finishSoundStop: if gameoverSound is null, the exception skips
	 * stopOtherSounds as well.
	 */
	public void gameoverSoundStop() {
		try {
			gameoverSound.stop();
			this.stopOtherSounds();
		} catch (Exception e) {

		}
	}

	/**
	 * Calls onPause on the engine's sound manager, which is separate from the music manager these
	 * tracks come from. gameSound is the map's track if loadLevelGraphics ran after loadGameAudio;
	 * otherwise it is sounds/game.wav.
	 */
	public void gameSoundPlay() {
		try {
			activity.getEngine().getSoundManager().onPause();
			this.stopOtherSounds();
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				gameSound.play();
				allsound.add(gameSound);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Mirrors gameSoundPlay: it pauses the sound manager and stops the recorded tracks, then stops
	 * the current game track, which may be the map track.
	 */
	public void gameSoundStop() {
		try {
			activity.getEngine().getSoundManager().onPause();
			this.stopOtherSounds();
			gameSound.stop();

		} catch (Exception e) {

		}
	}

	/**
	 * This stops every track ever added to allsound, so they can play again. Entries are never
	 * removed and repeated plays add the same track again, but tracks that are already released
	 * are skipped. Jump, menu and splash sounds are never added, so this leaves them alone.
	 */
	public void stopOtherSounds() {
		for (Music m : allsound) {

			if (m != null && !m.isReleased()) {
				m.stop();
			}
		}
	}

	/**
	 * Returns null for any key other than house, ground, extra or extra1. It also returns null for
	 * every key between a loadGameGraphics call and the next loadLevelGraphics call.
	 */
	public ITextureRegion getGameTexture(String key) {
		return listOtherTextures.get(key);
	}

	/**
	 * Returns null until loadLevelGraphics has run; after that, water and waterTop give the last
	 * loaded map's regions.
	 */
	public ITiledTextureRegion getWaterTexture(String key) {
		return listWaterTextures.get(key);
	}

	public void jumpSoundPlay() {
		try {
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				jumpSound.play();
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Stops the one-shot jump track; an overlapping jump on an already playing track is not
	 * restarted here.
	 */
	public void jumpSoundStop() {
		try {
			jumpSound.stop();

		} catch (Exception e) {

		}
	}

	/**
	 * Every track is created through the engine's music manager. If one asset fails to open, the
	 * IOException ends the method at that track, so it and the tracks after it keep their earlier
	 * objects.
	 */
	private void loadGameAudio() {
		try {
			// The previous level's tracks are released before they are replaced.
			for (Music m : new Music[] { jumpSound, coinSound, gameoverSound, finishSound, splashSound, gameSound, bonusSound })
				if (m != null && !m.isReleased())
					m.release();
			jumpSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/jump.ogg");
			coinSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/coin.wav");
			gameoverSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/gameover.ogg");
			// Game over, finish and game music loop until stopped; jump, coin, splash and bonus
			// play once.
			gameoverSound.setLooping(true);
			finishSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/finish.ogg");
			finishSound.setLooping(true);
			splashSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/splash.wav");
			// This game.wav track is replaced by the map's game.ogg whenever loadLevelGraphics
			// runs.
			gameSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/game.wav");
			gameSound.setLooping(true);
			bonusSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/bonus.wav");

		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	private void loadGameFonts() {
	}

	/**
	 * Fills one 2048 by 2048 atlas with the controls, coin, random player set, heart and result
	 * windows. The factory's base path is global, so each loader sets its own before creating
	 * regions.
	 */
	private void loadGameGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		// The previous atlas is unloaded before a new one takes its place, so repeated calls do
		// not keep earlier atlases loaded.
		if (gameTextureAtlas != null)
			gameTextureAtlas.unload();
		gameTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		jump = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "controls/up.png");
		left = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "controls/left.png");

		right = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "controls/right.png");

		coin_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "coin.png");
		// This replacement drops the map keys, so getGameTexture finds nothing until
		// loadLevelGraphics fills them again.
		listOtherTextures = new HashMap<String, ITextureRegion>();
		// pick one of three player/flag/item sets at random
		Random eventPicker = new Random();
		// nextInt(3) gives 0 to 2, shifted to 1 to 3, so one of the three cases always runs. For
		// example, 1 becomes 2 and picks player2.png, flag3.png, keyYellow.png and gemGreen.png.
		int randomN = eventPicker.nextInt(3) + 1;
		switch (randomN) {
		case 1:

			// The arguments 3, 1 split the image into three columns and one row, giving three
			// animation frames.
			player_region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameTextureAtlas, activity,
							"player/player.png", 3, 1);

			flag_region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameTextureAtlas, activity,
							"flag/flag1.png", 3, 1);
			key_region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameTextureAtlas, activity,
							"items/keyBlue.png");
			diamant_region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameTextureAtlas, activity,
							"items/gemRed.png");
			break;
		case 2:

			player_region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameTextureAtlas, activity,
							"player/player2.png", 3, 1);

			flag_region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameTextureAtlas, activity,
							"flag/flag3.png", 3, 1);
			key_region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameTextureAtlas, activity,
							"items/keyYellow.png");
			diamant_region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameTextureAtlas, activity,
							"items/gemGreen.png");
			break;
		case 3:

			player_region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameTextureAtlas, activity,
							"player/player3.png", 3, 1);

			flag_region = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameTextureAtlas, activity,
							"flag/flag2.png", 3, 1);
			key_region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameTextureAtlas, activity,
							"items/keyRed.png");
			diamant_region = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameTextureAtlas, activity,
							"items/gemBlue.png");
			break;

		default:
			break;
		}

		heart_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameTextureAtlas, activity, "heart.png",
						3, 1);
		complete_window_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity,
						"levelCompleteWindowEmpty.png");
		level_window_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity,
						"levelCompleteWindow2.png");

		try {
			// Packs the added sources with no border spacing, one pixel between sources and no
			// padding. build must come before load; if the sources do not fit, the exception is
			// logged and load is skipped.
			this.gameTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.gameTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Graphics, then fonts (an empty step), then audio. Both the name lookup and the game track
	 * are reset, so loadLevelGraphics has to run afterwards to restore the map's regions and
	 * music.
	 */
	public void loadGameResources() {
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	/**
	 * map names a folder under gfx/game/lands/ holding that land's images and game.ogg. For
	 * example, map "2" reads gfx/game/lands/2/ground.png into its region.
	 */
	public void loadLevelGraphics(String map) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		if (levelTextureAtlas != null)
			levelTextureAtlas.unload();
		levelTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		game_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelTextureAtlas, activity, "lands/" + map
						+ "/game_background.png");

		platform1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelTextureAtlas, activity, "lands/" + map
						+ "/platform1.png");

		platform2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelTextureAtlas, activity, "lands/" + map
						+ "/platform2.png");

		platform3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelTextureAtlas, activity, "lands/" + map
						+ "/platform3.png");

		house = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				levelTextureAtlas, activity, "lands/" + map + "/house.png");
		// Each region is also stored under a fixed name, so callers can fetch it by name through
		// getGameTexture.
		listOtherTextures.put("house", house);

		ground_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				levelTextureAtlas, activity, "lands/" + map + "/ground.png");
		listOtherTextures.put("ground", ground_region);

		extra_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				levelTextureAtlas, activity, "lands/" + map + "/extra.png");
		listOtherTextures.put("extra", extra_region);

		extra1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				levelTextureAtlas, activity, "lands/" + map + "/extra1.png");
		listOtherTextures.put("extra1", extra1_region);

		water_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(levelTextureAtlas, activity, "lands/"
						+ map + "/water/water.png", 2, 1);
		listWaterTextures.put("water", water_region);

		waterTop_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(levelTextureAtlas, activity, "lands/"
						+ map + "/water/waterTop.png", 2, 1);
		listWaterTextures.put("waterTop", waterTop_region);

		// sharebutton.png is read from gfx/game/ itself, not from the map folder.
		button_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				levelTextureAtlas, activity, "sharebutton.png");

		// The enemy image is split into three frames like the player sheet.
		enemy_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(levelTextureAtlas, activity, "lands/"
						+ map + "/enemy.png", 3, 1);

		try {
			// The old track is stopped and released before it is replaced; the isReleased check
			// keeps a track already released by loadGameAudio from being released twice.
			activity.getEngine().getSoundManager().onPause();
			if (gameSound != null) {
				if (!gameSound.isReleased()) {
					gameSound.stop();
					gameSound.release();
				}
			}
			// The music factory does not use the texture factory's base path, so this path spells
			// out gfx/game/ itself.
			gameSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "gfx/game/lands/" + map
							+ "/game.ogg");
			gameSound.setLooping(true);
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			this.levelTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.levelTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * i picks the land folder under gfx/levelselect/lands/ for the background. Each call builds a
	 * new atlas and unloads the previous one.
	 */
	public void loadLevelMenuGraphics(int i) {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/levelselect/");
		if (levelmenuTextureAtlas != null)
			levelmenuTextureAtlas.unload();
		levelmenuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// For i = 3 this reads gfx/levelselect/lands/3/game_background.png; the buttons, lock and
		// arrows are the same for every land.
		level_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity, "lands/" + i
						+ "/game_background.png");

		lvlbutton_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity, "button.png");

		lvlbuttongold_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity,
						"buttongold.png");

		lvlbuttonsilver_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity,
						"buttonsilver.png");

		lvlbuttonempty_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity,
						"buttonempty.png");

		lvllock_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity, "lock.png");
		lvlnext_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity, "next.png");
		lvlprev_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelmenuTextureAtlas, activity, "prev.png");

		try {
			this.levelmenuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.levelmenuTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Reloads the atlas from the last loadLevelMenuGraphics call without rebuilding it; it throws
	 * NullPointerException if that method never ran.
	 */
	public void loadLevelSelectTextures() {
		levelmenuTextureAtlas.load();
	}

	/**
	 * The menu track loops and the button tick plays once. A failed asset is printed, and any
	 * tracks after it stay unset.
	 */
	private void loadMenuAudio() {
		try {

			buttonSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/tick.wav");
			menuSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "sounds/menu.ogg");
			menuSound.setLooping(true);

		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * The 80-pixel title font gets a 512 texture and the other two get 256. All three are
	 * anti-aliased white with a two-pixel gray stroke.
	 */
	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture smallFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture titleFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 50, true,
				Color.WHITE, 2, Color.GRAY);
		font.load();
		// prepareLetters draws the listed characters into the font texture ahead of use: digits
		// here, digits plus a dot and "x" for the small font, and the title letters for the large
		// one.
		font.prepareLetters("0123456789".toCharArray());
		fontsmall = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				smallFontTexture, activity.getAssets(), "font.ttf", 40, true,
				Color.WHITE, 2, Color.GRAY);
		fontsmall.load();
		fontsmall.prepareLetters("0123456789.x".toCharArray());
		fonttitle = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				titleFontTexture, activity.getAssets(), "font.ttf", 80, true,
				Color.WHITE, 2, Color.GRAY);
		fonttitle.load();
		fonttitle.prepareLetters("Botro".toCharArray());
	}

	/**
	 * Uses a smaller 1024 atlas with plain BILINEAR and no premultiplied alpha. loadMenuTextures
	 * and unloadMenuTextures later reload and free this same atlas without rebuilding it.
	 */
	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity,
						"menu_background.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, activity, "play.png");
		medal_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, activity, "achievements.png");
		settings_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "settings.png");

		options_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "options.png");

		help_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, activity, "help.png");
		try {
			this.menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.menuTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Fonts load last into their own textures, apart from the menu atlas.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	/**
	 * A plain atlas, not a buildable one: splash.png is placed at 0,0 and has to fit within 256 by
	 * 256.
	 */
	public void loadSplashScreen() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();

	}

	/**
	 * menuSound loops, so it keeps playing until menuSoundStop is called.
	 */
	public void menuSoundPlay() {
		try {
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				menuSound.play();
			}

		} catch (Exception e) {

		}
	}

	public void menuSoundStop() {
		try {
			menuSound.stop();

		} catch (Exception e) {

		}
	}

	/**
	 * splashSound is created only in loadGameAudio, not in loadSplashScreen, so this stays silent
	 * until game resources are loaded.
	 */
	public void splashSoundPlay() {
		try {
			if (defaultsharedpreferences.getBoolean("sound", true)) {
				splashSound.play();
			}

		} catch (Exception e) {

		}

	}

	public void splashSoundStop() {
		try {
			splashSound.stop();

		} catch (Exception e) {

		}

	}

	public void unloadGameTextures() {
	}

	/**
	 * Throws NullPointerException if loadLevelMenuGraphics never ran; loadLevelSelectTextures can
	 * load the same atlas again.
	 */
	public void unloadLevelSelectTextures() {
		levelmenuTextureAtlas.unload();
	}

	public void unloadMenuTextures() {
		menuTextureAtlas.unload();

	}

	/**
	 * Clearing the region leaves later callers a null instead of a region on an unloaded texture;
	 * loadSplashScreen has to run again before reuse.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}
}
