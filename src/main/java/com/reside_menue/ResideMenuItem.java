/*
 * Builds one drawer row entirely in code, with no layout file: the icon, then the title, in a
 * horizontal line padded by screen density.
 */
package com.reside_menue;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the drawer: its icon and its title. A click listener makes it do something.
 */
public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// This is 10 dp in pixels; at density 2.0 it gives 20 px, used around the row and before
		// the title.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		setClickable(true);

		ImageView iconView = new ImageView(context);
		iconView.setImageResource(icon);
		addView(iconView);

		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(16);
		// Only left padding, to separate the title from the icon.
		titleView.setPadding(padding, 0, 0, 0);
		addView(titleView);
	}
}
