package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one item at a time from the set picked by the "Mode" extra: 0 animals, 1 fruits, 2
 * vegetables.
 */
public class DisplayScreen extends Activity {
	int iMode;
	String[] arrAnimals;
	String[] arrFruits;
	String[] arrVegetables; 
	private MediaPlayer mp;
	
	Button btnBuyFullVersion;
	
	private float scale = 1.0f;
    
    TextView txtLabel;
    ImageView objImageView;
    ImageView objImageViewHome;
    int iCurrentObject = 0; 
    int ArrayLength = 0;
    Boolean isMute = false;
    Timer t = new Timer();
    Boolean PlaymodeOn = false;
    Boolean isTimerOn = false;
    Button btnplay;
    RelativeLayout objRel;
    DisplayScreen m_ctx=null;
    final Handler handler=new Handler();
    int x=0;
    int currImageID=0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displayscreen);
   
        m_ctx=this;
        //Buy full version button should take you to the play store
        btnBuyFullVersion=(Button)findViewById(R.id.buyfullversion);
		btnBuyFullVersion.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					 Uri uri = Uri.parse("market://details?id=com.appspot.exploreinandroid2010.ToddlerWorldVol2");
					 Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
					 startActivity( myIntent );
				}
		});

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Bundle bundle = getIntent().getExtras();
		// Without a "Mode" key, iMode keeps its default of 0, so the screen shows animals.
		if(bundle.containsKey("Mode"))
		{
			iMode=bundle.getInt("Mode");
		} 
		objRel=(RelativeLayout)findViewById(R.id.relativelayoutdisplayscreen);
		// Any other mode leaves ArrayLength and currImageID at 0, and setImageView then draws
		// nothing.
		switch (iMode) {
		case 0:
			ArrayLength=utility.arranimals.length;
			currImageID=utility.arranimals[iCurrentObject];
			objRel.setBackgroundResource(R.drawable.animalsbkg2);
			
			break;
		case 1:
			ArrayLength=utility.arrfruits.length;
			currImageID=utility.arrfruits[iCurrentObject];
			objRel.setBackgroundResource(R.drawable.fruitbkg1);
			
			break;
		case 2: 
			ArrayLength=utility.arrvegetables.length;
			currImageID=utility.arrvegetables[iCurrentObject];
			objRel.setBackgroundResource(R.drawable.vegetablebkg);
			break;
		default:
			break;
		}
		// These label arrays are read by the same index as the utility image and sound arrays, so
		// entry i of each must describe the same item.
		arrAnimals=getResources().getStringArray(R.array.animalarray);
		arrFruits=getResources().getStringArray(R.array.fruitarray);
		arrVegetables=getResources().getStringArray(R.array.vegetablearray);
		 
        txtLabel=(TextView)findViewById(R.id.txtLabel);
        objImageView = (ImageView)findViewById(R.id.image);
        objImageViewHome = (ImageView)findViewById(R.id.imagehome);

        // show the first object after one second
        TimerTask scanTask = new TimerTask() {
            public void run() {
	            // TimerTask runs on the Timer's own thread. Posting to the Handler built with this
	            // activity moves the view update onto the main thread.
	            handler.post(new Runnable() {
	            	public void run() {
	            		try {
	               			m_ctx.setImageView();
	            		} catch (Exception e) {
	               			e.printStackTrace();
	            		}
			
	            	}
	            });
			}
      	};
      	// Runs once, 1000 ms after creation, to show the item at index 0.
      	t.schedule(scanTask,  1000); 
		
        objImageView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
	            	PlaySound();

					try {
						switch (iMode) {
						case 0:
		        			UtilityAnimation.scaleanimate(objImageView);
	            			break;
						case 1:
            				UtilityAnimation.MyAlphaAnimation(objImageView,m_ctx);
	        				break;
						case 2: 
        					UtilityAnimation.scaleanimate(objImageView);
        					break;
						}
            		}catch(Exception e)
            		{
            			e.printStackTrace();
            		}
 				}
        });  
        
        objImageViewHome.setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        			//if this screen is in playmode then set playmode as false so that auto play stops
        			ResetPlayMode();
        			finish();
        	}
        });         

        Button btnPrev=(Button)findViewById(R.id.prev);
        btnPrev.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(isTimerOn)
	            			ResetPlayMode();
	            		moveToPrevItem();
					}
        });
        
        Button btnNext=(Button)findViewById(R.id.next);
        btnNext.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(isTimerOn)
	            			ResetPlayMode();
	            		moveToNextItem();
					}
        });
        btnplay=(Button)findViewById(R.id.playstop);
        btnplay.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				PlayMode();
			}
		});

    }


public void onPause()
{
	// The screen closes below, so its timer, with a task that may still be due, stops for good.
	t.cancel();
	try
	{
		mp.stop();
		mp.release();
		ResetPlayMode();
	}catch (Exception e) {
	}
	super.onPause();
	// Leaving this screen always closes it rather than keeping it in the back stack.
	finish(); 
}

/**
 * Wraps at utility.MaxTrail, not ArrayLength. Returns false only when auto play reaches the end.
 * With MaxTrail 5 and index 4, a manual Next shows index 0. Under the timer the index becomes -1
 * with no redraw, and the next Next or Play shows 0; a tap meanwhile plays the last item's sound.
 */
public boolean moveToNextItem()
{
		iCurrentObject=iCurrentObject+1;
		if(iCurrentObject>=utility.MaxTrail)
		{	
			if(isTimerOn)
			{
				iCurrentObject=-1;
				return false;
			}
			else iCurrentObject=0;
		}
		setImageView();
		return true;
}

private void moveToPrevItem()
{
		// Going back from index 0 lands on ArrayLength-1, the last entry of the whole set.
		iCurrentObject=iCurrentObject-1;
		if(iCurrentObject<0)
		{
			iCurrentObject=ArrayLength-1;
		}
		setImageView();
}
//play the recorded sound of the current object

private void PlaySound() {

	// Stops and releases the previous player first, so only one sound plays at a time.
	try{
		if(mp!=null)
		{
			mp.stop();mp.release();
		}
		mp=null;
	}catch(Exception e)
	{
		e.printStackTrace();
	}
	

	try {
		 
		 // MediaPlayer.create returns an already prepared player, so start can follow directly.
		 // The sound arrays must be index-aligned with the image arrays.
		 // After auto play reaches the end the index is -1, while the last item still shows.
		 int position=iCurrentObject<0?utility.MaxTrail-1:iCurrentObject;
		 switch(iMode)
		    {
		    	case 0:
		    		mp=MediaPlayer.create(m_ctx,utility.arranimalsounds[position]);	break;
		    	case 1:	
		    		mp=MediaPlayer.create(m_ctx,utility.arrfruitsounds[position]);	break;
		    	case 2: 
		    		mp=MediaPlayer.create(m_ctx,utility.arrvegetablesounds[position]); break;
		    }
	}catch (IllegalStateException e) {
			e.printStackTrace();
	}
	catch (Exception e) {
		e.printStackTrace();
	}
	try {
		mp.start();
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}

}

//toggles moving to the next object automatically

private void PlayMode()
{
	PlaymodeOn=!PlaymodeOn;
	// A cancelled java.util.Timer cannot take new tasks, so each start of play mode builds a fresh
	// one, after cancelling the old one with the first item's task that may still be due.
	if(PlaymodeOn)
	{
		 //start the timer. When the timer elapses (every 3 s) automatically move to next object and display it.
		t.cancel();
		t=new Timer();
		isTimerOn=true;
		btnplay.setBackgroundResource(R.drawable.stop);

        TimerTask scanTask = new TimerTask() {
              public void run() {
                 handler.post(new Runnable() {
                	 public void run() {
                		 try {
                			 if(!moveToNextItem())
                			 	ResetPlayMode();
                		 } catch (Exception e) {
                			 e.printStackTrace();
                		 }
                		
                          }
               });
          }
      	};
     	// The first tick comes after 2 ms, so the next item shows almost at once. Later ticks come
     	// every 3000 ms.
     	t.schedule(scanTask, 2,  3000); 
	}
	else
	{
		//disable timer and set PlaymodeOn as false
		ResetPlayMode();
	}
}

/**
 * PlaymodeOn is cleared even when no timer runs, so the next Play press always starts play mode.
 */
private void ResetPlayMode()
{
	//disable timer and set PlaymodeOn as false
	if(isTimerOn)
   	{
   		t.cancel();isTimerOn=false;
   		btnplay.setBackgroundResource(R.drawable.play);
   	}
    	PlaymodeOn=false;

}

//set the image view to the current iCurrentObject value
private void setImageView()
{
	// iCurrentObject must be a valid index into both the image and label arrays of the mode.
	// moveToNextItem returns before calling this with -1.
	switch (iMode) {
	case 0: currImageID=utility.arranimals[iCurrentObject];
			txtLabel.setText(arrAnimals[iCurrentObject]);	
			objImageView.setImageResource(utility.arranimals[iCurrentObject]);
			PlaySound();
			UtilityAnimation.MyAlphaAnimation(objImageView, this);

			break;
	case 1: currImageID=utility.arrfruits[iCurrentObject];
			txtLabel.setText(arrFruits[iCurrentObject]);	
			objImageView.setImageResource(utility.arrfruits[iCurrentObject]);
			PlaySound();
			UtilityAnimation.scaleanimate(objImageView);
			break;
	case 2:	currImageID=utility.arrvegetables[iCurrentObject];
			txtLabel.setText(arrVegetables[iCurrentObject]);	
			objImageView.setImageResource(utility.arrvegetables[iCurrentObject]);
			UtilityAnimation.setLayoutAnim_slidedownfromtop(objImageView, this ,false);
			PlaySound();
			break;
	default:
		break;
	}
}
class ImageGridAdapter extends BaseAdapter {
	private Context mContext;

	public ImageGridAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return mThumbIds1.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		// Positions 0 to 3 give id 0 and later ones give 1. All four thumbnails therefore share id
		// 0.
		return position<4?0:1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(mContext);
			// Adding 0.5 before the int cast rounds to the nearest pixel. At scale 1.5, 80 * 1.5 +
			// 0.5 = 120.5 gives 120.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					(int) (80 * scale + 0.5f), (int) (80 * scale + 0.5f)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setPadding(1, 1, 1, 1);
		} else {
			imageView = (ImageView) convertView;
		}
		
		imageView.setImageResource(mThumbIds1[position]);
		return imageView;
	}

	// references to Button images
	private Integer[] mThumbIds1 = { R.drawable.previous, R.drawable.home,R.drawable.next,R.drawable.play};

}

}
