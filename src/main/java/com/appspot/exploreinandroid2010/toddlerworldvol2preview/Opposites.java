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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows a pair of opposites: the first image with its sound, then the second image and sound 3 s
 * later.
 */
public class Opposites extends Activity{
	private MediaPlayer mp;
	ImageView objImageView1;
    ImageView objImageView2;
    ImageView objImageViewHome;
	int iCurrentObject = 0; 
    int ArrayLength = 0;
    Boolean isMute = false;
    Timer t = new Timer();
    /**
     * t drives auto play. t1 only delays the second image of the current pair.
     */
    Timer t1 = new Timer();
    Boolean PlaymodeOn = false;
    Boolean isTimerOn = false;
    Button btnplay;
    RelativeLayout objRel;
    Opposites m_ctx=null;
    final Handler handler=new Handler();
    Boolean IsImageTransitioning=false;
    int counter=1;
    


	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opposites);
    	m_ctx=this;

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
         
        // Set2 and both sound arrays are read by the same index, so they need at least this many
        // entries in matching order.
        ArrayLength=utility.arrOppositesSet1.length;
        objImageView1 = (ImageView)findViewById(R.id.image1);
        objImageView1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				UtilityAnimation.scaleanimate(objImageView1);
				PlaySound(m_ctx,1,iCurrentObject);
			}
		});     
        objImageView2 = (ImageView)findViewById(R.id.image2);
        objImageView2.setOnClickListener(new OnClickListener() {
     	   public void onClick(View v) {
				PlaySound(m_ctx,2,iCurrentObject);
			}
		});
        

        objImageViewHome = (ImageView)findViewById(R.id.imagehome);
        objImageViewHome.setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        			//if this screen is in playmode then set playmode as false so that auto play stops
        			ResetPlayMode();
        			finish();
        	}
        });         

        Button btnBuyFullVersion=(Button)findViewById(R.id.buyfullversion);
		btnBuyFullVersion.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					 Uri uri = Uri.parse("market://details?id=com.appspot.exploreinandroid2010.ToddlerWorldVol2");
					 Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
					 startActivity( myIntent );
				}
		});

        // show the first pair after one second
        TimerTask scanTask = new TimerTask() {
            public void run() {
	            handler.post(new Runnable() {
	            	public void run() {
	            		try {
	            			setImageView(iCurrentObject);  
	            		} catch (Exception e) {
	               			e.printStackTrace();
	            		}
			
	            	}
	            });
			}
      	};
      	// Runs once, 1000 ms after creation, to show the pair at index 0.
      	t.schedule(scanTask,  1000); 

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
	// The screen closes below, so its timers, with a task that may still be due, stop for good.
	t.cancel();t1.cancel();
	try
	{
		mp.stop();
		mp.release();
		ResetPlayMode();
	}catch (Exception e) {
	}
	super.onPause();
	// Leaving this screen always closes it.
	finish(); 
}
    

/**
 * Wraps at utility.MaxTrail. In auto play the end sets -1 and returns false without drawing, and
 * the next Next or Play shows 0; a tap meanwhile plays the last pair's sound.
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
		setImageView(iCurrentObject);
		return true;
}

private void moveToPrevItem()
{
		// Going back from index 0 lands on ArrayLength-1.
		iCurrentObject=iCurrentObject-1;
		if(iCurrentObject<0)
		{
			iCurrentObject=ArrayLength-1;
		}
		setImageView(iCurrentObject);
}
//play the recorded sound of the first (Mode 1) or second (Mode 2) image at the given position

private void PlaySound(Context m_ctx,int Mode,int position) {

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
		 
		 // Mode 1 plays the first image's sound and Mode 2 the second's. After auto play reaches the
		 // end the position is -1, while the last pair still shows.
		 if(position<0)
			 position=utility.MaxTrail-1;
		 switch(Mode)
		    {
		    	case 1:
		    		mp=MediaPlayer.create(m_ctx,utility.arrOppositesSet1Sounds[position]);	break;
		    	case 2:	
		    		mp=MediaPlayer.create(m_ctx,utility.arroppositesSet2Sounds[position]);	break;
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
	if(PlaymodeOn)
	{
		 //start the timer. When the timer elapses (every 7.5 s) automatically move to next object and display it.
		// The old timer goes first, with the first pair's task that may still be due.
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
     	// Every 7500 ms: 3000 ms for the first image alone, then 4500 ms with both images showing.
     	t.schedule(scanTask, 2,  7500); 
	}
	else
	{
		//disable timer and set PlaymodeOn as false
		ResetPlayMode();
	}
}

private void ResetPlayMode()
{
	//disable timer and set PlaymodeOn as false
	if(isTimerOn)
   	{
   		// Cancelling t1 as well stops a pending second image from appearing after play mode ends.
   		t.cancel();t1.cancel();isTimerOn=false;
   		btnplay.setBackgroundResource(R.drawable.play);
   	}
    	PlaymodeOn=false;

}

//show the first image at the given position, then the opposite image after three seconds
private void setImageView(int position)
{
	counter=1;
	PlaySound(m_ctx,1,position);
	// The second image stays hidden until the delayed task reveals it.
	objImageView2.setVisibility(View.INVISIBLE);
	objImageView1.setImageResource(utility.arrOppositesSet1[position]);
	UtilityAnimation.MyAlphaAnimation(objImageView1, this);
	// Cancels the second-image task of the previous pair, so fast Next/Prev presses never show a
	// stale opposite. A new Timer follows because a cancelled one cannot be reused.
	if(t1!=null)
		t1.cancel();
	 t1 = new Timer();
     TimerTask scanTask = new TimerTask() {
         public void run() {
	            handler.post(new Runnable() {
	            	public void run() {
	            		try {
	            			IsImageTransitioning=true;
	            			// Reads iCurrentObject when the task fires. Every caller passes
	            			// iCurrentObject as position, so both name the same pair.
	            			setImageViewSub(iCurrentObject,2);
	            			IsImageTransitioning=false;
	            		} catch (Exception e) {
	               			e.printStackTrace();
	            		}
			
	            	}
	            });
			}
	};
	t1.schedule(scanTask,  3000);
}
private void setImageViewSub(int position,int mode)
{
	objImageView2.setImageResource(utility.arrOppositesSet2[position]);
	objImageView2.setVisibility(View.VISIBLE);
	PlaySound(m_ctx,2,position);
}

}
