/*
 * Drives the start screen's touch handling under Robolectric. The first three touch events leave
 * the fondo background and start nothing. After them, each tap picks the track of the cell it
 * lands in on a grid of 3 columns by 4 rows, records it in the shared MusicPlayer and starts
 * fondoActivity. touchCell() is also used by PlayerTest.
 */
package com.solnevo.marelaxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/** Taps the middle of a cell of the 3 by 4 grid, down then up; row and column count from 0. */
	static void touchCell(Activity start, int row, int column) {
		View window = start.getWindow().getDecorView();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Aims at the cell's middle. For row 0, column 1 this is x = 1.5 × width / 3 = width /
			// 2 and y = height / 8.
			StartTest.touch(start, action, (column + 0.5f) * window.getWidth() / 3, (row + 0.5f) * window.getHeight() / 4);
		}
	}

	@Test
	public void firstThreeTouchEventsShowTheGridAndOpenNothing() throws Exception {
		Activity start = StartTest.launch();
		ImageView image = start.findViewById(R.id.imageView1);

		// A tap's down and up each count.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN}) {
			StartTest.touch(start, action, 50, 50);
			// The background is checked after each of the three events, not just at the end.
			assertEquals(R.drawable.fondo, shadowOf(image.getBackground()).getCreatedFromResId());
		}
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void laterTouchesPickTheTrackOfTheCellAndOpenThePlayer() throws Exception {
		Activity start = StartTest.launch();
		for (int i = 0; i < 3; i++) {
			StartTest.touch(start, MotionEvent.ACTION_DOWN, 1, 1);
		}

		touchCell(start, 0, 1);
		// Tracks number row × 3 + column + 1, so row 0, column 1 is track 2.
		assertEquals(2, MusicPlayer.getInstance(null).getActual());
		Intent opened = shadowOf(start).getNextStartedActivity();
		assertEquals(fondoActivity.class.getName(), opened.getComponent().getClassName());
		// One tap, one player screen.
		assertNull(shadowOf(start).getNextStartedActivity());

		// Row 3, column 0 gives 3 × 3 + 0 + 1 = 10.
		touchCell(start, 3, 0);
		assertEquals(10, MusicPlayer.getInstance(null).getActual());
		assertEquals(fondoActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
