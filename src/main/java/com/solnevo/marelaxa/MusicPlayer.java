/*
 * Keeps one shared player that loops a single track, chosen by a number from 1 to 12. Callers
 * first store the number with setActual, then playCancion replaces any current player with a new
 * one for that track, and parar stops it. Only the first getInstance call's Activity is kept for
 * loading audio, so later callers may pass null.
 */
package com.solnevo.marelaxa;

import android.app.Activity;
import android.media.MediaPlayer;

public class MusicPlayer {
	
	/**
	 * Created by the first getInstance call and then shared by every screen and background loop.
	 */
	private static MusicPlayer instance = null;
	private Activity actividad; 
	private MediaPlayer mp;
	/**
	 * Selected track number, 0 until setActual is first called; playCancion maps 1 to 12 onto
	 * audio resources.
	 */
	private int actual; 
	
	/**
	 * Lazy singleton: once an instance exists the argument is ignored, which is why the background
	 * loops can pass null.
	 */
	public static MusicPlayer getInstance(Activity actividad) {
		if(instance==null){
			instance=new MusicPlayer(actividad);
		}
		return instance;
	}
	
	public MusicPlayer(Activity actividad) {
		this.actividad=actividad;
	}
	
	public synchronized void playCancion(){ 
		// Stop and release the previous player so its track does not keep playing under the new one.
		if(mp!=null){
			mp.stop();
			mp.release();
		}		
		// The same numbers pick the matching background image in fondoActivity, so both tables
		// must change together.
		switch (this.actual) {
		case 1:
			mp=MediaPlayer.create(actividad, R.drawable.thesecretplace); 
			break;
		case 2:
			mp=MediaPlayer.create(actividad, R.drawable.farawayplaces); 
			break;
		case 3:
			mp=MediaPlayer.create(actividad, R.drawable.spiritualhigh); 
			break;
		case 4:
			mp=MediaPlayer.create(actividad, R.drawable.afterdark); 
			break;
		case 5:
			mp=MediaPlayer.create(actividad, R.drawable.dontthinktwice); 
			break; 
		case 6:
			mp=MediaPlayer.create(actividad, R.drawable.dreamofnautilus); 
			break;
		case 7:
			mp=MediaPlayer.create(actividad, R.drawable.meetingspirits); 
			break;
		case 8:
			mp=MediaPlayer.create(actividad, R.drawable.onceandagain); 
			break;
		case 9:
			mp=MediaPlayer.create(actividad, R.drawable.couldyoubeloved); 
			break;
		case 10:
			mp=MediaPlayer.create(actividad, R.drawable.rainforestnight); 
			break;
		case 11:
			mp=MediaPlayer.create(actividad, R.drawable.lovereborn); 
			break;
		case 12:
			mp=MediaPlayer.create(actividad, R.drawable.ontheroad); 
			break;
		}
		if(mp==null){
			// Track 0 (a touch in no cell) has no audio, or the track could not be opened.
			return;
		}
		// Looping keeps the track playing until another track is chosen or parar is called.
		mp.setLooping(true); 
		try {
			if(mp.isPlaying()){
				mp.stop();
			}
			if(!mp.isPlaying()) {
				try {
					 mp.prepare();
				} 
				 catch (Exception e) {
				}
				mp.setLooping(true);
		        mp.start();
		    }
			
		} catch (Exception e) {
		}
			
	
	}
		
	public void setActual(int actual) {
		this.actual = actual;
	}

	public int getActual() {
		return actual;
	}
	
	/**
	 * Stops playback but keeps the player; the next playCancion releases it.
	 */
	public synchronized void parar(){
		if(mp!=null){
			mp.stop(); 
		}
	}
}
