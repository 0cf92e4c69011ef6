/* Stand-in for AndEngine's Background: what a scene shows behind its children. */
package org.andengine.entity.scene.background;

public class Background {
}
