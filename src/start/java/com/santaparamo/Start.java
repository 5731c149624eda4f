/*
 * Launches whichever activity the manifest marks as launcher under Robolectric with native
 * graphics, with a TownPortal server answering from the stubs/town-portal/sample folder. It then
 * lets the main looper and background threads run for a while, draws the window's decor view into
 * a PNG and prints each visible, non-empty text in view-tree order.
 */
package com.santaparamo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import townportal.TownPortal;

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher intent, with the
 * town-portal stand-in serving its sample folder; writes the screen to target/start.png and
 * prints the texts on it. Run by `mvn -q -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// The proxy has to be in place before the activity is built, so that the requests the app
		// makes while starting are already answered from the sample folder.
		new TownPortal(new File("stubs/town-portal/sample")).useAsProxy();
		Context context = RuntimeEnvironment.getApplication();
		// The activity class comes from the launcher intent rather than a fixed class, so this run
		// follows whatever the manifest declares.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		// Forty rounds of 50 ms looper time give 2 seconds of main-thread time; the 20 ms real
		// sleep in each round lets background loads finish and post their results.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; Bitmap.createBitmap rejects a width or
		// height of 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		OutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen of " + launcher.getComponent().getClassName() + ", drawn in " + png);
		printTexts(screen);
	}

	/**
	 * Depth-first walk in child order; a TextView is not a ViewGroup, so a hidden or empty one is
	 * skipped without descending.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
