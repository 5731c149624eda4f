/*
 * Shows a list of leisure items for one category, fetched as a JSON array from a web service,
 * beneath a banner that changes every few seconds. The view is inflated only once and kept, so
 * returning from the back stack reuses it. On that first inflation, the banner thread and the
 * ocio_responce task both start. The task fills al in the background and then attaches Adapter.
 * Tapping a row opens Ocio_Detail_Fragment. The shared flag field stops the banner loop when the
 * view is torn down or an item is opened, and lets onCreateView restart it.
 */
package com.zalnevan;

import EvbeTro.Global_Class;
import EvbeTro.ImageDownloaderTask;

import PelneLor.JSONParser_Array;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.Main_activity;
import com.reside_menue.ResideMenu;
import com.santaparamo.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ocio_list extends Fragment {
	ListView lv;
	public ImageDownloaderTask download;

	String category;
	ArrayList<data> al = new ArrayList<data>();
	ArrayList<data> final_al = new ArrayList<data>();
	/**
	 * Category selector taken from the "check" argument. It stays 0 when the argument is absent or
	 * 0, which sends the task to its default branch.
	 */
	int check = 0;
	/**
	 * Cleared to stop the banner loop between iterations. It is also cleared by the loop itself
	 * when it finishes, so a later onCreateView can start a fresh thread.
	 */
	boolean flag = true;
	JSONParser_Array jParsor = new JSONParser_Array();
	JSONArray jArray;
	TextView textView_notbar;
	ImageView iv;
	int bannerIndex;
	View rootView = null;
	/**
	 * Sent to the detail fragment as "type". It is "fiesta" only for check 4 and empty for checks
	 * 1, 2, 3 and 5.
	 */
	String status;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView outlives onDestroyView, so a non-null value means the fragment is being shown
		// again and must not refetch or reinflate.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.ocio_list, container, false);
			iv = rootView.findViewById(R.id.image1);
			Bundle bundle = getArguments();
			// getArguments() must be non-null here. bundle.getInt returns 0 for a missing key, so
			// the check keeps the field defaults in that case.
			if (bundle.getInt("check") != 0) {

				check = bundle.getInt("check");
				category = bundle.getString("category");

			}
			textView_notbar = rootView
					.findViewById(R.id.textView_notbar);
			textView_notbar.setTypeface(Global_Class.getFontLight(getActivity()));
			if (getArguments().getString("title") != null) {
				textView_notbar.setText(getArguments().getString("title"));
				((ImageView) rootView.findViewById(R.id.sub_header_image))
						.setImageResource(getArguments().getInt("title_image"));
			}
			rootView.findViewById(R.id._menu).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							((Main_activity) Ocio_list.this.getActivity())
									.getResideMenu().openMenu(ResideMenu.DIRECTION_LEFT);

						}
					});


			lv = rootView.findViewById(R.id.listView1);
			runThread();
			TextView tv = rootView.findViewById(R.id.textView1);
			download = new ImageDownloaderTask(getActivity());
			new ocio_responce().execute(null, null, null);
		} else if (!flag) {
			// Back from an item: the banners stopped with the view, so they rotate again.
			flag = true;
			runThread();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// A kept view must be detached from its old container before onCreateView returns it
		// again; otherwise adding it to the new container would fail.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		flag = false;
		super.onDestroyView();
	}


	// Shows a random banner every 3 seconds while the fragment is active
	private void runThread() {
		new Thread() {
			@Override
			public void run() {
				// Runs at most 500 rounds of 3000 ms, which is about 25 minutes, unless flag is
				// cleared first. flag is only tested between rounds, so stopping can lag by up to
				// one sleep.
				for (int i = 0; (i < 500) && (flag); i++) {
					try {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Picks an index inclusively within Ocio_Fragment.al, a list this
								// fragment reads but does not fill. For example, a size of 4 gives
								// randomWithRange(0, 3).
								bannerIndex = randomWithRange(0,
										Ocio_Fragment.al.size() - 1);
								System.out.println(bannerIndex);

								Picasso.with(getActivity())
										.load(Ocio_Fragment.al.get(bannerIndex).banner)
										.fit().centerInside()
										.placeholder(R.mipmap.banner1).into(iv);
								// The listener reads bannerIndex when clicked, not when set, so it
								// opens the link of whichever banner was chosen last.
								iv.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent intent = new Intent(
												Intent.ACTION_VIEW, Uri
												.parse(""
														+ Ocio_Fragment.al
														.get(bannerIndex).link));
										startActivity(intent);

									}
								});

							}
						});
						// Any exception thrown while posting or sleeping is swallowed, and the
						// loop goes on to the next round.
						Thread.sleep(3000);
					} catch (Exception e) {

					}
				}
				flag = false;
			};
		}.start();
	}

	/**
	 * Appends every entry of places whose category equals the given one onto al, copying each
	 * entry. The existing contents of al are not cleared, and the entry's image is passed as the
	 * copy's link_image.
	 */
	public void sort(String category, ArrayList<data> places) {

		for (int j = 0; j < places.size(); j++) {

			if (places.get(j).category.equals(category)) {

				al.add(new data(places.get(j).id, places.get(j).name,
						places.get(j).description, places.get(j).web,
						places.get(j).telephone, places.get(j).email,
						places.get(j).latitude, places.get(j).longitude,
						places.get(j).video, places.get(j).category,
						places.get(j).image, places.get(j).link,
						places.get(j).banner, places.get(j).image));
			}

		}
	}

	/**
	 * Returns an int in [min, max], with both ends included. For example, min 0 and max 4 give
	 * range 5; Math.random()*5 lies in [0, 5), and the cast truncates it to a value from 0 to 4.
	 */
	int randomWithRange(int min, int max) {
		int range = (max - min) + 1;
		return (int) (Math.random() * range) + min;
	}

	/**
	 * Reads the outer al directly. It is only created in onPostExecute, after the background fill
	 * has finished.
	 */
	class Adapter extends BaseAdapter {
		TextView tv1;
		ImageView img;

		@Override
		public int getCount() {
			return al.size();
		}

		@Override
		public Object getItem(int position) {
			return al.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows store their two child views in a Viewhelper tag. Recycled rows take them
			// back from that tag instead of searching the view again.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.ocio_list_design, null);
				tv1 = convertView.findViewById(R.id.text_list);
				img = convertView.findViewById(R.id.imageView1);
				Viewhelper helper = new Viewhelper(tv1, img);
				convertView.setTag(helper);

			} else {
				Viewhelper helper = (Viewhelper) convertView.getTag();
				tv1 = helper.name;
				img = helper.img;

			}

			tv1.setText(al.get(position).name);
			tv1.setTypeface(Global_Class.getFontSemiBold(getActivity()));

			Picasso.with(parent.getContext())
					.load(al.get(position).image).fit()
					.centerInside().placeholder(R.mipmap.nophoto).into(img);


			return convertView;
		}
	}

	public static class Viewhelper {
		TextView name;
		ImageView img;

		public Viewhelper(TextView name, ImageView img) {
			this.name = name;
			this.img = img;
		}
	}

	class ocio_responce extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before the background fill, so the list does not keep items
			// from an earlier run.
			al.clear();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Maps the selector to a category query. Checks 5 and any unmatched value use category
			// 0, checks 1 to 3 use their own number, and check 4 uses category 5. The unmatched
			// branch leaves status as it was.
			if (check == 5) {
				status = "";
				jArray = jParsor
						.getJSONFromUrl("http://www.town-portal.example/webservices/getOcio.php?category=0");

			} else if (check == 1) {
				status = "";
				jArray = jParsor
						.getJSONFromUrl("http://www.town-portal.example/webservices/getOcio.php?category=1");

			} else if (check == 2) {
				status = "";
				jArray = jParsor
						.getJSONFromUrl("http://www.town-portal.example/webservices/getOcio.php?category=2");

			} else if (check == 3) {
				status = "";
				jArray = jParsor
						.getJSONFromUrl("http://www.town-portal.example/webservices/getOcio.php?category=3");

			} else if (check == 4) {
				jArray = jParsor
						.getJSONFromUrl("http://www.town-portal.example/webservices/getOcio.php?category=5");
				status = "fiesta";

			} else {
				jArray = jParsor
						.getJSONFromUrl("http://www.town-portal.example/webservices/getOcio.php?category=0");
			}
			try {
				// Any exception outside the per-item try, including one from jArray itself, ends
				// the loop. The items added so far are kept, and the task still continues to
				// onPostExecute.
				for (int i = 0; i < jArray.length(); i++) {
					try {
					JSONObject obj = jArray.getJSONObject(i);

					int id = obj.getInt("nid");
					String name = obj.getString("title");

					String description = obj.getString("description");

					String web = "";
					if (obj.has("web")) {
						web = obj.getString("web");
					}
					String email = "";
					if (obj.has("email")) {
						email = obj.getString("email");
					}
					String telephone = "";
					if (obj.has("phone")) {
						telephone = obj.getString("phone");
					}
					String video = "";
					if (obj.has("video")) {
						video = obj.getString("video");
					}

					double latitude = 0;
					double longitude = 0;

					// Check 4 items are read without coordinates, so they keep 0 for both latitude
					// and longitude.
					if (check != 4) {
						latitude = obj.getDouble("latitude");
						longitude = obj.getDouble("longitude");
					}

					String category = "";
					if (obj.has("category")) {
						category = obj.getString("category");
					}

					String img = obj.getString("image");

					System.out.println(name);
					// Link and banner are always empty for fetched items, and the image URL
					// doubles as link_image.
					al.add(new data(id, name, description, web, telephone,
							email, latitude, longitude, video, category, img,
							"", "", img));
					} catch (JSONException e) {
						// An incomplete item is skipped, and the items after it are still listed.
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			try {
				rootView.findViewById(R.id.progressBar).setVisibility(
						View.GONE);

				Adapter adapter = new Adapter();
				lv.setAdapter(adapter);

				// The bundle keys, such as "lati", "long" and "desc", must match the keys that
				// Ocio_Detail_Fragment reads.
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

						Bundle bundle = new Bundle();
						bundle.putString("name", al.get(position).name);
						bundle.putString("bitmap", al.get(position).image);
						bundle.putDouble("lati", al.get(position).latitude);
						bundle.putDouble("long", al.get(position).longitude);

						bundle.putString("mail", al.get(position).email);
						bundle.putString("link", al.get(position).link);
						bundle.putString("web", al.get(position).web);
						bundle.putString("phone", al.get(position).telephone);
						bundle.putString("desc", al.get(position).description);
						bundle.putString("video", al.get(position).video);
						bundle.putString("link_image", al.get(position).link_image);
						bundle.putString("title",textView_notbar.getText().toString());
						bundle.putString("type", status);
						bundle.putInt("check", check);
						bundle.putInt("title_image", getArguments()
								.getInt("title_image"));

						Ocio_Detail_Fragment fragment = new Ocio_Detail_Fragment();
						fragment.setArguments(bundle);
						getActivity().getSupportFragmentManager()
								.beginTransaction()
								.replace(R.id.main_fragment, fragment)
								.addToBackStack(null).commit();
						// Stops the banner thread while the detail fragment covers this one. When
						// the user comes back, onCreateView sees flag false and starts a new
						// thread.
						flag = false;

						System.out.println(position);

					}
				});

			} catch (Exception e) {

			}

			super.onPostExecute(result);
		}
	}

	class data {
		int id = 0;
		String description, web, telephone, email, video, category, image,
				link, banner, name, link_image;
		double latitude, longitude;

		/**
		 * The parameter order differs from the field order. The coordinates come before video, and
		 * the last four parameters are image, link, banner and link_image, so callers must pass
		 * them in that order.
		 */
		data(int id, String name, String description, String web,
			 String telephone, String email, double latitude,
			 double longitude, String video, String category, String image,
			 String link, String banner, String link_image) {
			super();
			this.id = id;
			this.name = name;
			this.description = description;
			this.web = web;
			this.telephone = telephone;
			this.email = email;
			this.latitude = latitude;
			this.longitude = longitude;
			this.video = video;
			this.category = category;
			this.image = image;
			this.link = link;
			this.link_image = link_image;
			this.banner = banner;
		}

	}
}
