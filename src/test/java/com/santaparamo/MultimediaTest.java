/*
 * Drives the app's Multimedia screen under Robolectric against a served feed of five records, then
 * checks the Photos grid, the Videos list and what a tap opens. opening serves the feed and one
 * photo, launches the app and picks Multimedia from the drawer; loaded waits for the grid's
 * progress bar to hide, and multimedia chains the two. Each test reads the current screen again
 * after every action.
 */
package com.santaparamo;

import static com.santaparamo.App.launch;
import static com.santaparamo.App.rows;
import static com.santaparamo.App.screen;
import static com.santaparamo.App.serve;
import static com.santaparamo.App.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.Full_Image_VIew;
import com.evmebex.Main_activity;
import com.zalnevan.Video_View;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultimediaTest {

	/**
	 * Base of every image URL in the feed; the full-image test compares the passed ImageLink
	 * against it.
	 */
	static final String MEDIA = "http://www.town-portal.example/media/";

	/** Multimedia from the drawer, once its grid is loaded. */
	static Main_activity multimedia() throws Exception {
		return loaded(opening());
	}

	/** Waits until the grid's load is done. */
	static Main_activity loaded(Main_activity activity) {
		// The grid is checked for null first, since the screen may not have its view yet; the load
		// counts as done once the progress bar in the grid's root view is no longer shown.
		waitUntil(() -> grid(activity) != null && !grid(activity).getRootView().findViewById(R.id.progressBar).isShown());
		return activity;
	}

	/** Multimedia from the drawer, as its load starts. */
	static Main_activity opening() throws Exception {
		// Five records: two complete gallery photos, a gallery photo with no image, an image with
		// no bundle and a video with a title and link. The first test expects three grid rows from
		// them, titled "Puente", "" and "Iglesia".
		serve("www.town-portal.example/webservices/getMultimedia.json", "["
				+ "{\"bundle\":\"media_gallery\",\"image\":\"" + MEDIA + "puente.png\",\"field_foto_title\":\"Puente\"},"
				+ "{\"bundle\":\"media_gallery\",\"field_foto_title\":\"Sin imagen\"},"
				+ "{\"image\":\"" + MEDIA + "x.png\",\"field_foto_title\":\"Sin tipo\"},"
				+ "{\"bundle\":\"video\",\"image\":\"" + MEDIA + "v.png\",\"title\":\"Fiestas\",\"video\":\"http://video.example/watch?v=fiestas\"},"
				+ "{\"bundle\":\"media_gallery\",\"image\":\"" + MEDIA + "iglesia.png\",\"field_foto_title\":\"Iglesia\"}]");
		// Only puente.png gets image bytes, a 5 by 4 image, so the full-image test waits on that
		// photo.
		serve("www.town-portal.example/media/puente.png", App.png(5, 4));
		Main_activity activity = launch();
		App.open(activity, "Multimedia");
		return activity;
	}

	static GridView grid(Main_activity activity) {
		return (GridView) screen(activity).getView().findViewById(R.id.grid_image);
	}

	@Test
	public void thePhotosTabShowsTheGalleryItemsAndSkipsIncompleteOnes() throws Exception {
		Main_activity activity = multimedia();
		ViewGroup tabs = (ViewGroup) screen(activity).getView().findViewById(R.id.tabs);
		assertEquals("Fotos", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("Videos", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals(asList("Puente", "", "Iglesia"), rows(grid(activity), R.id.title));
	}

	@Test
	public void aPhotoOpensWholeWithItsTitle() throws Exception {
		Main_activity activity = multimedia();
		App.tap(grid(activity), 0);
		assertTrue(screen(activity) instanceof Full_Image_VIew);
		assertEquals("Puente", ((TextView) screen(activity).getView().findViewById(R.id.title)).getText().toString());
		assertEquals(MEDIA + "puente.png", screen(activity).getArguments().getString("ImageLink"));
		ImageView photo = (ImageView) screen(activity).getView().findViewById(R.id.image_details);
		waitUntil(() -> photo.getDrawable() != null);
	}

	@Test
	public void theVideosTabListsTheVideosAndATapOffersToPlayOne() throws Exception {
		Main_activity activity = multimedia();
		ViewGroup tabs = (ViewGroup) screen(activity).getView().findViewById(R.id.tabs);
		tabs.getChildAt(1).performClick();
		App.idle();
		assertEquals(asList("Fiestas"), rows(Video_View.listView, R.id.title));

		// The row for position 0 is built straight from the adapter, and a click on its image
		// should start a chooser wrapping an intent whose data is the video link.
		Video_View.listView.getAdapter().getView(0, null, Video_View.listView).findViewById(R.id.imageView).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent play = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://video.example/watch?v=fiestas", play.getDataString());
	}

	@Test
	public void theVideosTabChosenDuringTheLoadKeepsItsListUntilChosenAgain() throws Exception {
		CountDownLatch loading = new CountDownLatch(1);
		// execute() uses AsyncTask's serial executor, so this task, blocked on the latch until
		// countDown below, holds back any later task sent through execute() while the Videos tab
		// is chosen.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... nothing) {
				try {
					loading.await();
				} catch (InterruptedException e) {
					// An interrupt fails the test instead of letting the task return early.
					throw new AssertionError(e);
				}
				return null;
			}
		}.execute();
		Main_activity activity = opening();
		ViewGroup tabs = (ViewGroup) screen(activity).getView().findViewById(R.id.tabs);
		tabs.getChildAt(1).performClick();
		App.idle();
		loading.countDown();
		loaded(activity);
		// After the load ends, the list's count must equal its adapter's, so the list has taken in
		// the loaded data.
		assertEquals(Video_View.listView.getCount(), Video_View.listView.getAdapter().getCount());
		// Choosing Photos and then Videos again must still show the single video row.
		tabs.getChildAt(0).performClick();
		tabs.getChildAt(1).performClick();
		App.idle();
		assertEquals(asList("Fiestas"), rows(Video_View.listView, R.id.title));
	}
}
