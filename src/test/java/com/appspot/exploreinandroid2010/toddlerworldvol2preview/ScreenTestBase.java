package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the screens as Android does, from the launcher, and records the sounds they play.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
	final Context app = RuntimeEnvironment.getApplication();
	final List<ShadowMediaPlayer> players = new ArrayList<>();
	final List<Activity> screens = new ArrayList<>();
	Activity launcher;

	@Before
	public void recordSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	// a screen's timers outlive the test, and their tasks would play sounds in the next one
	@After
	public void stopTimers() {
		for (Activity screen : screens) {
			if (screen instanceof DisplayScreen)
				((DisplayScreen) screen).t.cancel();
			if (screen instanceof Opposites) {
				((Opposites) screen).t.cancel();
				((Opposites) screen).t1.cancel();
			}
		}
	}

	@SuppressWarnings("unchecked")
	ActivityController<Activity> start(Intent intent) throws Exception {
		Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<Activity> controller = Robolectric.buildActivity(screen, intent).setup();
		screens.add(controller.get());
		return controller;
	}

	// opens the launcher from the app's launch intent, then the screen that its button starts
	ActivityController<Activity> open(int button) throws Exception {
		launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
		launcher.findViewById(button).performClick();
		return start(shadowOf(launcher).getNextStartedActivity());
	}

	// the screens' timers run on real time and post to the main looper
	static void waitMs(long ms) throws InterruptedException {
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static int shown(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	// Play starts auto play, and each stopper ends it
	static void assertEachStopsAutoPlay(Activity screen, int... stoppers) {
		for (int stopper : stoppers) {
			click(screen, R.id.playstop);
			assertEquals(R.drawable.stop, background(screen.findViewById(R.id.playstop)));
			click(screen, stopper);
			assertEquals(R.drawable.play, background(screen.findViewById(R.id.playstop)));
		}
	}

	// the last player that was given a sound
	ShadowMediaPlayer lastSound() {
		for (int i = players.size() - 1; i >= 0; i--)
			if (players.get(i).getDataSource() != null)
				return players.get(i);
		return null;
	}

	// a screen releases each player before it takes the next, so only the last one is held
	void assertOnlyTheLastSoundHeld() {
		for (ShadowMediaPlayer player : players.subList(0, players.size() - 1))
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	void assertPlays(int sound) {
		DataSource source = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound);
		assertEquals(source, lastSound().getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, lastSound().getState());
	}
}
