package com.zalnevan;

import EvbeTro.Global_Class;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.Main_activity;
import com.reside_menue.ResideMenu;
import com.santaparamo.R;

/**
 * A screen with the common header: the "title" and "title_image" of its arguments, when there
 * are any, and the _menu button that opens the drawer. The screens of this kind without content
 * of their own show the header alone.
 */
public class Header_Fragment extends Fragment {

	private final int layout;

	public Header_Fragment() {
		this(R.layout.header_screen);
	}

	/** layout includes the header. */
	protected Header_Fragment(int layout) {
		this.layout = layout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(layout, container, false);
		TextView textView_notbar = rootView.findViewById(R.id.textView_notbar);
		textView_notbar.setTypeface(Global_Class.getFontLight(getActivity()));
		Bundle args = getArguments();
		if (args != null && args.getString("title") != null) {
			textView_notbar.setText(args.getString("title"));
			((ImageView) rootView.findViewById(R.id.sub_header_image))
					.setImageResource(args.getInt("title_image"));
		}
		rootView.findViewById(R.id._menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Main_activity) getActivity()).getResideMenu().openMenu(ResideMenu.DIRECTION_LEFT);
			}
		});
		return rootView;
	}
}
