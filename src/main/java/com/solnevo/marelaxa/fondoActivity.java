/*
 * Full-screen playback screen: on creation it shows the background image for the selected track,
 * starts that track, adds a banner ad and keeps the screen awake with a wake lock. Its menu stops
 * and closes, sends the app to the background, or starts a loop on another thread that picks,
 * plays and shows a random track every two minutes. The track number lives in the shared
 * MusicPlayer, so onCreate and recargar read it from there. Background threads reach the views
 * only by posting mUpdateResults to mHandler.
 */
package com.solnevo.marelaxa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class fondoActivity extends Activity {
	PowerManager pm;
	PowerManager.WakeLock wl;
	
	/**
	 * Its active flag is the only way to stop the shuffle loop; the stop option and Back clear it.
	 */
	public RandomThread2 randomThread = null;
	
	/**
	 * Created with the activity on the UI thread, so runnables posted to it run there.
	 */
	final Handler mHandler = new Handler(); 
	final Runnable mUpdateResults = new Runnable() {
			public void run() {
				recargar();
			}
	};
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.fondo);
	    
	    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
    	RelativeLayout layout =(RelativeLayout)findViewById(R.id.relativeLayoutFondo);
    	layout.addView(adView);
    	adView.loadAd(new AdRequest());
	    
    	pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Held from creation and taken again on resume. It is released on pause, by the menu's stop
        // and background options or by Back.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        wl.acquire();
        
        randomThread = new RandomThread2();
		randomThread.setMyActivity(this); 
		// Created idle; the loop runs only after the third menu option.
		randomThread.setActive(false);
        
        int actual;
        // This call also creates the shared player, with this screen as its Activity, if none
        // exists yet.
        actual=MusicPlayer.getInstance(this).getActual();
        ImageView imag=(ImageView) findViewById(R.id.imagefondo);
        // Same number-to-image table as recargar; a number outside 1 to 12 leaves the layout's own
        // background.
        switch (actual) {
		case 1:
			imag.setBackgroundResource(R.drawable.cuatrob);
			break;
		case 2:
			imag.setBackgroundResource(R.drawable.onceb);
			break;
		case 3:
			imag.setBackgroundResource(R.drawable.nueveb);
			break;
		case 4:
			imag.setBackgroundResource(R.drawable.diezb);
			break;
		case 5:
			imag.setBackgroundResource(R.drawable.seisb);
			break;
		case 6:
			imag.setBackgroundResource(R.drawable.dosb);
			break;
		case 7:
			imag.setBackgroundResource(R.drawable.ochob);
			break;
		case 8:
			imag.setBackgroundResource(R.drawable.cincob);
			break;
		case 9:
			imag.setBackgroundResource(R.drawable.tresb);
			break;
		case 10:
			imag.setBackgroundResource(R.drawable.doceb);
			break;
		case 11:
			imag.setBackgroundResource(R.drawable.sieteb);
			break;
		case 12:
			imag.setBackgroundResource(R.drawable.unob);
			break;
		}
        // The track starts after its image is set and loops until another track or parar.
        MusicPlayer.getInstance(this).playCancion();
	    
	}
	
	/**
	 * Waits two minutes on a new thread, then posts one redraw to the UI thread; it does not
	 * change the track.
	 */
	protected void hiloCambiarVista(){
	    Thread t = new Thread() {
	         public void run() {
	             try {
	                 sleep(120000); 
	             } catch (InterruptedException e) {
	                 e.printStackTrace();
	             }
	             mHandler.post(mUpdateResults);
	         }
	  };
	  t.start();
	}
	
	/**
	 * Touches a view, so it must run on the UI thread. It only changes the image, and the track is
	 * started elsewhere.
	 */
	public void recargar(){
		int actual;
        actual=MusicPlayer.getInstance(this).getActual();
        ImageView imag=(ImageView) findViewById(R.id.imagefondo);
        switch (actual) {
		case 1:
			imag.setBackgroundResource(R.drawable.cuatrob);
			break;
		case 2:
			imag.setBackgroundResource(R.drawable.onceb);
			break;
		case 3:
			imag.setBackgroundResource(R.drawable.nueveb);
			break;
		case 4:
			imag.setBackgroundResource(R.drawable.diezb);
			break;
		case 5:
			imag.setBackgroundResource(R.drawable.seisb);
			break;
		case 6:
			imag.setBackgroundResource(R.drawable.dosb);
			break;
		case 7:
			imag.setBackgroundResource(R.drawable.ochob);
			break;
		case 8:
			imag.setBackgroundResource(R.drawable.cincob);
			break;
		case 9:
			imag.setBackgroundResource(R.drawable.tresb);
			break;
		case 10:
			imag.setBackgroundResource(R.drawable.doceb);
			break;
		case 11:
			imag.setBackgroundResource(R.drawable.sieteb);
			break;
		case 12:
			imag.setBackgroundResource(R.drawable.unob);
			break;
		}

	}
	
	@Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    // Item ids 1 to 3 are the cases handled in onOptionsItemSelected; titles are empty, so
	    // only the icons show.
	    menu.add(0, 1, 0, "").setIcon(R.drawable.menu3);
	    menu.add(0, 2, 0, "").setIcon(R.drawable.menu1);
	    menu.add(0, 3, 0, "").setIcon(R.drawable.menu2);
	    return true;
	  }
	  
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case 1:
	    	// Clearing the flag ends the shuffle loop at its next check, after its sleep.
	    	randomThread.setActive(false);
	    	MusicPlayer.getInstance(this).parar(); 
	    	if (wl.isHeld()) {
	    		wl.release();
	    	}
	      finish();
	      break;
	    case 2:	
	    	if (wl.isHeld()) {
	    		wl.release(); 
	    	}
	    	// Music keeps playing in the background; only the wake lock is dropped.
	    	moveTaskToBack(true);
	      break; 
	    case 3:
	    	// One loop at a time: a press while it runs starts no other thread.
	    	if (!randomThread.isActive()) {
	    		randomThread.setActive(true);
	    		new Thread(randomThread).start(); 
	    	}
	    	break;	
	    	
	      } 
	    return false;  	
	}
	  @Override
	  protected void onResume() {
	    super.onResume();
	    // The isHeld guards keep acquire and release paired, since the lock may be held from
	    // onCreate or already released by the menu.
	    if (!wl.isHeld()) {
	    	wl.acquire();
	    }
	  }

	  @Override
	  protected void onPause() {
	    super.onPause();
	    // Leaving the screen, by Home too, lets the screen sleep again.
	    if (wl.isHeld()) {
	    	wl.release();
	    }
	  }

	  @Override 
	  public void onBackPressed() {
		randomThread.setActive(false);
	  	MusicPlayer.getInstance(this).parar(); 
	  	if (wl.isHeld()) {
	  		wl.release();
	  	}
	    finish();
	    super.onBackPressed();
	    
	  }
	  
	  /**
	   * Variant of RandomThread that also starts each chosen track and posts the redraw through
	   * the outer handler instead of calling recargar from this thread.
	   */
	  public class RandomThread2 implements Runnable{
			private fondoActivity myActivity;
			private boolean active = false;

			@Override
			public void run() {
				try {
					while(this.active == true) {
						// Math.random() is in [0,1), so the result is 1 to 12; for example 0.5
						// gives 6 + 1 = 7.
						int aleatorio = (int) ((Math.random()*12)+1);
					 	MusicPlayer.getInstance(null).setActual(aleatorio);
					 	MusicPlayer.getInstance(null).playCancion();
					 	// the image must be changed on the UI thread
					 	mHandler.post(mUpdateResults);
						// About two minutes between tracks; any exception, an interrupt during the
						// sleep included, ends the loop silently.
						Thread.sleep(120001);  
					}
				} catch (Exception e) {
				}
			}

			public void setMyActivity(fondoActivity myActivity) {
				this.myActivity = myActivity;
			}

			public fondoActivity getMyActivity() {
				return myActivity;
			}

			public void setActive(boolean active) {
				this.active = active;
			}

			public boolean isActive() {
				return active;
			}
		}

		
}
