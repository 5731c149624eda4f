/*
 * Checks Main_activity: the launcher intent and drawer at start, intent actions that pick a first
 * screen, opening and closing the drawer by button, item and swipe, screens with a header only or
 * a web page, switching the language, routing activity results to fragments, the back stack, and
 * the expandable list's listeners. Each test launches its own activity through App, which also
 * starts the proxy.
 */
package com.santaparamo;

import static com.santaparamo.App.drawer;
import static com.santaparamo.App.header;
import static com.santaparamo.App.item;
import static com.santaparamo.App.launch;
import static com.santaparamo.App.screen;
import static com.santaparamo.App.title;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.evmebex.Main_activity;
import com.reside_menue.ResideMenuItem;
import com.zalnevan.Avisos_Fragment;
import com.zalnevan.Calender_fragment;
import com.zalnevan.Main_Screen;
import com.zalnevan.Main_activityFragment;
import com.zalnevan.Offer_List;
import com.zalnevan.SampleExpandableListFragment;
import com.zalnevan.Wheather_fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheSpanishDrawerAndTheHomeScreenAndAsksForLocation() throws Exception {
		Intent launcher = App.launcherIntent();
		assertEquals(Main_activity.class.getName(), launcher.getComponent().getClassName());
		Main_activity activity = launch(launcher);

		List<String> titles = new ArrayList<String>();
		for (ResideMenuItem item : drawer(activity)) {
			titles.add(title(item));
		}
		// Nineteen items in Spanish, in this order; the last one has a single space as its title.
		assertArrayEquals(new String[] { "Inicio", "Noticias", "Agenda", "Avisos", "Actividades",
				"Incidencias", "Interés", "Consulta Ciudadana", "Plenos", "Mascotas", "Bus", "Turismo",
				"Multimedia", "Enlaces", "Cita Previa", "Tiempo", "S.O.S", "Lector QR", " " },
				titles.toArray());
		assertTrue(screen(activity) instanceof Main_Screen);
		// Starting the activity is expected to ask for fine location and nothing else.
		assertArrayEquals(new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void pushActionsOpenTheirScreens() throws Exception {
		// Each intent action opens one screen with one header; "Ofertas" gives the header "Guía de
		// Empresas", not its own name.
		String[][] pushes = { { "Avisos", "Avisos" }, { "Agenda", "Agenda" }, { "Ofertas", "Guía de Empresas" } };
		Class<?>[] screens = { Avisos_Fragment.class, Calender_fragment.class, Offer_List.class };
		for (int i = 0; i < pushes.length; i++) {
			Main_activity activity = launch(new Intent(pushes[i][0]));
			assertEquals(screens[i], screen(activity).getClass());
			assertEquals(pushes[i][1], header(activity));
		}
		// An action with no match, "Otra", falls back to the home screen.
		assertTrue(screen(launch(new Intent("Otra"))) instanceof Main_Screen);
	}

	@Test
	public void theMenuButtonOpensTheDrawerAndAnItemOpensItsScreen() throws Exception {
		Main_activity activity = launch();
		// The drawer items are already in the view tree before the drawer opens, only hidden.
		ResideMenuItem avisos = item(activity, "Avisos");
		assertFalse(avisos.isShown());
		screen(activity).getView().findViewById(R.id._menu).performClick();
		assertTrue(avisos.isShown());

		avisos.performClick();
		App.idle();
		assertFalse(avisos.isShown());
		assertTrue(screen(activity) instanceof Avisos_Fragment);
		assertEquals("Avisos", header(activity));

		screen(activity).getView().findViewById(R.id._menu).performClick();
		// The " " item closes the drawer but leaves Avisos_Fragment showing.
		item(activity, " ").performClick();
		App.idle();
		assertFalse(avisos.isShown());
		assertTrue(screen(activity) instanceof Avisos_Fragment);
	}

	@Test
	public void aSwipeOpensTheDrawerAndATapOnTheShrunkContentClosesIt() throws Exception {
		Main_activity activity = launch();
		ResideMenuItem inicio = item(activity, "Inicio");
		// a swipe to the left would open the right side, which Main_activity disables
		touch(activity, MotionEvent.ACTION_DOWN, 200, 200);
		touch(activity, MotionEvent.ACTION_MOVE, 60, 205);
		touch(activity, MotionEvent.ACTION_UP, 10, 205);
		assertEquals(1f, activity.findViewById(android.R.id.content).getScaleX(), 0f);

		// Moving from x 10 to 200 is a swipe to the right, which opens the drawer and shows its
		// items.
		touch(activity, MotionEvent.ACTION_DOWN, 10, 200);
		touch(activity, MotionEvent.ACTION_MOVE, 150, 205);
		touch(activity, MotionEvent.ACTION_UP, 200, 205);
		assertTrue(inicio.isShown());

		View content = activity.findViewById(android.R.id.content);
		// A tap 5 pixels from the content's right edge falls on the shrunk content, which closes
		// the drawer and brings the scale back to 1.
		int right = content.getWidth() - 5;
		touch(activity, MotionEvent.ACTION_DOWN, right, 200);
		touch(activity, MotionEvent.ACTION_UP, right, 200);
		assertFalse(inicio.isShown());
		assertEquals(1f, content.getScaleX(), 0f);
	}

	private static void touch(Main_activity activity, int action, float x, float y) {
		// The down and event times are 0; the event goes back to the pool once dispatched, and
		// idling runs whatever the touch posted.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		App.idle();
	}

	@Test
	public void aScreenWithoutContentShowsItsHeader() throws Exception {
		Main_activity activity = launch();
		App.open(activity, "Noticias");
		assertTrue(screen(activity) instanceof Main_activityFragment);
		assertEquals("Noticias", header(activity));
		ImageView image = (ImageView) screen(activity).getView().findViewById(R.id.sub_header_image);
		// The header image is checked by the resource it was created from, not by its pixels.
		assertEquals(R.mipmap.noticias_black, shadowOf(image.getDrawable()).getCreatedFromResId());
		screen(activity).getView().findViewById(R.id._menu).performClick();
		// A header-only screen still has a working menu button.
		assertTrue(item(activity, "Noticias").isShown());
	}

	@Test
	public void tiempoShowsThePageAtItsLink() throws Exception {
		Main_activity activity = launch();
		App.open(activity, "Tiempo");
		assertTrue(screen(activity) instanceof Wheather_fragment);
		assertEquals("Tiempo", header(activity));
		WebView page = (WebView) screen(activity).getView().findViewById(R.id.webView);
		// Tiempo is expected to load the fixed page set as its link argument.
		assertEquals("https://www.facebook.com/examplecouncil?fref=ts", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void checkingALanguageRebuildsTheDrawerInItAndClosesThePopup() throws Exception {
		Main_activity activity = launch();
		activity.showPopup(activity);
		// Checking a language closes the popup and rebuilds the drawer, so index 1 becomes "News".
		activity._english.setChecked(true);
		App.idle();
		assertFalse(activity.popup.isShowing());
		assertEquals("News", title(drawer(activity).get(1)));

		activity.showPopup(activity);
		activity._french.setChecked(true);
		App.idle();
		List<ResideMenuItem> french = drawer(activity);
		// The French drawer keeps all 19 items; five titles are checked by their positions.
		assertEquals(19, french.size());
		assertEquals(asList("Nouvelles", "Ordre du jour", "Activités", "Bus", "Temps"), asList(title(french.get(1)),
				title(french.get(2)), title(french.get(4)), title(french.get(10)), title(french.get(15))));
	}

	/**
	 * Records the request code it receives, so the test can see whether the code came back
	 * unchanged.
	 */
	public static class Asker extends Fragment {
		int answered;

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			answered = requestCode;
		}
	}

	@Test
	public void aResultReachesTheFragmentThatAskedForItWithItsOwnCode() throws Exception {
		Main_activity activity = launch();
		Asker asker = new Asker();
		activity.addFragment(asker, new Bundle());
		App.idle();
		Intent pick = new Intent(Intent.ACTION_PICK);
		// The fragment's request goes through the support library; the result must reach asker
		// with 7 unchanged.
		asker.startActivityForResult(pick, 7);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
		assertEquals(7, asker.answered);
	}

	@Test
	public void backReturnsToTheScreenBeforeAndFinishesFromTheFirst() throws Exception {
		Main_activity activity = launch();
		App.open(activity, "Agenda");
		assertTrue(screen(activity) instanceof Calender_fragment);
		// The first back returns from Agenda to the home screen; a second back on the first screen
		// finishes the activity.
		activity.onBackPressed();
		App.idle();
		assertTrue(screen(activity) instanceof Main_Screen);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		App.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theExpandableListTakesItsListenerFromTheActivity() throws Exception {
		Main_activity activity = launch();
		activity.addFragment(new SampleExpandableListFragment(), new Bundle());
		App.idle();
		ExpandableListView list = (ExpandableListView) screen(activity).getView();
		// The four listener fields are read by their internal names in the framework's
		// ExpandableListView; each must hold the fragment's ExpandableListListener.
		for (String field : new String[] { "mOnGroupClickListener", "mOnChildClickListener",
				"mOnGroupCollapseListener", "mOnGroupExpandListener" }) {
			assertTrue(field, ReflectionHelpers.getField(list, field)
					instanceof SampleExpandableListFragment.ExpandableListListener);
		}
	}
}
