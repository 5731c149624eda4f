/*
 * Checks the Bus screen: a timetable of trips is served as JSON, the origin and destination
 * spinners are set, and one column of the filtered list is read. The tests cover filtering by
 * direction, keeping the timetable stored by an earlier load when a later one fails, and replacing
 * it on a new load while skipping an incomplete trip.
 */
package com.santaparamo;

import static com.santaparamo.App.launch;
import static com.santaparamo.App.rows;
import static com.santaparamo.App.screen;
import static com.santaparamo.App.serve;
import static com.santaparamo.App.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.evmebex.Main_activity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

	static final String TIMETABLE = "www.town.example/webservices/getBus.json";

	/**
	 * Joins the fields without escaping, so no argument may contain a quote or backslash.
	 */
	static String trip(String day, String from, String to, String leaves, String arrives) {
		return "{\"title\":\"" + day + "\",\"salida\":\"" + from + "\",\"destino\":\"" + to
				+ "\",\"hora_salida\":\"" + leaves + "\",\"hora_llegada\":\"" + arrives + "\"}";
	}

	/** Bus from the drawer; once loaded, the trips from one place to another, as column id shows them. */
	static List<String> trips(String from, String to, int id) throws Exception {
		Main_activity activity = launch();
		App.open(activity, "Bus");
		View bus = screen(activity).getView();
		Spinner salida = bus.findViewById(R.id.spinner_salida);
		Spinner destino = bus.findViewById(R.id.spinner_destino);
		// The spinners get an adapter only once the timetable is loaded, so that is what the wait
		// polls rather than a progress bar.
		waitUntil(() -> salida.getAdapter() != null);
		// getPosition gives -1 for a place name missing from the spinner's entries.
		salida.setSelection(((android.widget.ArrayAdapter<String>) salida.getAdapter()).getPosition(from));
		destino.setSelection(((android.widget.ArrayAdapter<String>) destino.getAdapter()).getPosition(to));
		// Idling runs the selection listeners, which refill the list before its rows are read.
		App.idle();
		return rows((ListView) bus.findViewById(R.id.bus_list), id);
	}

	@Test
	public void choosingAnOriginAndADestinationListsTheTripsBetweenThem() throws Exception {
		serve(TIMETABLE, "[" + trip("Lunes", "Plaza", "Estación", "08:00", "08:20") + ","
				+ trip("Lunes", "Estación", "Plaza", "09:00", "09:20") + ","
				+ trip("Martes", "Plaza", "Estación", "10:00", "10:20") + "]");
		// Plaza to Estación matches the Lunes 08:00 and Martes 10:00 trips in served order; the
		// reverse direction matches one trip, read here by its arrival, 09:20.
		assertEquals(asList("08:00", "10:00"), trips("Plaza", "Estación", R.id.tv_hora));
		assertEquals(asList("09:20"), trips("Estación", "Plaza", R.id.tv_llegada));
	}

	@Test
	public void aFailedLoadKeepsTheTimetableStoredBefore() throws Exception {
		serve(TIMETABLE, "[" + trip("Lunes", "Plaza", "Estación", "08:00", "08:20") + "]");
		trips("Plaza", "Estación", R.id.tv_hora);
		// With the file gone the second launch's load gets no answer, yet the Lunes row from the
		// first launch is still expected, so the timetable has to outlive the activity.
		new File(App.data(), TIMETABLE).delete();
		assertEquals(asList("Lunes"), trips("Plaza", "Estación", R.id.tv_Dia));
	}

	@Test
	public void aLoadReplacesTheTimetableAndSkipsAnIncompleteTrip() throws Exception {
		serve(TIMETABLE, "[" + trip("Lunes", "Plaza", "Estación", "08:00", "08:20") + ","
				+ trip("Martes", "Plaza", "Estación", "10:00", "10:20") + "]");
		trips("Plaza", "Estación", R.id.tv_hora);
		// The Viernes trip has no hora_salida or hora_llegada; the expected 12:00 and 14:00 show
		// it is skipped and that neither earlier trip, 08:00 or 10:00, remains.
		serve(TIMETABLE, "[" + trip("Jueves", "Plaza", "Estación", "12:00", "12:20") + ","
				+ "{\"title\":\"Viernes\",\"salida\":\"Plaza\",\"destino\":\"Estación\"},"
				+ trip("Sábado", "Plaza", "Estación", "14:00", "14:20") + "]");
		assertEquals(asList("12:00", "14:00"), trips("Plaza", "Estación", R.id.tv_hora));
	}
}
