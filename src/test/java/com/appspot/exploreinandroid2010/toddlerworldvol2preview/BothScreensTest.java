/*
 * Runs the same checks on a DisplayScreen opened from the animals button and on Opposites. Pausing
 * a screen ends its sound and finishes it, and a screen paused early plays nothing afterwards.
 * Home finishes a screen, and the buy button starts a view intent for the store page.
 */
package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class BothScreensTest extends ScreenTestBase {
	private final int[] buttons = { R.id.animals, R.id.opposites };

	@Test
	public void homeClosesAndLeavingStopsTheSoundAndCloses() throws Exception {
		for (int button : buttons) {
			ActivityController<Activity> left = open(button);
			waitMs(1200);
			// After the 1200 ms wait the first item's player is the newest one and is started, so
			// the pause must be what moves it to END.
			ShadowMediaPlayer sound = lastSound();
			assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
			left.pause();
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
			assertTrue(left.get().isFinishing());
		}
		// a screen left before its first item or the opposite is due, with Play or not, plays
		// nothing later
		for (int button : buttons) {
			open(button).pause();
			ActivityController<Activity> playing = open(button);
			click(playing.get(), R.id.playstop);
			waitMs(100);
			playing.pause();
		}
		// Counts every player created so far, so the 3000 ms wait can show that no paused screen's
		// pending timer created another.
		int sounds = players.size();
		waitMs(3000);
		assertEquals(sounds, players.size());
		// after the waits, so that no other screen's first item plays meanwhile
		for (int button : buttons) {
			// Opening again also replaces launcher in the base class, but only the new screen's
			// finishing is checked.
			Activity home = open(button).get();
			click(home, R.id.imagehome);
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void buyFullVersionOpensTheStorePage() throws Exception {
		for (int button : buttons) {
			Activity screen = open(button).get();
			click(screen, R.id.buyfullversion);
			Intent store = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(Uri.parse("market://details?id=com.appspot.exploreinandroid2010.ToddlerWorldVol2"), store.getData());
		}
	}
}
