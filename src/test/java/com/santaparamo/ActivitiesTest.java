/*
 * Checks the Actividades screen: two JSON lists are served, the drawer item is opened, a category
 * button is tapped, and the rows are read once the progress bar hides. The tests cover which list
 * and category each button shows, a tap opening the detail, and a URL with no answer leaving the
 * list empty.
 */
package com.santaparamo;

import static com.santaparamo.App.click;
import static com.santaparamo.App.launch;
import static com.santaparamo.App.rows;
import static com.santaparamo.App.screen;
import static com.santaparamo.App.serve;
import static com.santaparamo.App.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.Main_activity;
import com.zalnevan.Acitivitias_Fragment;
import com.zalnevan.Frarmesia_Fragment;
import com.zalnevan.Ocio_Detail_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

	@Before
	public void serveTheTown() throws Exception {
		// Three activities, two of them in category "1"; Ruta is category "2", so it shows whether
		// a button filters by category.
		serve("www.town-portal.example/webservices/getActivities.json", "["
				+ "{\"nid\":1,\"title\":\"Teatro\",\"description\":\"Sábado\",\"category\":\"1\",\"image\":\"http://www.town-portal.example/img/teatro.png\"},"
				+ "{\"nid\":2,\"title\":\"Concierto\",\"description\":\"Domingo\",\"category\":\"1\"},"
				+ "{\"nid\":3,\"title\":\"Ruta\",\"description\":\"Lunes\",\"category\":\"2\"}]");
		// Hotel Sol is the only business in category "2"; Farmacia's category "4" keeps it out of
		// that button's list.
		serve("www.town-portal.example/webservices/getBusiness.json", "["
				+ "{\"nid\":4,\"title\":\"Hotel Sol\",\"description\":\"Centro\",\"category\":\"2\",\"phone\":\"900\","
				+ "\"latitude\":42.1,\"longitude\":-3.1},"
				+ "{\"nid\":5,\"title\":\"Farmacia\",\"description\":\"Plaza\",\"category\":\"4\"}]");
	}

	/** Actividades, then the button button, once its list is loaded. */
	static ListView list(int button) throws Exception {
		Main_activity activity = launch();
		App.open(activity, "Actividades");
		click(activity, button);
		// A hidden progress bar marks the end of the load; waitUntil polls this for up to 15
		// seconds before failing.
		waitUntil(() -> !screen(activity).getView().findViewById(R.id.progressBar).isShown());
		return (ListView) screen(activity).getView().findViewById(R.id.listView1);
	}

	@Test
	public void viveListsTheActivitiesOfCategoryOne() throws Exception {
		ListView list = list(R.id.vive);
		// vive shows category "1" from the activities list in served order; Ruta, in category "2",
		// is left out.
		assertEquals(asList("Teatro", "Concierto"), rows(list, R.id.text_list));
	}

	@Test
	public void dormirListsTheBusinessesOfCategoryTwoAndATapOpensOne() throws Exception {
		// dormir is expected to read the business list: Hotel Sol appears but Ruta, also category
		// "2", does not.
		ListView list = list(R.id.dormir);
		// The list's context is the activity itself, so the test gets the activity back without
		// launching again.
		Main_activity activity = (Main_activity) list.getContext();
		assertTrue(screen(activity) instanceof Frarmesia_Fragment);
		assertEquals(asList("Hotel Sol"), rows(list, R.id.text_list));
		App.tap(list, 0);
		assertTrue(screen(activity) instanceof Ocio_Detail_Fragment);
		assertEquals("Hotel Sol", ((TextView) screen(activity).getView().findViewById(R.id.textView1)).getText().toString());
		// button1 is expected to be enabled for this entry, which has a phone and coordinates.
		assertTrue(screen(activity).getView().findViewById(R.id.button1).isEnabled());
	}

	@Test
	public void aUrlWithoutAnswerLeavesAnEmptyList() throws Exception {
		// The fragment is added directly with a URL at which nothing is served, skipping the
		// drawer and its buttons.
		Main_activity activity = launch();
		Bundle bundle = new Bundle();
		bundle.putString("title", "Actividades");
		bundle.putString("url", "http://www.town-portal.example/webservices/getNothing.php");
		activity.addFragment(new Acitivitias_Fragment(), bundle);
		// Idling commits the fragment transaction, so its view exists before the progress bar is
		// looked up.
		App.idle();
		waitUntil(() -> !screen(activity).getView().findViewById(R.id.progressBar).isShown());
		// rows gives an empty list both when the adapter is null and when it has no rows, so
		// either outcome passes.
		assertTrue(rows((ListView) screen(activity).getView().findViewById(R.id.listView1), R.id.text_list).isEmpty());
	}
}
