/*
 * Shows the title screen: a background sprite, the app name, and three sprite buttons for play,
 * settings and a store rating page, with menu music started on creation. Play first checks for a
 * username in the default shared preferences and asks for one in an Android dialog when it is
 * empty, then loads level select through SceneManager. Settings opens PreferencesActivity, and the
 * back key ends the process. Dialogs are built inside runOnUiThread because Android views must be
 * created on the UI thread.
 */
package com.Telrevik.CrazyWorld01.scene;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Telrevik.CrazyRedsWorld01.R;
import com.Telrevik.CrazyWorld01.GameActivity;
import com.Telrevik.CrazyWorld01.PreferencesActivity;
import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.manager.SceneManager;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	private MenuScene menuChildScene;
	/**
	 * These IDs are matched against getID() in onMenuItemClicked. Items are created only for play,
	 * help and settings.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;
	private final int MENU_MEDALS = 3;


	private final int MENU_HELP = 2;
	private final int MENU_SETTINGS = 7;	
	private InterstitialAd interstitialAdmob;
	final int RC_RESOLVE = 5000, RC_UNUSED = 5001;
	
	/**
	 * Half the time this shows an interstitial. Otherwise it shows a video ad if one is ready, and
	 * in that branch it always fetches the next video so a later call may find one.
	 */
	private void HeyzapShowInters()
	{
		if (Math.random() < 0.5)
	   	{
			com.heyzap.sdk.ads.InterstitialAd.display(GameActivity.appActivity);
	   	}
		else
    	{
			if(VideoAd.isAvailable())
	    	{
	  	  		VideoAd.display(GameActivity.appActivity);
	    	}
	    	
	  	  	VideoAd.fetch();
    	}		
	}
	
	private void createBackground()
	{
		// The anonymous subclass turns on GL dithering before each draw of the background sprite.
		attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom)
		{  
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) 
		    {
		       super.preDraw(pGLState, pCamera);
		       pGLState.enableDither();
		    }
		});
	}
		
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		
		// ScaleMenuItemDecorator scales an item to 1.2 while it is selected and back to 1
		// otherwise.
		IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom),1.2f, 1);
		IMenuItem helpMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HELP, resourcesManager.help_region, vbom),1.2f, 1);
		IMenuItem settingsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SETTINGS, resourcesManager.settings_region, vbom),1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(settingsMenuItem);
		menuChildScene.addMenuItem(helpMenuItem);
	
		// buildAnimations lays out the items. Their positions are then read from the play item and
		// overridden below, so the add order does not decide the final placement.
		menuChildScene.buildAnimations();
		
		menuChildScene.setBackgroundEnabled(false);
		
		// Play keeps its laid-out x and moves 50 down. Settings goes 150 to the left, help 150 to
		// the right, and the title 100 above play.
		float itemx = playMenuItem.getX();
		float itemy = playMenuItem.getY();
		playMenuItem.setPosition(itemx, itemy - 50); 
		helpMenuItem.setPosition(itemx + 150, itemy - 50);
		settingsMenuItem.setPosition(itemx - 150, itemy - 50);
		
		// The text capacity equals the app name's length, so this Text cannot later hold a longer
		// string.
		gameTitle = new Text(0, 0, resourcesManager.fonttitle, activity.getString(R.string.app_name),activity.getString(R.string.app_name).length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		gameTitle.setPosition(itemx, itemy + 100);
		attachChild(gameTitle);	
		
		menuChildScene.setOnMenuItemClickListener(this);
		
		setChildScene(menuChildScene);
	}

	@Override
	public void createScene()
	{
		createBackground();
		createMenuChildScene();
		
		try
		{
			// Failures while stopping the game sound are ignored. Menu music depends only on the
			// "sound" preference, which defaults to true.
			resourcesManager.gameSoundStop();
		}
		catch (Exception e)
		{}
        if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
        { resourcesManager.menuSoundPlay(); }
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
		// Terminates the whole process rather than only finishing the activity.
		System.exit(0);
	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{				
        if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
        { resourcesManager.buttonSoundPlay(); }
        
		switch(pMenuItem.getID()) 
		{ 
			case MENU_PLAY:
				// The default is "", and the null check also covers a stored null, so either case
				// opens the name dialog.
				String username = resourcesManager.defaultsharedpreferences.getString("username", "");
				if (username == null || username.length() <= 0)
				{
					activity.runOnUiThread(new Runnable() 
					{
						@Override
						public void run() 
						{
							AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	
							alert.setTitle("What's your name?");
							final EditText editText = new EditText(activity);
							editText.setTextSize(20); //Change this to the size of the text you want to input
							// Pre-fills the box from the "club" key in the other preferences
							// object, not from "username".
							editText.setText(resourcesManager.sharedpreferences.getString("club", ""));
							editText.setGravity(Gravity.CENTER_HORIZONTAL);
							alert.setView(editText);
							alert.setPositiveButton("OK", new DialogInterface.OnClickListener() 
							{
								public void onClick(DialogInterface dialog, int whichButton) 
								{  
									String text = editText.getText()+""; 
									// Input longer than 14 characters is cut to its first 15; for
									// example, a 20-character name is saved as 15 characters.
									// Level select loads only after OK.
									if (text.length() > 14)
										text = text.substring(0, 15);
									resourcesManager.defaultsharedpreferences.edit().putString("username", text).commit();
									
									SceneManager.getInstance().loadLevelSelectScene(engine);
								}
							});
	
							// Cancel only closes the dialog. No username is saved, so the next
							// Play tap asks again.
							alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
							{
							@Override
								 public void onClick(DialogInterface dialog, int whichButton) 
								 {
								 
								 }
							});
							
							final AlertDialog dialog = alert.create();
	
							// Focus and the soft keyboard are requested once the dialog is
							// showing, so typing can start without tapping the field.
							dialog.setOnShowListener(new DialogInterface.OnShowListener() {
								@Override
								public void onShow(DialogInterface dialog) 
								{
									editText.requestFocus();
									InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT); 
								}
							});						
							
							dialog.show();
						}
					});
				}
                else
					SceneManager.getInstance().loadLevelSelectScene(engine);
				
				return true;
			case MENU_HELP: //HELP/RATE!!
				String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
				// Tries the store app's market: URI first. If no activity handles it, the
				// ActivityNotFoundException triggers the web store page instead.
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				return true;
			case MENU_SETTINGS:
		       	Intent i = new Intent(activity, PreferencesActivity.class);
		       	activity.startActivity(i);				

				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Set in createMenuChildScene, and each call to it attaches a new title.
	 */
	private Text gameTitle;


	
	/**
	 * Builds a help dialog on the UI thread. OK starts an email to support, and CANCEL closes the
	 * dialog.
	 */
	public void showHelpPopup()
	{
        activity.runOnUiThread(new Runnable() 
        {
            @Override
            public void run() 
            {
            	final AlertDialog.Builder helpDialogBuilder = new AlertDialog.Builder(activity); 
            	
            	helpDialogBuilder.setTitle("Help!").setMessage("Send us an email if you are experiencing any problems, or if you have any suggestions!" + " \n\n")
                	.setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
	                	public void onClick(DialogInterface dialog, int id)
	                {
		                	final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		                	emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
		                	String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		                	String device = Build.DEVICE;
		                	String manufacturer = Build.MANUFACTURER;
		                	String model = Build.MODEL;
		                	String release = Build.VERSION.RELEASE; 
		                	int sdkInt = Build.VERSION.SDK_INT; 
		                	String brand = Build.BRAND;
		                	String incremental = Build.VERSION.INCREMENTAL;
		                	String product = Build.PRODUCT;
		                	// The subject joins the device's Android ID and build properties with
		                	// "x", so each request identifies the device and OS build.
		                	emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Request: " + androidId + "x" + device  + "x" + manufacturer + "x" + model + "x" + release + "x" + sdkInt + "x" + brand + "x" + incremental  + "x" + product );
		                	emailIntent.setType("text/plain");   
		                	
		                	final String websiteUrl = "http://www.site.example";
		                	final Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
		                	websiteIntent.setData(Uri.parse(websiteUrl));
		                	
		                	// If no app can take the email chooser, the website is opened in a
		                	// browser instead.
		                	try
		                	{
		                		activity.startActivity(Intent.createChooser(emailIntent, "Send email!"));
		                	} 
		                	catch (android.content.ActivityNotFoundException anfe)
		                	{
		                		activity.startActivity(websiteIntent);
		                	}
		                
	                	}
	                }
                )
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() 
	              	{
	                	public void onClick(DialogInterface dialog, int id)
					{
							dialog.cancel();
					}
	              })
                ;
                
                AlertDialog helpDialog = helpDialogBuilder.create();
                helpDialog.setIcon(R.drawable.ic_launcher);
                helpDialog.show();
            }
    	});
    }
}
