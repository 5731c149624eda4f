package PelneLor;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.santaparamo.R;

/**
 * The tab strip over a ViewPager: a tab for each page title; a tap on a tab shows its page, and
 * the tab of the page shown takes the colorizer's indicator colour.
 */
public class SlidingTabLayout extends LinearLayout {

	/** The colour of the selected tab's indicator. */
	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	private boolean distributeEvenly;
	private TabColorizer tabColorizer;
	private ViewPager.OnPageChangeListener pageChangeListener;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.color.header);
	}

	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		this.tabColorizer = tabColorizer;
	}

	/** Receives the pager's page changes. */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void setViewPager(final ViewPager viewPager) {
		removeAllViews();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(viewPager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			addView(tab, new LayoutParams(distributeEvenly ? 0 : LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, distributeEvenly ? 1 : 0));
		}
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				select(position);
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrollStateChanged(state);
				}
			}
		});
		select(viewPager.getCurrentItem());
	}

	/** The selected tab: dark text on the indicator colour; the others white on the strip. */
	private void select(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			boolean selected = i == position;
			tab.setBackgroundColor(selected && tabColorizer != null
					? tabColorizer.getIndicatorColor(i) : Color.TRANSPARENT);
			tab.setTextColor(selected ? Color.BLACK : Color.WHITE);
		}
	}
}
