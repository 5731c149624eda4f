/*
 * Maps each pager position to a freshly built fragment and its title; the titles and count come
 * from the caller and are used as given.
 */
package PelneLor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnevan.Multemedia_Fragments;
import com.zalnevan.Video_View;

/**
 * The pages of Multimedia_Tab: the photos (Multemedia_Fragments), then the videos (Video_View).
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

	CharSequence titles[];
	int count;

	public ViewPagerAdapter(FragmentManager fm, CharSequence titles[], int count) {
		super(fm);
		this.titles = titles;
		this.count = count;
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? new Multemedia_Fragments() : new Video_View();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least count entries, since SlidingTabLayout asks for a title at each
		// position below getCount().
		return titles[position];
	}

	@Override
	public int getCount() {
		return count;
	}
}
