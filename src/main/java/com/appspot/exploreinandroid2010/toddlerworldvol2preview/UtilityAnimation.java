package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * The animations that the screens play on a picture.
 */
public class UtilityAnimation {

	//the picture grows by half and comes back
	public static void scaleanimate(ImageView view) {
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(400);
		anim.setRepeatCount(1);
		anim.setRepeatMode(Animation.REVERSE);
		view.startAnimation(anim);
	}

	//the picture fades in
	public static void MyAlphaAnimation(ImageView view, Context ctx) {
		view.startAnimation(AnimationUtils.loadAnimation(ctx, android.R.anim.fade_in));
	}

	//the picture slides down into its place from above, fading in as well when fade is true
	public static void setLayoutAnim_slidedownfromtop(ImageView view, Context ctx, boolean fade) {
		AnimationSet set = new AnimationSet(true);
		if(fade)
			set.addAnimation(AnimationUtils.loadAnimation(ctx, android.R.anim.fade_in));
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slide.setDuration(500);
		set.addAnimation(slide);
		view.startAnimation(set);
	}
}
