/*
 * Launcher screen: each of the three set buttons starts DisplayScreen with an int extra "Mode"
 * equal to the button's index in the array, and the opposites button starts Opposites with no
 * extra.
 */
package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The launcher: opens animals, fruits or vegetables on DisplayScreen (Mode 0, 1, 2), or Opposites.
 */
public class MainScreen extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		int[] buttons = { R.id.animals, R.id.fruits, R.id.vegetables };
		for (int i = 0; i < buttons.length; i++) {
			// The listener can't capture the loop variable, which changes on each pass, so each
			// pass copies it: animals gives Mode 0, fruits 1, vegetables 2.
			final int mode = i;
			findViewById(buttons[i]).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(MainScreen.this, DisplayScreen.class);
					intent.putExtra("Mode", mode);
					startActivity(intent);
				}
			});
		}
		findViewById(R.id.opposites).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainScreen.this, Opposites.class));
			}
		});
	}
}
