package com.evmebex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.santaparamo.R;
import com.zalnevan.Header_Fragment;

/**
 * A photo of the multimedia grid, whole, under the common header: the "ImageLink" argument, loaded
 * as the grid loads it, with its "Title".
 */
public class Full_Image_VIew extends Header_Fragment {

	public Full_Image_VIew() {
		super(R.layout.full_image);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		((TextView) rootView.findViewById(R.id.title)).setText(getArguments().getString("Title"));
		Glide.with(this).load(getArguments().getString("ImageLink"))
				.into((ImageView) rootView.findViewById(R.id.image_details));
		return rootView;
	}
}
