/*
 * Checks DisplayScreen as opened from the launcher. A set's first item appears within the 1200 ms
 * wait, Next and Prev wrap round the arrays, and Play steps until the last preview item or until a
 * stopper is pressed. A tap replays the sound with an animation that depends on the mode. A Mode
 * that is missing or unknown falls back to animals or draws nothing. It also checks that the
 * arrays in utility line up with the label arrays.
 */
package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class DisplayScreenTest extends ScreenTestBase {

	/**
	 * Item i is shown when the label, the picture's resource id and the newest started player's
	 * source all come from entry i of the parallel arrays.
	 */
	private void assertShows(Activity screen, String[] labels, int[] pictures, int[] sounds, int i) {
		assertEquals(labels[i], ((TextView) screen.findViewById(R.id.txtLabel)).getText().toString());
		assertEquals(pictures[i], shown(screen, R.id.image));
		assertPlays(sounds[i]);
	}

	@Test
	public void browseShowsFirstItemThenNextAndPrevWrap() throws Exception {
		Activity screen = open(R.id.fruits).get();
		String[] labels = app.getResources().getStringArray(R.array.fruitarray);
		assertEquals(R.drawable.fruitbkg1, background(screen.findViewById(R.id.relativelayoutdisplayscreen)));
		waitMs(1200);
		assertShows(screen, labels, utility.arrfruits, utility.arrfruitsounds, 0);
		click(screen, R.id.next);
		assertShows(screen, labels, utility.arrfruits, utility.arrfruitsounds, 1);
		// From item 1 two Prev presses go to 0 and then wrap to the last index, 4 with five
		// fruits; the Next after them wraps back to 0.
		click(screen, R.id.prev);
		click(screen, R.id.prev);
		assertShows(screen, labels, utility.arrfruits, utility.arrfruitsounds, utility.arrfruits.length - 1);
		click(screen, R.id.next);
		assertShows(screen, labels, utility.arrfruits, utility.arrfruitsounds, 0);
		assertOnlyTheLastSoundHeld();
	}

	@Test
	public void autoPlayStepsUntilTheEndOrAStop() throws Exception {
		Activity screen = open(R.id.animals).get();
		String[] labels = app.getResources().getStringArray(R.array.animalarray);
		waitMs(1200);
		// From item 0, MaxTrail - 2 = 3 Next presses reach item 3, so Play has one step left, to
		// item 4, the last preview item.
		for (int i = 0; i < utility.MaxTrail - 2; i++)
			click(screen, R.id.next);
		click(screen, R.id.playstop);
		assertEquals(R.drawable.stop, background(screen.findViewById(R.id.playstop)));
		waitMs(300);
		assertShows(screen, labels, utility.arranimals, utility.arranimalsounds, utility.MaxTrail - 1);
		assertEquals(R.drawable.stop, background(screen.findViewById(R.id.playstop)));
		// Auto play ends by itself after the last item, which the button shows by going back to
		// the play background within 3000 ms.
		waitMs(3000);
		assertEquals(R.drawable.play, background(screen.findViewById(R.id.playstop)));
		// the last item still shows, and a tap plays its sound
		click(screen, R.id.image);
		assertPlays(utility.arranimalsounds[utility.MaxTrail - 1]);
		assertEachStopsAutoPlay(screen, R.id.playstop, R.id.next, R.id.prev, R.id.imagehome);
	}

	@Test
	public void tapReplaysTheSoundWithTheModesAnimation() throws Exception {
		int[] buttons = { R.id.animals, R.id.fruits, R.id.vegetables };
		int[][] sounds = { utility.arranimalsounds, utility.arrfruitsounds, utility.arrvegetablesounds };
		// Expected animation classes per mode: animals fade in on show and scale on tap, fruits
		// scale then fade, vegetables use a set then scale.
		Class<?>[] onShow = { AlphaAnimation.class, ScaleAnimation.class, AnimationSet.class };
		Class<?>[] onTap = { ScaleAnimation.class, AlphaAnimation.class, ScaleAnimation.class };
		Activity[] screens = new Activity[buttons.length];
		for (int mode = 0; mode < buttons.length; mode++)
			screens[mode] = open(buttons[mode]).get();
		waitMs(1200);
		// the looper runs an animation to its end, so each is read before the looper idles again
		for (int mode = 0; mode < buttons.length; mode++) {
			click(screens[mode], R.id.next);
			assertEquals(onShow[mode], screens[mode].findViewById(R.id.image).getAnimation().getClass());
			ShadowMediaPlayer before = lastSound();
			click(screens[mode], R.id.image);
			// A tap must create a new player rather than restart the old one, and it plays entry 1
			// because Next moved each screen there.
			assertNotSame(before, lastSound());
			assertPlays(sounds[mode][1]);
			assertEquals(onTap[mode], screens[mode].findViewById(R.id.image).getAnimation().getClass());
		}
	}

	@Test
	public void missingModeShowsAnimalsAndUnknownModeDrawsNothing() throws Exception {
		// An extras bundle without Mode still opens the animals set, with its animalsbkg2
		// background.
		Intent noMode = new Intent(app, DisplayScreen.class).putExtras(new Bundle());
		Activity animals = start(noMode).get();
		// Mode 3 matches no set, so after the wait the picture has no drawable and the label stays
		// empty.
		Activity unknown = start(new Intent(app, DisplayScreen.class).putExtra("Mode", 3)).get();
		waitMs(1200);
		assertEquals(R.drawable.animalsbkg2, background(animals.findViewById(R.id.relativelayoutdisplayscreen)));
		assertEquals(utility.arranimals[0], shown(animals, R.id.image));
		assertNull(((ImageView) unknown.findViewById(R.id.image)).getDrawable());
		assertEquals("", ((TextView) unknown.findViewById(R.id.txtLabel)).getText().toString());
	}

	@Test
	public void picturesLabelsAndSoundsOfEachSetLineUp() {
		int[][][] sets = { { utility.arranimals, utility.arranimalsounds }, { utility.arrfruits, utility.arrfruitsounds },
				{ utility.arrvegetables, utility.arrvegetablesounds }, { utility.arrOppositesSet1, utility.arrOppositesSet2,
				utility.arrOppositesSet1Sounds, utility.arroppositesSet2Sounds } };
		int[] labels = { R.array.animalarray, R.array.fruitarray, R.array.vegetablearray };
		// the opposites have no labels: their four arrays match the first
		for (int s = 0; s < sets.length; s++) {
			// A set's length comes from its label array, or for the opposites, at index 3 past the
			// three label arrays, from Set1. Every array in the set must match that length and
			// hold at least MaxTrail entries.
			int length = s < labels.length ? app.getResources().getStringArray(labels[s]).length : sets[s][0].length;
			assertTrue(length >= utility.MaxTrail);
			for (int[] array : sets[s])
				assertEquals(length, array.length);
		}
	}
}
