package com.solnevo.marelaxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/** Touches the middle of a cell of the 3 by 4 grid; row and column count from 0. */
	static void touchCell(Activity start, int row, int column) {
		View window = start.getWindow().getDecorView();
		StartTest.touch(start, (column + 0.5f) * window.getWidth() / 3, (row + 0.5f) * window.getHeight() / 4);
	}

	@Test
	public void firstThreeTouchEventsShowTheGridAndOpenNothing() throws Exception {
		Activity start = StartTest.launch();
		ImageView image = start.findViewById(R.id.imageView1);

		for (int i = 0; i < 3; i++) {
			touchCell(start, 0, 0);
			assertEquals(R.drawable.fondo, shadowOf(image.getBackground()).getCreatedFromResId());
		}
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void laterTouchesPickTheTrackOfTheCellAndOpenThePlayer() throws Exception {
		Activity start = StartTest.launch();
		for (int i = 0; i < 3; i++) {
			StartTest.touch(start, 1, 1);
		}

		touchCell(start, 0, 1);
		assertEquals(2, MusicPlayer.getInstance(null).getActual());
		Intent opened = shadowOf(start).getNextStartedActivity();
		assertEquals(fondoActivity.class.getName(), opened.getComponent().getClassName());

		touchCell(start, 3, 0);
		assertEquals(10, MusicPlayer.getInstance(null).getActual());
		assertEquals(fondoActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
