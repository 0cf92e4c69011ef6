/*
 * Builds a paged level picker. createScene sets a background for the current page and a menu of up
 * to eight level buttons read from the "level" asset folder. Previous and Next buttons change the
 * shared page counter in resourcesManager and rebuild the scene in place. A level is playable when
 * the previous level has a positive saved score, when it is level 1, or when the unlock_all_levels
 * string resource is "true". Tapping a playable level passes its number to
 * SceneManager.loadGameScene, and back returns to the main menu after requesting an interstitial
 * ad.
 */
package com.Telrevik.CrazyWorld01.scene;

import com.Telrevik.CrazyRedsWorld01.R;
import com.Telrevik.CrazyWorld01.GameActivity;
import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.extras.ScoreLevelsHelper;
import com.Telrevik.CrazyWorld01.manager.SceneManager;
import com.Telrevik.CrazyWorld01.object.TextSpriteMenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelSelectScene extends BaseScene implements MenuScene.IOnMenuItemClickListener 
{	
	private Text gameTitle;
	private MenuScene menuChildScene;
	/**
	 * Menu item IDs for the page buttons. Level items use their level number as ID, so
	 * onMenuItemClicked tells the two kinds apart by these values.
	 */
	final int NEXTPAGE = 5000;
	final int PREVPAGE = 5001;
	private InterstitialAd interstitialAdmob;	
    
	/**
	 * Returns true only when Double.parseDouble accepts the string. The NumberFormatException is
	 * swallowed and false is returned instead, so asset names that are not numbers once ".lvl" is
	 * stripped are skipped.
	 */
	public static boolean isNumeric(String str)
	{
	  boolean ret = false;
		try
		{
	  		Double.parseDouble(str);
	  		ret = true;
		}
		  catch(NumberFormatException e) 
		  {
			  
		  }
	  return ret;
	}
	
	/**
	 * Requests a new interstitial on each call. The listener shows it as soon as it finishes
	 * loading, which can be after the main menu has already been loaded.
	 */
	private void loadinterstitial()
	{
		interstitialAdmob = new InterstitialAd(GameActivity.appActivity);
		interstitialAdmob.setAdUnitId(GameActivity.appActivity.getString(R.string.admob_interstitialAd_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdmob.loadAd(adRequest);	

        interstitialAdmob.setAdListener(new AdListener() 
	        {
			    @Override
			    public void onAdLoaded() 
			    {
			        super.onAdLoaded();
			        displayInterstitial();
			    }
			});  
        }
	
	/**
	 * Shows nothing if the ad has not finished loading yet.
	 */
	public void displayInterstitial() 
    {
	   if (interstitialAdmob.isLoaded()) 
	   {
		   interstitialAdmob.show();
	   }
   }
	
	/**
	 * BackgroundMovement is the parallax factor of the single layer. With an auto speed of 5, the
	 * factor 0 that createScene passes keeps the image still. The loaded graphics depend on the
	 * current page, so this must run after the page changes.
	 */
	private void createBackground(float BackgroundMovement)
	{
		resourcesManager.loadLevelMenuGraphics(resourcesManager.page+1);
		
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		// The sprite is centred at half the region's size, so it covers the region starting from
		// the origin.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(BackgroundMovement, new Sprite(resourcesManager.level_background_region.getWidth()/2f, resourcesManager.level_background_region.getHeight()/2, resourcesManager.level_background_region, vbom)));

		setBackground(autoParallaxBackground); 	
		
		// Errors from stopping the game sound are ignored, so the menu music below still starts.
		try
		{
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
			{resourcesManager.gameSoundStop();}
		}
		catch (Exception e)
		{}
        if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
        {resourcesManager.menuSoundPlay();}
	}
	
	private void createMenuChildScene()
	{
		try
		{
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
			{resourcesManager.gameSoundStop();}
		}
		catch (Exception e)
		{}
        if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
        {resourcesManager.menuSoundPlay();}
		
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);		
		
		// Text capacity is 14 characters; "Level Select" uses 12. A page change replaces the title.
		if (gameTitle != null)
			gameTitle.detachSelf();
		gameTitle = new Text(0, 0, resourcesManager.fonttitle, "Level Select", 14, new TextOptions(HorizontalAlign.CENTER), vbom);
		gameTitle.setPosition(camera.getCenterX(), camera.getCenterY() + 140);
		attachChild(gameTitle);
				
		List<Integer> levels = new ArrayList<Integer>();
		
		// Levels come from file names such as "3.lvl" and are sorted as integers, so 10 follows 9
		// rather than 1.
		try {
			for (String name : activity.getAssets().list("level"))
			{
				String lvl = name.replace(".lvl", "");
				if (isNumeric(lvl))
					levels.add(Integer.parseInt(lvl));
			}
			Collections.sort(levels);
			
			int lvlsPerPage = 8;
			List<Integer> pagelevels;
			
			// Example with 20 levels: page 0 takes indices 0 to 7 and shows Next because 8 < 20.
			// Page 2 takes indices 16 to 19 and hides Next because 24 is not less than 20.
			if ( (resourcesManager.page+1)*lvlsPerPage < levels.size())
				pagelevels = levels.subList(resourcesManager.page*lvlsPerPage, resourcesManager.page*lvlsPerPage+lvlsPerPage);
			else
				pagelevels = levels.subList(resourcesManager.page*lvlsPerPage, levels.size());
			
			float firstx = camera.getCenterX() - 375;
			float firsty = camera.getCenterY() + 45;		
			
			int i=1, line=1,prevline=1;
			int column=1;
			// line = i/5 is 0 for items 1 to 4 and 1 for items 5 to 8, so a full page is two rows
			// of four. Column resets to 1 when the line number rises.
			for (Integer l : pagelevels)
			{
				
				// if we have a new line
				line = i / 5;
				if (line > prevline)
					column=1;
				
				// create and position menu item
				TextureRegion button;
				String text = "";
				
				// Same unlock rule as onMenuItemClicked: a positive score under "<previous
				// level>_score", level 1, or the unlock-all resource. Unlocked levels show star
				// art from ScoreLevelsHelper with their own score as text, and locked ones show
				// the lock region with no text.
				if ( resourcesManager.sharedpreferences.getInt((l-1)+"_score", 0) > 0 || l == 1
						|| activity.getString(R.string.unlock_all_levels).equals("true"))
				{
					// unlocked level
					button = (TextureRegion) ScoreLevelsHelper.getStars(l, resourcesManager.sharedpreferences.getInt(l+"_score", 0), resourcesManager);
					text = resourcesManager.sharedpreferences.getInt(l+"_score", 0)+"";
				}
				else
					// locked level
					button = (TextureRegion) resourcesManager.lvllock_region;
				
				
				TextSpriteMenuItem menuItem = new TextSpriteMenuItem(l,	button, resourcesManager.font, text, vbom);
				menuItem.setScale(0.8f);
				// x = centerX - 375 + column*150 runs from centerX-225 to centerX+225 for columns
				// 1 to 4. y is centerY+45 for row 0 and centerY-75 for row 1.
				menuItem.setPosition(firstx + (column*150) , firsty - (line*120)  );			
				menuChildScene.addMenuItem(menuItem);
				
				i++;
				column++;
				prevline = line;
			}
			
			if (resourcesManager.page>0) 
			{
				TextSpriteMenuItem menuItem = new TextSpriteMenuItem(PREVPAGE, (TextureRegion) resourcesManager.lvlprev_region, resourcesManager.font, "Previous", vbom);
				menuItem.setScale(0.8f);
				// Page buttons sit one row below the last level row and use the column left after
				// the loop. After a full page, column is 5 and line is 1, so Previous lands at
				// centerX+75 and Next at centerX+225, both at centerY-195.
				menuItem.setPosition(firstx + ((column-2)*150) , firsty - ((line+1)*120)  );
				menuChildScene.addMenuItem(menuItem);
			}
			if ( (resourcesManager.page+1)*lvlsPerPage < levels.size())
			{
				TextSpriteMenuItem menuItem = new TextSpriteMenuItem(NEXTPAGE, (TextureRegion) resourcesManager.lvlnext_region, resourcesManager.font, "Next", vbom);
				menuItem.setScale(0.8f);
				menuItem.setPosition(firstx + ((column-1)*150) , firsty - ((line+1)*120)  );
				menuChildScene.addMenuItem(menuItem);
			}				
			
		} catch (IOException e) {
			// If listing the assets fails, the title and an empty menu are still attached below.
			e.printStackTrace();
		}	
        

        menuChildScene.setOnMenuItemClickListener(this);
        
        setChildScene(menuChildScene);		
	}
	
	@Override
	public void createScene()
	{
		// Page buttons call this again on the same instance; setBackground and setChildScene
		// replace the previous page's background and menu, and the title is replaced too.
		createBackground(0);
		createMenuChildScene();	
		
		try
		{
			if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
				{resourcesManager.gameSoundStop();}
			if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
				{resourcesManager.menuSoundPlay();}
		}			
		catch (Exception e)
		{}
	}

	@Override
	public void disposeScene()
	{
	}
	

	@Override
	public SceneManager.SceneType getSceneType() 
	{		
		return SceneManager.SceneType.SCENE_MENU;
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		// The ad request starts before the scene switch, and the ad appears whenever it finishes
		// loading.
		loadinterstitial();
		SceneManager.getInstance().loadMenuScene(engine);	
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{				
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
		{resourcesManager.buttonSoundPlay();}
		
		// Page buttons change the shared counter before rebuilding, so createScene loads that
		// page's background and levels.
		switch(pMenuItem.getID()) 
		{ 
		case NEXTPAGE:
			resourcesManager.page++;
			createScene();
			return true;
		case PREVPAGE:
			resourcesManager.page--;
			createScene();
			return true;
		default:			
			// Re-checks the unlock rule. Returning false for a locked level leaves the scene
			// unchanged.
			if ( resourcesManager.sharedpreferences.getInt((pMenuItem.getID()-1)+"_score", 0) > 0 || pMenuItem.getID() == 1
					|| activity.getString(R.string.unlock_all_levels).equals("true"))
			{				
				SceneManager.getInstance().loadGameScene(engine, pMenuItem.getID());		
				return true;
			}
			else
				return false;
		}
	}

}
