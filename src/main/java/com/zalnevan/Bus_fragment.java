/*
 * Ties two spinners to the timetable held in AppData. BusTask fetches getBus.php off the main
 * thread and stores it, then fills the spinners with the distinct origins and destinations and
 * lists the trips. A change in either spinner rebuilds the list from AppData.
 */
package com.zalnevan;

import EvbeTro.Global_Class;

import PelneLor.AppData;
import PelneLor.BusCustomAdapter;
import PelneLor.JSONParser_Array;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.santaparamo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * The bus timetable under the common header: where to leave from, where to go, and the trips
 * between the two. The timetable is loaded into AppData; when the load fails, the one stored
 * before is shown.
 */
public class Bus_fragment extends Header_Fragment {

	AppData appData;
	Spinner salida, destino;
	ListView list;

	public Bus_fragment() {
		super(R.layout.bus);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// A new AppData is made each time the view is created; the background load, the spinners
		// and showTrips all use this one.
		appData = new AppData(getActivity());
		salida = rootView.findViewById(R.id.spinner_salida);
		destino = rootView.findViewById(R.id.spinner_destino);
		list = rootView.findViewById(R.id.bus_list);
		new BusTask().execute();
		return rootView;
	}

	/** The trips from the chosen origin to the chosen destination. */
	void showTrips() {
		// Either spinner can be empty, before the data arrives or when AppData holds no trips; in
		// that case the list is left as it was.
		if (salida.getSelectedItem() == null || destino.getSelectedItem() == null) {
			return;
		}
		// These are five parallel lists: index i of each holds one field of the same trip, in the
		// order getDestinations returns them.
		ArrayList<String> day = new ArrayList<String>(), from = new ArrayList<String>(),
				to = new ArrayList<String>(), departure = new ArrayList<String>(),
				arrival = new ArrayList<String>();
		for (HashMap<String, String> trip : appData.getDestinations(
				salida.getSelectedItem().toString(), destino.getSelectedItem().toString())) {
			day.add(trip.get(AppData.DAY));
			from.add(trip.get(AppData.SALIDA));
			to.add(trip.get(AppData.DESTINATION));
			departure.add(trip.get(AppData.DEPARTURE_TIME));
			arrival.add(trip.get(AppData.ARRIVAL_TIME));
		}
		list.setAdapter(new BusCustomAdapter(getActivity(), day, from, to, departure, arrival));
	}

	ArrayAdapter<String> places(List<String> names) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	class BusTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			JSONArray trips = new JSONParser_Array().getJSONFromUrl(Global_Class.APP_URL + "getBus.php");
			// A failed fetch stores nothing, so onPostExecute reads whatever AppData already held.
			if (trips != null) {
				appData.insertDataFromJSON(trips);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the main thread after the fetch, so the spinners are filled only once
			// the data is in place.
			salida.setAdapter(places(appData.getDistinctSource()));
			destino.setAdapter(places(appData.getDistinctDestinations()));
			AdapterView.OnItemSelectedListener choice = new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					showTrips();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			};
			salida.setOnItemSelectedListener(choice);
			destino.setOnItemSelectedListener(choice);
			// Shows the trips for the first pair straight away; the listeners call showTrips again
			// on each change.
			showTrips();
		}
	}
}
