package com.santaparamo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evmebex.Main_activity;
import com.reside_menue.ResideMenuItem;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import townportal.TownPortal;

/** Starts the app as its launcher does, and reads what it shows. */
final class App {

	private static File data;

	private App() {
	}

	/** The folder the town-portal stand-in serves, which the app reaches as its proxy. */
	static synchronized File data() throws IOException {
		if (data == null) {
			data = Files.createTempDirectory("portal").toFile();
			new TownPortal(data).useAsProxy();
		}
		return data;
	}

	/** Writes a file that the stand-in serves at http://HOST/PATH, given as "HOST/PATH". */
	static void serve(String hostPath, String content) throws IOException {
		serve(hostPath, content.getBytes(StandardCharsets.UTF_8));
	}

	static void serve(String hostPath, byte[] content) throws IOException {
		File file = new File(data(), hostPath);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
	}

	static Intent launcherIntent() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	static Main_activity launch(Intent intent) throws IOException {
		data();
		Main_activity activity = Robolectric.buildActivity(Main_activity.class, intent).setup().get();
		idle();
		return activity;
	}

	static Main_activity launch() throws IOException {
		return launch(launcherIntent());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper and the background threads run until done holds. */
	static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static Fragment screen(Main_activity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	static String header(Main_activity activity) {
		return ((TextView) screen(activity).getView().findViewById(R.id.textView_notbar)).getText().toString();
	}

	/** The drawer's items, in their order. */
	static List<ResideMenuItem> drawer(Main_activity activity) {
		List<ResideMenuItem> items = new ArrayList<ResideMenuItem>();
		collect(activity.getWindow().getDecorView(), items);
		return items;
	}

	private static void collect(View view, List<ResideMenuItem> items) {
		if (view instanceof ResideMenuItem) {
			items.add((ResideMenuItem) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), items);
			}
		}
	}

	static String title(ResideMenuItem item) {
		return ((TextView) item.getChildAt(1)).getText().toString();
	}

	static ResideMenuItem item(Main_activity activity, String title) {
		for (ResideMenuItem item : drawer(activity)) {
			if (title(item).equals(title)) {
				return item;
			}
		}
		throw new AssertionError("no drawer item " + title);
	}

	/** Taps a drawer item, as the user does: the _menu button, then the item. */
	static void open(Main_activity activity, String title) {
		screen(activity).getView().findViewById(R.id._menu).performClick();
		item(activity, title).performClick();
		idle();
	}

	/** The text of the view textId in each row of the list. */
	static List<String> rows(AdapterView<?> list, int textId) {
		List<String> texts = new ArrayList<String>();
		Adapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			texts.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/** Taps the view id of the screen shown. */
	static void click(Main_activity activity, int id) {
		screen(activity).getView().findViewById(id).performClick();
		idle();
	}

	/** A PNG image of one colour, width by height. */
	static byte[] png(int width, int height) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** Taps row position of the list. */
	static void tap(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}
}
