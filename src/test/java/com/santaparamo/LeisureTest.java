/*
 * Checks the Turismo screens: places and a banner list are served, the drawer item is opened, the
 * app waits for the banners, a category button is tapped and the list is read. It then follows a
 * place into its detail, map and web page, and checks which detail buttons are enabled and what
 * happens when the service fails. Tests share the static places, list and map helpers, which
 * always read the screen currently shown.
 */
package com.santaparamo;

import static com.santaparamo.App.click;
import static com.santaparamo.App.launch;
import static com.santaparamo.App.rows;
import static com.santaparamo.App.screen;
import static com.santaparamo.App.serve;
import static com.santaparamo.App.tap;
import static com.santaparamo.App.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.Main_activity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.zalnevan.Enlance_Fragment;
import com.zalnevan.NewActivities;
import com.zalnevan.Ocio_Detail_Fragment;
import com.zalnevan.Ocio_map;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LeisureTest {

	/**
	 * Four places: Casa Pepe, category "2", has every field and an HTML description; Mesón, also
	 * "2", has "null" phone and web, an empty email and no video; Museo is category "1"; Fiesta
	 * Mayor, category "5", has no coordinates.
	 */
	static final String PLACES = "[{\"nid\":1,\"title\":\"Casa Pepe\",\"description\":\"<b>Cocina</b> local\","
			+ "\"category\":\"2\",\"latitude\":42.5,\"longitude\":-3.25,\"image\":\"http://www.town-portal.example/img/pepe.png\","
			+ "\"phone\":\"900100200\",\"email\":\"pepe@example.org\",\"web\":\"http://casapepe.example/\","
			+ "\"video\":\"http://video.example/watch?v=pepe\"},"
			+ "{\"nid\":2,\"title\":\"Mesón\",\"description\":\"Asados\",\"category\":\"2\",\"latitude\":42,"
			+ "\"longitude\":-3,\"image\":\"http://www.town-portal.example/img/meson.png\",\"phone\":\"null\",\"email\":\"\","
			+ "\"web\":\"null\"},"
			+ "{\"nid\":3,\"title\":\"Museo\",\"description\":\"Arte\",\"category\":\"1\",\"latitude\":42,"
			+ "\"longitude\":-3,\"image\":\"http://www.town-portal.example/img/museo.png\"},"
			+ "{\"nid\":4,\"title\":\"Fiesta Mayor\",\"description\":\"Agosto\",\"category\":\"5\","
			+ "\"image\":\"http://www.town-portal.example/img/fiesta.png\"}]";

	@Before
	public void serveTheTown() throws Exception {
		serve("www.town.example/webservices/getBanners.json",
				"[{\"banner\":\"http://www.town.example/banners/leisure.png\",\"link\":\"http://www.town.example/\"}]");
		// The banner image is a 7 by 3 PNG, so its aspect ratio can be checked after scaling.
		serve("www.town.example/banners/leisure.png", App.png(7, 3));
		serve("www.town-portal.example/webservices/getOcio.json", PLACES);
	}

	/** Turismo, then the button placeButton, once the banners are in. */
	static Main_activity places(int placeButton) throws Exception {
		Main_activity activity = launch();
		App.open(activity, "Turismo");
		// The static list is read once, so waiting on it works only if the app adds to that same
		// list object rather than assigning a new one.
		final List<?> banners = ReflectionHelpers.getStaticField(NewActivities.class, "al");
		waitUntil(() -> !banners.isEmpty());
		click(activity, placeButton);
		waitUntil(() -> !screen(activity).getView().findViewById(R.id.progressBar).isShown());
		return activity;
	}

	static ListView list(Main_activity activity) {
		return (ListView) screen(activity).getView().findViewById(R.id.listView1);
	}

	static GoogleMap map(Main_activity activity) {
		// A one-element array carries the map out of the callback, since the anonymous class can
		// only capture final locals; if the callback has not run by the end of the idle, null is
		// returned.
		final GoogleMap[] map = new GoogleMap[1];
		((MapView) screen(activity).getView().findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				map[0] = googleMap;
			}
		});
		App.idle();
		return map[0];
	}

	@Test
	public void comerListsTheEatingPlacesUnderARotatingBanner() throws Exception {
		Main_activity activity = places(R.id.comer);
		assertEquals("Turismo", App.header(activity));
		// comer lists category "2" in served order; Museo and Fiesta Mayor are left out.
		assertEquals(asList("Casa Pepe", "Mesón"), rows(list(activity), R.id.text_list));
		ImageView banner = (ImageView) screen(activity).getView().findViewById(R.id.image1);
		// the 7 by 3 banner, scaled into the view
		waitUntil(() -> banner.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() * 3
						== ((BitmapDrawable) banner.getDrawable()).getBitmap().getHeight() * 7);
	}

	@Test
	public void aPlaceOpensItsDetailWithTheButtonsItsDataAllows() throws Exception {
		Main_activity activity = places(R.id.comer);
		tap(list(activity), 0);
		assertTrue(screen(activity) instanceof Ocio_Detail_Fragment);
		View detail = screen(activity).getView();
		assertEquals("Casa Pepe", ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
		// The description "<b>Cocina</b> local" is expected as plain text, with its tags removed.
		assertEquals("Cocina local", ((TextView) detail.findViewById(R.id.textView2)).getText().toString());
		// Casa Pepe has phone, email, web and video, and all four buttons are expected enabled.
		for (int button : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button5 }) {
			assertTrue(detail.findViewById(button).isEnabled());
		}

		activity.onBackPressed();
		App.idle();
		tap(list(activity), 1);
		detail = screen(activity).getView();
		assertEquals("Mesón", ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
		// Mesón's literal "null" strings, its empty email and its missing video must each count as
		// absent, leaving all four buttons disabled.
		for (int button : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button5 }) {
			assertFalse(detail.findViewById(button).isEnabled());
		}
	}

	@Test
	public void theDetailShowsThePlaceOnItsMapAndOpensTheMapAndTheWebPage() throws Exception {
		Main_activity activity = places(R.id.comer);
		tap(list(activity), 0);
		// The detail map is expected to hold exactly one marker at Casa Pepe's coordinates; a
		// delta of 0 means an exact match.
		List<Marker> markers = map(activity).getMarkers();
		assertEquals(1, markers.size());
		assertEquals(42.5, markers.get(0).getPosition().latitude, 0);
		assertEquals(-3.25, markers.get(0).getPosition().longitude, 0);

		// imageView2 opens the full map, where the marker carries the place's title and the camera
		// centres on it.
		click(activity, R.id.imageView2);
		assertTrue(screen(activity) instanceof Ocio_map);
		GoogleMap map = map(activity);
		assertEquals("Casa Pepe", map.getMarkers().get(0).getTitle());
		assertEquals(42.5, map.getMarkers().get(0).getPosition().latitude, 0);
		assertEquals(-3.25, map.getCameraPosition().target.longitude, 0);

		activity.onBackPressed();
		App.idle();
		// button3 is expected to open the place's web field in the web view.
		click(activity, R.id.button3);
		assertTrue(screen(activity) instanceof Enlance_Fragment);
		WebView page = (WebView) screen(activity).getView().findViewById(R.id.webView);
		assertEquals("http://casapepe.example/", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void fiestaListsTheFiestasAndTheirDetailHidesTheMap() throws Exception {
		Main_activity activity = places(R.id.fiesta);
		assertEquals(asList("Fiesta Mayor"), rows(list(activity), R.id.text_list));
		tap(list(activity), 0);
		View detail = screen(activity).getView();
		assertEquals("Fiesta Mayor", ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
		// Fiesta Mayor has no latitude or longitude, so the map and its button are expected hidden
		// and the map has no marker.
		assertFalse(detail.findViewById(R.id.mapView).isShown());
		assertFalse(detail.findViewById(R.id.imageView2).isShown());
		assertTrue(map(activity).getMarkers().isEmpty());
	}

	@Test
	public void aServiceWithoutAnswerOrJsonLeavesAnEmptyList() throws Exception {
		// A body that is not JSON is served first; then the file is deleted so the next launch
		// gets no answer at all. Each case relaunches and is expected to leave the list empty.
		serve("www.town-portal.example/webservices/getOcio.json", "<html>down</html>");
		assertTrue(rows(list(places(R.id.dormir)), R.id.text_list).isEmpty());
		new java.io.File(App.data(), "www.town-portal.example/webservices/getOcio.json").delete();
		assertTrue(rows(list(places(R.id.dormir)), R.id.text_list).isEmpty());
	}
}
