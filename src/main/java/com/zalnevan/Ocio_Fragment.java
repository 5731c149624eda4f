package com.zalnevan;

import EvbeTro.Global_Class;

import PelneLor.JSONParser_Array;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evmebex.Main_activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The leisure menu, on NewActivities' screen: its buttons ver, comer, dormir, fiesta and cocktel
 * open the places of Ocio_list with "check" 1 to 5. It loads the banners that Ocio_list rotates
 * into al.
 */
public class Ocio_Fragment extends NewActivities {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		Button[] places = { ver, comer, dormir, fiesta, cocktel };
		for (int i = 0; i < places.length; i++) {
			final int check = i + 1;
			places[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putInt("check", check);
					bundle.putString("category", ((Button) v).getText().toString());
					bundle.putString("title", getArguments().getString("title"));
					bundle.putInt("title_image", getArguments().getInt("title_image"));
					((Main_activity) getActivity()).addFragment(new Ocio_list(), bundle);
				}
			});
		}
		new BannerTask().execute();
		return view;
	}

	/**
	 * Reads getBanners.php, an array of objects with "banner" (an image URL) and "link", and puts
	 * them in place of what al held. A failed load leaves al as it was.
	 */
	class BannerTask extends AsyncTask<Void, Void, ArrayList<banner>> {

		@Override
		protected ArrayList<banner> doInBackground(Void... params) {
			JSONArray banners = new JSONParser_Array().getJSONFromUrl(Global_Class.APP_URL + "getBanners.php");
			if (banners == null) {
				return null;
			}
			ArrayList<banner> loaded = new ArrayList<banner>();
			for (int i = 0; i < banners.length(); i++) {
				JSONObject object = banners.optJSONObject(i);
				if (object != null) {
					loaded.add(new banner(object.optString("banner"), object.optString("link")));
				}
			}
			return loaded;
		}

		@Override
		protected void onPostExecute(ArrayList<banner> loaded) {
			if (loaded != null) {
				al.clear();
				al.addAll(loaded);
			}
		}
	}
}
