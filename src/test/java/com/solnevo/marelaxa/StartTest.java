package com.solnevo.marelaxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does: the package's launch intent, then the activity that
 * the manifest names in it. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** One touch event at (x, y) of the window, as the screen delivers it. */
	static void touch(Activity activity, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void launcherOpensTheFullScreenStartScreen() throws Exception {
		Activity start = launch();

		assertTrue(start instanceof marelax);
		assertTrue(start.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ImageView image = start.findViewById(R.id.imageView1);
		assertTrue(image.isShown());
		assertEquals(R.drawable.cargando, shadowOf(image.getBackground()).getCreatedFromResId());
		assertEquals(AudioManager.STREAM_MUSIC, start.getVolumeControlStream());
	}
}
