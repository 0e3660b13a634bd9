/*
 * While active, picks a random track every two minutes, stores it in the shared player and asks
 * the given fondoActivity to redraw; setActive(false) ends the loop after its current sleep.
 */
package com.solnevo.marelaxa;

public class RandomThread implements Runnable{
	private fondoActivity myActivity;
	private boolean active = false;

	@Override
	public void run() {
		try {
			while(this.active == true) {
				int aleatorio = (int) ((Math.random()*12)+1);
			 	MusicPlayer.getInstance(null).setActual(aleatorio);
			 	myActivity.recargar(); 
				Thread.sleep(120000);  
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
