/*
 * Builds a list screen from a JSON array fetched off the main thread. onCreateView starts
 * ListTask, and ListTask's onPostExecute fills entries, hides the spinner, and sets the adapter
 * and click handler. Adapter reads entries directly, so entries must be filled before the adapter
 * is set. A tap turns the tapped object into the argument bundle of a detail screen.
 */
package com.zalnevan;

import EvbeTro.Global_Class;

import PelneLor.JSONParser_Array;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.Main_activity;
import com.santaparamo.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The entries of the JSON array at the "url" argument (title and image), under the common
 * header. A tap opens the entry in Ocio_Detail_Fragment.
 */
public class Acitivitias_Fragment extends Header_Fragment {

	/**
	 * Holds only the array items that are JSON objects; other items are dropped, so each position
	 * matches its list row.
	 */
	ArrayList<JSONObject> entries = new ArrayList<JSONObject>();
	ListView lv;
	View rootView;

	public Acitivitias_Fragment() {
		super(R.layout.ocio_list);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		lv = rootView.findViewById(R.id.listView1);
		// The arguments must hold "url", and the load starts again each time the view is created.
		new ListTask().execute(getArguments().getString("url"));
		return rootView;
	}

	/** What Ocio_list passes to Ocio_Detail_Fragment, from the entry's keys where present. */
	void openDetail(JSONObject entry) {
		Bundle bundle = new Bundle();
		bundle.putString("name", entry.optString("title"));
		// A missing "image" key gives null here rather than text, and the same holds for
		// link_image.
		bundle.putString("bitmap", entry.optString("image", null));
		// A missing or non-numeric coordinate falls back to 0.
		bundle.putDouble("lati", entry.optDouble("latitude", 0));
		bundle.putDouble("long", entry.optDouble("longitude", 0));
		bundle.putString("mail", entry.optString("email"));
		bundle.putString("link", "");
		bundle.putString("web", entry.optString("web"));
		bundle.putString("phone", entry.optString("phone"));
		bundle.putString("desc", entry.optString("description"));
		bundle.putString("video", entry.optString("video"));
		bundle.putString("link_image", entry.optString("image", null));
		// title, check and title_image are passed on from this screen's own arguments, so the
		// detail screen gets the same header.
		bundle.putString("title", getArguments().getString("title"));
		bundle.putString("type", "");
		bundle.putInt("check", getArguments().getInt("check"));
		bundle.putInt("title_image", getArguments().getInt("title_image"));
		((Main_activity) getActivity()).addFragment(new Ocio_Detail_Fragment(), bundle);
	}

	class ListTask extends AsyncTask<String, Void, JSONArray> {

		@Override
		protected JSONArray doInBackground(String... url) {
			return new JSONParser_Array().getJSONFromUrl(url[0]);
		}

		@Override
		protected void onPostExecute(JSONArray result) {
			entries.clear();
			// A null result from a failed load leaves the list empty instead of failing.
			for (int i = 0; result != null && i < result.length(); i++) {
				if (result.optJSONObject(i) != null) {
					entries.add(result.optJSONObject(i));
				}
			}
			// The spinner is hidden whether or not the load worked.
			rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
			lv.setAdapter(new Adapter());
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					openDetail(entries.get(position));
				}
			});
		}
	}

	class Adapter extends BaseAdapter {

		@Override
		public int getCount() {
			return entries.size();
		}

		@Override
		public Object getItem(int position) {
			return entries.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused: only a missing row is inflated, and the title and image are set
			// again below for every row.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.ocio_list_design, null);
			}
			TextView name = convertView.findViewById(R.id.text_list);
			name.setText(entries.get(position).optString("title"));
			name.setTypeface(Global_Class.getFontSemiBold(getActivity()));
			Picasso.with(parent.getContext())
					.load(entries.get(position).optString("image", null)).fit()
					.centerInside().placeholder(R.mipmap.nophoto)
					.into((ImageView) convertView.findViewById(R.id.imageView1));
			return convertView;
		}
	}
}
