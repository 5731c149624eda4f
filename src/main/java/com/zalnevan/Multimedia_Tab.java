/*
 * Hosts a two-page pager, Fotos and Videos, under a sliding tab strip, with the app's header and
 * side menu button. ViewPagerAdapter supplies the pages through the child fragment manager. When
 * the Videos page is selected, the list on Video_View gets a new adapter built from the static
 * video lists that Multemedia_Fragments publishes after its load. The inner adapter shows each
 * video's title and thumbnail and opens the link in a chooser on tap. The side menu's left swipe
 * is off while this view exists.
 */
package com.zalnevan;

import EvbeTro.Global_Class;

import PelneLor.SlidingTabLayout;
import PelneLor.TabInfo;
import PelneLor.TabPagerAdapter;
import PelneLor.ViewPagerAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.reside_menue.ResideMenu;
import com.evmebex.Main_activity;
import com.santaparamo.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class Multimedia_Tab extends Fragment {

	CharSequence Titles[] = { "Fotos", "Videos" };
	int Numboftabs = 2;
	SlidingTabLayout tabs;
	ViewPagerAdapter adapter;
	private ResideMenu resideMenu;
	ViewPager pager;
	ViewPager viewPager;
	public static int index;
	int currentPosition = 0;
	TextView left_text;
	TabPagerAdapter pagerAdapter;

	HashMap<String, TabInfo> tabInfoMap = new HashMap<String, TabInfo>();
	TextView _textView_notbar;
	ImageView _titleImage;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.multimedia_tab, container, false);
		adapter = new ViewPagerAdapter(getChildFragmentManager(), Titles,
				Numboftabs);
		// The host activity must be Main_activity, since the cast fails for any other.
		resideMenu = ((Main_activity) getActivity()).getResideMenu();
		_textView_notbar = view.findViewById(R.id.textView_notbar);
		_textView_notbar.setTypeface(Global_Class.getFontLight(getActivity()));
		_titleImage = view.findViewById(R.id.sub_header_image);
		Bundle args = getArguments();
		// With no arguments the header keeps its layout text and image.
		if (args != null) {
			_textView_notbar.setText(args.getString("title"));
			_titleImage.setImageResource(args.getInt("title_image"));
		}
		pager = view.findViewById(R.id.pager);
		pager.setAdapter(adapter);
		tabs = view.findViewById(R.id.tabs);
		tabs.setDistributeEvenly(true);

		tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			public int getIndicatorColor(int position) {
				// Every tab gets the same indicator color.
				return getResources().getColor(R.color.WhiteSmoke);
			}

		});

		// The left swipe is disabled only while this view exists. onDestroyView enables it
		// again, so keep the two calls paired.
		resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);
		// The menu still opens from this button while the left swipe is disabled.
		view.findViewById(R.id._menu).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
					}
				});
		tabs.setViewPager(pager);

		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Position 1 is the Videos tab. Each selection builds a new adapter from the
				// static lists as they are at that moment, so coming back after the load finishes
				// shows the loaded videos.
				if (position == 1) {
					Video_View.listView.setAdapter(new adapter(Multemedia_Fragments.aVideoLink,Multemedia_Fragments.video_title));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		resideMenu.setSwipeDirectionEnable(ResideMenu.DIRECTION_LEFT);
	}

	/**
	 * The count comes from videoLinks, so videoTitles needs at least as many entries.
	 */
	class adapter extends BaseAdapter {
		/**
		 * Both lists are replaced by the constructor's arguments.
		 */
		ArrayList<String> videoLinks = new ArrayList<String>();
		ArrayList<String>videoTitles=new ArrayList<String>();

		adapter(ArrayList<String>videoLinks,ArrayList<String>videoTitles) {
			this.videoLinks = videoLinks;
			this.videoTitles=videoTitles;
		}

		@Override
		public int getCount() {
			return videoLinks.size();
		}

		@Override
		public Object getItem(int position) {
			return videoLinks.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, and only its title, thumbnail and click handler are reset
			// below.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				convertView = inflater.inflate(R.layout.video_view,null);
			}
			
			TextView title=convertView.findViewById(R.id.title);
			title.setTypeface(Global_Class.getFontBold(getActivity()));
			title.setText(videoTitles.get(position));
			// the video id is the part after the last '=' of the link
			String[] link_view=videoLinks.get(position).split("=");
			ImageView thumb=convertView.findViewById(R.id.imageView);
			
			// For a link ending "watch?v=XYZ" the last part is "XYZ", which becomes the
			// thumbnail's video id; a link with no '=' puts the whole link there. The nophoto
			// image shows until the download arrives.
			Picasso.with(getActivity())
			.load("http://img.youtube.com/vi/"+link_view[link_view.length-1]+"/hqdefault.jpg").placeholder(R.mipmap.nophoto)
			.into(thumb);
			// The listener is set on every bind, so a recycled row opens the link of its new
			// position.
			thumb.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String link =videoLinks.get(position);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(link));
					startActivity(Intent.createChooser(i, "Play Video Using"));
				}
			});
			

			return convertView;
		}

	}
}
