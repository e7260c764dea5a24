/*
 * Checks Opposites. A pair first shows its Set1 picture and sound with image2 hidden, and about
 * three seconds later shows and plays the Set2 opposite. Next and Prev move between pairs, and
 * Play steps to the last pair and then stops. Stopping cancels the opposite still to come, and a
 * tap on either picture plays its own sound.
 */
package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.animation.ScaleAnimation;

import org.junit.Test;

public class OppositesTest extends ScreenTestBase {

	private void assertFirstOnly(Activity screen, int i) {
		assertEquals(utility.arrOppositesSet1[i], shown(screen, R.id.image1));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.image2).getVisibility());
		assertPlays(utility.arrOppositesSet1Sounds[i]);
	}

	/**
	 * The newest player must hold Set2's sound, since the opposite is played after the first
	 * picture's sound.
	 */
	private void assertBoth(Activity screen, int i) {
		assertEquals(utility.arrOppositesSet1[i], shown(screen, R.id.image1));
		assertEquals(utility.arrOppositesSet2[i], shown(screen, R.id.image2));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.image2).getVisibility());
		assertPlays(utility.arroppositesSet2Sounds[i]);
	}

	@Test
	public void pairShowsTheOppositeThreeSecondsLaterAndNextAndPrevMove() throws Exception {
		Activity screen = open(R.id.opposites).get();
		waitMs(1200);
		assertFirstOnly(screen, 0);
		waitMs(3000);
		assertBoth(screen, 0);
		click(screen, R.id.next);
		assertFirstOnly(screen, 1);
		click(screen, R.id.prev);
		click(screen, R.id.prev);
		// Two Prev presses from pair 1 wrap to the last pair, and the pair shown anew has its
		// opposite hidden again.
		assertFirstOnly(screen, utility.arrOppositesSet1.length - 1);
		assertOnlyTheLastSoundHeld();
	}

	@Test
	public void autoPlayStepsUntilTheEndOrAStop() throws Exception {
		Activity screen = open(R.id.opposites).get();
		// With no wait first, three Next presses reach pair 3, so Play has one step left, to the
		// last pair, 4.
		for (int i = 0; i < utility.MaxTrail - 2; i++)
			click(screen, R.id.next);
		click(screen, R.id.playstop);
		assertEquals(R.drawable.stop, background(screen.findViewById(R.id.playstop)));
		waitMs(300);
		assertFirstOnly(screen, utility.MaxTrail - 1);
		// The long wait covers the last pair's opposite and the end of auto play, which sets the
		// button back to play.
		waitMs(7500);
		assertBoth(screen, utility.MaxTrail - 1);
		assertEquals(R.drawable.play, background(screen.findViewById(R.id.playstop)));
		click(screen, R.id.image1);
		assertPlays(utility.arrOppositesSet1Sounds[utility.MaxTrail - 1]);
		// a stop also cancels the opposite that is still to come
		click(screen, R.id.playstop);
		waitMs(300);
		// Play after the end starts again from pair 0.
		assertFirstOnly(screen, 0);
		click(screen, R.id.playstop);
		assertEquals(R.drawable.play, background(screen.findViewById(R.id.playstop)));
		// Stopping right away and waiting 3000 ms leaves pair 0 without its opposite.
		waitMs(3000);
		assertFirstOnly(screen, 0);
		assertEachStopsAutoPlay(screen, R.id.next, R.id.prev, R.id.imagehome);
	}

	@Test
	public void tapEitherPicturePlaysItsSound() throws Exception {
		Activity screen = open(R.id.opposites).get();
		waitMs(1200);
		click(screen, R.id.next);
		click(screen, R.id.image2);
		// Next moved to pair 1, so each tap must play that pair's sound from its own set.
		assertPlays(utility.arroppositesSet2Sounds[1]);
		click(screen, R.id.image1);
		assertPlays(utility.arrOppositesSet1Sounds[1]);
		assertTrue(screen.findViewById(R.id.image1).getAnimation() instanceof ScaleAnimation);
	}
}
