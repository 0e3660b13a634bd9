/*
 * Start screen that turns touches into a track choice. The first three touch events only set the
 * image to fondo. From the fourth on, each event's position is matched against a 3 by 4 grid over
 * the window to set the shared player's track number, and lifting the finger opens fondoActivity,
 * which plays that track. The getInstance call in onCreate creates the shared player with this
 * Activity if none exists yet.
 */
package com.solnevo.marelaxa;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class marelax extends Activity {
	 
	PowerManager.WakeLock wl;
	/**
	 * Counts touch events, not taps: a tap delivers at least a down and an up, so the grid can be
	 * live from the second tap.
	 */
	int primertouch=0;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
     
        // The volume keys then change the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        MusicPlayer.getInstance(this); 
	    
    }
    
    public boolean onTouchEvent(MotionEvent event) { 
    	primertouch++;
    	if (primertouch<4){
    		ImageView imar=(ImageView) findViewById(R.id.imageView1);
    		imar.setBackgroundResource(R.drawable.fondo);
    		
    	}
    	else {
    		Window window= getWindow();
    		
    		int anchoVentana=window.getDecorView().getWidth();
    		int altoVentana=window.getDecorView().getHeight(); 
    		
    		// grid of 3 columns by 4 rows
    		int ancho=anchoVentana/3;
    		// Integer division: on a 480 by 800 window the cells are 160 by 200, so a touch at
    		// x=200, y=250 is column 2, row 2, giving track 5.
    		int alto=altoVentana/4; 
    		

    		
    		//FILA 1 IMAGE 1	
    		if((event.getX()>0)&&(event.getX()<ancho)&&(event.getY()>0)&&(event.getY()<alto)){
    			MusicPlayer.getInstance(this).setActual(1); 
    		}
    		
    		//FILA 1 IMAGE 2
    		if((event.getX()>ancho)&&(event.getX()<ancho*2)&&(event.getY()>0)&&(event.getY()<alto)){
    			MusicPlayer.getInstance(this).setActual(2); 
    		}
    		
    		//FILA1 IMAGE 3
    		if((event.getX()>ancho*2)&&(event.getX()<ancho*3)&&(event.getY()>0)&&(event.getY()<alto)){
    			MusicPlayer.getInstance(this).setActual(3); 
    		}
    		
    		//FILA 2 IMAGE 1
    		if((event.getX()>0)&&(event.getX()<ancho)&&(event.getY()>alto)&&(event.getY()<alto*2)){
    			MusicPlayer.getInstance(this).setActual(4); 
    		}
    		
    		//FILA 2 IMAGE 2
    		if((event.getX()>ancho)&&(event.getX()<ancho*2)&&(event.getY()>alto)&&(event.getY()<alto*2)){
    			MusicPlayer.getInstance(this).setActual(5); 
    		}
    		
    		//FILA2 IMAGE 3
    		if((event.getX()>ancho*2)&&(event.getX()<ancho*3)&&(event.getY()>alto)&&(event.getY()<alto*2)){
    			MusicPlayer.getInstance(this).setActual(6); 
    		}
    		
    		
    		//FILA 3 IMAGE 1
    		if((event.getX()>0)&&(event.getX()<ancho)&&(event.getY()>alto*2)&&(event.getY()<alto*3)){
    			MusicPlayer.getInstance(this).setActual(7); 
    		}
    		
    		//FILA 3 IMAGE 2
    		if((event.getX()>ancho)&&(event.getX()<ancho*2)&&(event.getY()>alto*2)&&(event.getY()<alto*3)){
    			MusicPlayer.getInstance(this).setActual(8); 
    		}
    		
    		//FILA3 IMAGE 3
    		if((event.getX()>ancho*2)&&(event.getX()<ancho*3)&&(event.getY()>alto*2)&&(event.getY()<alto*3)){
    			MusicPlayer.getInstance(this).setActual(9); 
    		}

    		//FILA 4 IMAGE 1
    		if((event.getX()>0)&&(event.getX()<ancho)&&(event.getY()>alto*3)&&(event.getY()<alto*4)){
    			// Pixels lost to integer division fall outside every cell: with a width of 481,
    			// ancho*3 is 480, so x=480.5 matches nothing.
    			MusicPlayer.getInstance(this).setActual(10); 
    		}
    		
    		//FILA 4 IMAGE 2
    		if((event.getX()>ancho)&&(event.getX()<ancho*2)&&(event.getY()>alto*3)&&(event.getY()<alto*4)){
    			MusicPlayer.getInstance(this).setActual(11); 
    		}
    		
    		//FILA4 IMAGE 3
    		if((event.getX()>ancho*2)&&(event.getX()<ancho*3)&&(event.getY()>alto*3)&&(event.getY()<alto*4)){
    			MusicPlayer.getInstance(this).setActual(12);
    		}	
    	
    		// Opened when a touch after the third is lifted, once a tap, even when no cell matched.
    		if (event.getAction() == MotionEvent.ACTION_UP) {
    			Intent intent = new Intent(this, fondoActivity.class); 
    			startActivity(intent); 
    		}
    	
    	}
    	
    	// Consuming every event keeps the move and up events of the same gesture coming to this
    	// method.
    	return true;
    }
    
    
}
