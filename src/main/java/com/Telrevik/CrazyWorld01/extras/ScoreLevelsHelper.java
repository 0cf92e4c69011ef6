/*
 * Picks a level-select button texture from a stored best score and the level number, testing the
 * highest band first.
 */
package com.Telrevik.CrazyWorld01.extras;

import com.Telrevik.CrazyWorld01.manager.ResourcesManager;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The level button for a best score. A finished level scores 100 for each heart left at the flag,
 * plus its pickups, and level N holds about N coins: silver from 200 + 10 * N, gold from
 * 300 + 10 * N, the plain button below that, and the empty one for no score.
 */
public class ScoreLevelsHelper {
	public static ITextureRegion getStars(int level, int score, ResourcesManager resourcesManager) {
		// Example for level 2: a score of 0 gives the empty button, 219 the plain one, 220 silver
		// and 320 gold, since the bands there start at 220 and 320.
		if (score <= 0)
			return resourcesManager.lvlbuttonempty_region;
		if (score >= 300 + 10 * level)
			return resourcesManager.lvlbuttongold_region;
		if (score >= 200 + 10 * level)
			return resourcesManager.lvlbuttonsilver_region;
		return resourcesManager.lvlbutton_region;
	}
}
