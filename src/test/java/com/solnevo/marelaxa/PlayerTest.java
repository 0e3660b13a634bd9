/*
 * Runs the player screen, fondoActivity, end to end under Robolectric. Before each test the shared
 * MusicPlayer is cleared and the launched start screen is taken past its first three touches. Each
 * test then taps a grid cell and builds the player from the intent the start screen sent. The
 * MediaPlayer shadow's create listener records every player in `players`, so playing() is the
 * newest one. Menu items 1, 2 and 3 act as stop, background and shuffle; shuffle picks on another
 * thread, which shuffle() waits for.
 */
package com.solnevo.marelaxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.ads.AdView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/** The track table of the jobs: audio and background of tracks 1 to 12. */
	static final int[] AUDIO = {0, R.drawable.thesecretplace, R.drawable.farawayplaces, R.drawable.spiritualhigh,
			R.drawable.afterdark, R.drawable.dontthinktwice, R.drawable.dreamofnautilus, R.drawable.meetingspirits,
			R.drawable.onceandagain, R.drawable.couldyoubeloved, R.drawable.rainforestnight, R.drawable.lovereborn,
			R.drawable.ontheroad};
	/**
	 * Indexed by track number like AUDIO, so entry 0 only pads and track 1 reads entry 1.
	 */
	static final int[] BACKGROUND = {0, R.drawable.cuatrob, R.drawable.onceb, R.drawable.nueveb, R.drawable.diezb,
			R.drawable.seisb, R.drawable.dosb, R.drawable.ochob, R.drawable.cincob, R.drawable.tresb, R.drawable.doceb,
			R.drawable.sieteb, R.drawable.unob};

	/**
	 * Shuffle's pick can create a player on another thread while shuffle() polls size() on the
	 * test thread, so the list must take concurrent adds and reads.
	 */
	final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
	Activity start;

	@Before
	public void startAfterTheFirstTouches() throws Exception {
		// The host's part: the placeholder tones are one second long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Each player the code creates is appended, so creation order is kept and the last entry
		// is the newest.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// A fresh process: no shared player left from an earlier test.
		ReflectionHelpers.setStaticField(MusicPlayer.class, "instance", null);
		// The first three touch events only show the grid and open nothing, as StartScreenTest
		// checks, so later taps pick tracks.
		start = StartTest.launch();
		for (int i = 0; i < 3; i++) {
			StartTest.touch(start, MotionEvent.ACTION_DOWN, 1, 1);
		}
	}

	/** Picks the track's cell on the start screen and opens the player with the intent it sent. */
	fondoActivity open(int track) {
		// Tracks fill the grid row by row, three to a row: track 5 gives row 4 / 3 = 1 and column
		// 4 % 3 = 1, and track 12 gives row 3, column 2.
		StartScreenTest.touchCell(start, (track - 1) / 3, (track - 1) % 3);
		return opened().get();
	}

	/** The player screen, set up from the intent that the start screen sent. */
	ActivityController<fondoActivity> opened() {
		// getNextStartedActivity() takes the intent off the queue, so each tap allows one call.
		return Robolectric.buildActivity(fondoActivity.class, shadowOf(start).getNextStartedActivity()).setup();
	}

	MediaPlayer playing() {
		// Throws if no player has been created yet.
		return players.get(players.size() - 1);
	}

	static int background(fondoActivity player) {
		ImageView image = player.findViewById(R.id.imagefondo);
		// Gives the drawable resource id the view's background was made from.
		return shadowOf(image.getBackground()).getCreatedFromResId();
	}

	static boolean stopped(MediaPlayer player) {
		return shadowOf(player).getState() == ShadowMediaPlayer.State.STOPPED;
	}

	/** Presses shuffle and waits for its first pick, which comes at once, then shows it. */
	void shuffle(fondoActivity player) throws InterruptedException {
		// Remembers the count so the loop can tell when the pick has made its player.
		int created = players.size();
		shadowOf(player).clickMenuItem(3);
		long deadline = System.currentTimeMillis() + 10000;
		// Keeps waiting while no new player exists or the main looper has nothing queued, for up
		// to 10 seconds. Running out of time does not fail here; the later asserts do.
		while ((players.size() == created || shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		// Runs what the pick posted to the main thread, such as the new background.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playerShowsTheTrackBackgroundAndLoopsItsAudio() {
		MediaPlayer earlier = null;
		for (int track = 1; track <= 12; track++) {
			// Opens each track in turn on top of the previous player screen.
			fondoActivity player = open(track);

			assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
			assertEquals(BACKGROUND[track], background(player));
			assertEquals(AUDIO[track], shadowOf(playing()).getSourceResId());
			assertTrue(playing().isPlaying());
			assertTrue(playing().isLooping());
			if (earlier != null) {
				// The previous track's player is released once the next one starts.
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(earlier).getState());
			}
			earlier = playing();
			ViewGroup layout = player.findViewById(R.id.relativeLayoutFondo);
			// The ad banner is the layout's last child.
			assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
			PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
			assertTrue(lock.isHeld());
			// The wake lock's kind is read from its private field.
			assertEquals(PowerManager.SCREEN_DIM_WAKE_LOCK, (int) ReflectionHelpers.getField(lock, "mFlags"));
		}
	}

	@Test
	public void touchInNoCellOpensThePlayerWithoutMusicAndBackCloses() {
		// The window's corner lies on the grid's edge, in no cell.
		StartTest.touch(start, MotionEvent.ACTION_UP, 0, 0);
		// A touch in no cell still sends an intent, but it creates no player.
		fondoActivity player = opened().get();

		assertTrue(players.isEmpty());
		player.onBackPressed();
		assertTrue(player.isFinishing());
	}

	@Test
	public void homeReleasesTheLockUntilThePlayerIsShownAgain() {
		StartScreenTest.touchCell(start, 0, 0);
		ActivityController<fondoActivity> screen = opened();

		// Pausing then stopping is what leaving for the home screen does.
		screen.pause().stop();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		screen.restart().start().resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void menuHasStopBackgroundAndShuffleIcons() {
		fondoActivity player = open(1);
		player.openOptionsMenu();

		Menu menu = shadowOf(player).getOptionsMenu();
		assertEquals(3, menu.size());
		// Item ids 1 to 3 in menu order carry these icons.
		int[] icons = {R.drawable.menu3, R.drawable.menu1, R.drawable.menu2};
		for (int i = 0; i < 3; i++) {
			assertEquals(i + 1, menu.getItem(i).getItemId());
			assertEquals(icons[i], shadowOf(menu.getItem(i).getIcon()).getCreatedFromResId());
		}
	}

	@Test
	public void stopEndsTheMusicReleasesTheLockAndCloses() {
		fondoActivity player = open(5);
		MediaPlayer music = playing();

		// Item 1 is stop.
		shadowOf(player).clickMenuItem(1);

		assertTrue(stopped(music));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(player.isFinishing());
	}

	@Test
	public void backgroundReleasesTheLockAndKeepsTheMusic() {
		fondoActivity player = open(7);

		// Item 2 is background: the task moves back, and the music goes on.
		shadowOf(player).clickMenuItem(2);

		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(player).isTaskMovedToBack());
		assertTrue(playing().isPlaying());
		assertFalse(player.isFinishing());
	}

	@Test
	public void shufflePlaysARandomTrackAndShowsItsBackgroundUntilStopped() throws Exception {
		fondoActivity player = open(12);

		shuffle(player);

		// The shared MusicPlayer holds the track that shuffle picked.
		int track = MusicPlayer.getInstance(null).getActual();
		assertTrue(track >= 1 && track <= 12);
		assertEquals(AUDIO[track], shadowOf(playing()).getSourceResId());
		assertTrue(playing().isPlaying());
		assertEquals(BACKGROUND[track], background(player));

		// A second press starts no second loop.
		int created = players.size();
		shadowOf(player).clickMenuItem(3);
		// Gives a second shuffle loop time to create a player if one were started.
		Thread.sleep(500);
		assertEquals(created, players.size());

		shadowOf(player).clickMenuItem(1);
		// Stop also ends the shuffle thread.
		assertFalse(player.randomThread.isActive());
		assertTrue(stopped(playing()));
	}

	@Test
	public void backStopsShuffleAndMusicReleasesTheLockAndCloses() throws Exception {
		fondoActivity player = open(3);
		shuffle(player);

		// A back key press is a down event followed by an up event.
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertFalse(player.randomThread.isActive());
		assertTrue(stopped(playing()));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(player.isFinishing());
	}
}
