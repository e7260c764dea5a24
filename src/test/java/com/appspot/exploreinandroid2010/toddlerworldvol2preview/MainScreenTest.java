/*
 * Opens each of the four screens from the launcher and checks the intent that started it and the
 * first picture shown after the wait. It also checks that home finishes the screen but leaves the
 * launcher running.
 */
package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class MainScreenTest extends ScreenTestBase {

	@Test
	public void launcherOpensEachScreenAndHomeComesBack() throws Exception {
		int[] buttons = { R.id.animals, R.id.fruits, R.id.vegetables, R.id.opposites };
		int[] firstPictures = { utility.arranimals[0], utility.arrfruits[0], utility.arrvegetables[0], utility.arrOppositesSet1[0] };
		Activity[] screens = new Activity[buttons.length];
		for (int i = 0; i < buttons.length; i++) {
			screens[i] = open(buttons[i]).get();
			Intent sent = screens[i].getIntent();
			// The first three buttons must start DisplayScreen with Mode equal to their index; the
			// -1 default makes a missing extra fail.
			if (i < 3) {
				assertEquals(DisplayScreen.class.getName(), sent.getComponent().getClassName());
				assertEquals(i, sent.getIntExtra("Mode", -1));
			} else {
				assertEquals(Opposites.class.getName(), sent.getComponent().getClassName());
			}
		}
		waitMs(1200);
		for (int i = 0; i < buttons.length; i++) {
			// Opposites shows its first picture in image1 rather than image.
			assertEquals(firstPictures[i], shown(screens[i], i < 3 ? R.id.image : R.id.image1));
			click(screens[i], R.id.imagehome);
			assertTrue(screens[i].isFinishing());
		}
		assertFalse(launcher.isFinishing());
	}
}
