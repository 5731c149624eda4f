/*
 * Loads a list of photo and video items from a web service and shows them in a grid. onCreateView
 * creates empty lists and starts BackgroundTask. The task's doInBackground calls getjson, which
 * appends one entry per JSON item. Its onPostExecute then moves the loaded video and title lists
 * into the static fields and binds the grid through ImageAdapter. A tap on a cell reads that
 * cell's hidden text views and either opens the video link in an outside player or replaces the
 * main fragment with Full_Image_VIew.
 */
package com.zalnevan;

import EvbeTro.FragmentLifecycle;
import EvbeTro.ImageAdapter;
import EvbeTro.ImageDownloaderTask;

import PelneLor.CircleProgressBar;
import PelneLor.JSONParser;
import PelneLor.JSONParser_Array;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.Full_Image_VIew;
import com.santaparamo.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Multemedia_Fragments extends Fragment implements FragmentLifecycle {

	/**
	 * Multimedia_Tab reads these for its Videos page. onCreateView sets them to empty lists and
	 * onPostExecute replaces them with the loaded ones, so a reader before the load ends sees
	 * empty lists.
	 */
	public static ArrayList<String> aVideoLink, video_title;
	public static ArrayList<String> aTitle;
	/**
	 * What getjson reads, off the main thread, for the three static lists. onPostExecute hands
	 * them over, so no list that a screen shows changes under it.
	 */
	ArrayList<String> loadedVideoLink, loadedVideoTitle, loadedTitle;
	/**
	 * getjson adds a null slot for each item, which keeps this list the same length as aType,
	 * aTitle and aImageLink.
	 */
	ArrayList<Bitmap> aBitmap_img;
	CircleProgressBar _progressBar;
	/**
	 * aType and aImageLink gain one entry per item, while aTypeImageUrl gains only the image of
	 * items whose bundle is media_gallery.
	 */
	ArrayList<String> aType, aTypeImageUrl, aImageLink;
	String type;
	String image_Title = "";
	String image_name, link;
	GridView image_Grid;
	ImageAdapter imageAdapter;
	public ImageDownloaderTask download;
	PopupWindow popup;
	TextView textView_notbar;
	String video_Link;
	boolean italian = false;
	List<NameValuePair> param = new ArrayList<NameValuePair>();
	JSONParser jParsor = new JSONParser();
	int eglish_check = 0;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.multimedia, container, false);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		_progressBar = view
				.findViewById(R.id.progressBar);
		_progressBar.setColorSchemeResources(android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		image_Grid = view.findViewById(R.id.grid_image);
		aBitmap_img = new ArrayList<Bitmap>();
		aType = new ArrayList<String>();
		aTypeImageUrl = new ArrayList<String>();
		aTitle = new ArrayList<String>();
		aVideoLink = new ArrayList<String>();
		aImageLink = new ArrayList<String>();
		video_title = new ArrayList<String>();
		download = new ImageDownloaderTask(getActivity());

		// The lists above must exist before this starts, because getjson appends to them from the
		// background thread.
		new BackgroundTask().execute("");

		image_Grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The values come from the tapped cell's views, so ImageAdapter's item layout must
				// carry these ids.
				TextView tv_type = view.findViewById(R.id.type);
				TextView tv_link = view.findViewById(R.id.video_link);
				TextView tv_title = view.findViewById(R.id.title);
				TextView tv_image_link = view.findViewById(R.id.image_link);
				String type = tv_type.getText().toString();
				// Only a type equal to "video", ignoring case, opens a player; any other type,
				// such as media_gallery, opens the full image screen.
				if (type.equalsIgnoreCase("video")) {

					String link = tv_link.getText().toString();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(link));
					startActivity(Intent.createChooser(i, "Play Video Using"));

				} else {

					String video_Link = tv_link.getText().toString();
					String title =tv_title.getText().toString();
					String image_link =tv_image_link.getText().toString();

					Fragment frag = new Full_Image_VIew();
					Bundle args = new Bundle();
					args.putInt("position", position);
					args.putStringArrayList("imageArrayListUrl", aTypeImageUrl);
					args.putString("Type", type);
					args.putString("VideoLink",video_Link);
					args.putString("Title",title);
					args.putString("ImageLink",image_link);

					frag.setArguments(args);
					getActivity()
							.getSupportFragmentManager()
							.beginTransaction()
							.replace(R.id.main_fragment, frag)
							.addToBackStack(null).commit();
				}

			}
		});
		return view;
	}


	@Override
	public void onPauseFragment() {
		System.out.println("From the ONPause");

	}

	@Override
	public void onResumeFragment() {
		System.out.println("From the ONResume");

	}

	// **************************************************
	// Multemedia Home
	// **************************************************
	void getjson() {
		// Runs on the background thread and blocks on the network call. An exception outside an
		// item, such as a null array failing at length(), is caught below, and the lists keep
		// whatever was added so far.
		try {
			// The static lists are shared with the Videos page, so this load fills lists of its
			// own. The other lists are created fresh in onCreateView before the task starts.
			loadedVideoLink = new ArrayList<String>();
			loadedVideoTitle = new ArrayList<String>();
			loadedTitle = new ArrayList<String>();
			String URL = "http://www.town-portal.example/webservices/getMultimedia.php";
			JSONParser_Array parser = new JSONParser_Array();
			JSONArray resultArray = parser.getJSONFromUrl(URL);
			for (int i = 0; i < resultArray.length(); i++) {
				// Each item has its own catch. A missing "image" or "bundle", or a missing "title"
				// on a non-gallery item, throws before anything is added for that item, so the
				// item is skipped and the lists stay aligned.
				try {
					JSONObject object = resultArray.getJSONObject(i);
					if (object.has("field_foto_title")) {
						image_Title = object.getString("field_foto_title");
					}
					if (object.has("video")) {
						video_Link = object.getString("video");
					}

					image_name = object.getString("image");
					type = object.getString("bundle");
					System.out.println("Image " + image_name);

					// Example: items with bundles media_gallery, video, media_gallery give 2
					// entries in aTypeImageUrl and 1 in each loaded video list. They also give 3
					// entries in aType, loadedTitle, aImageLink and aBitmap_img.
					if (type.equalsIgnoreCase("media_gallery")) {
						aTypeImageUrl.add(image_name);
					} else {
						// For non-gallery items the "title" field overrides any field_foto_title
						// read above, and that title goes into both title lists.
						image_Title = object.getString("title");
						loadedVideoTitle.add(image_Title);
						System.out.println(loadedVideoTitle);
						loadedVideoLink.add(video_Link);
					}

					aBitmap_img.add(null);
					aType.add(type);
					loadedTitle.add(image_Title);
					aImageLink.add(image_name);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class BackgroundTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			getjson();
			// The result is not used; onPostExecute reads the fields that getjson filled.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				// Runs on the main thread, so touching views and the static lists here is allowed.
				aVideoLink = loadedVideoLink;
				video_title = loadedVideoTitle;
				aTitle = loadedTitle;
				// Hides the spinner once the load ends, whether or not any item was read.
				_progressBar.setVisibility(View.GONE);
				// aVideoLink holds only non-gallery items, while the other five lists hold one
				// entry per item.
				imageAdapter = new ImageAdapter(getActivity(), aBitmap_img,
						aType, aVideoLink, aTitle, aImageLink);
				image_Grid.setAdapter(imageAdapter);
			} catch (Exception e) {

			}
		}
	}

}
