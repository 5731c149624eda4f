package com.zalnevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.santaparamo.R;

/**
 * The web page at the "url" argument, under the common header.
 */
public class Enlance_Fragment extends Header_Fragment {

	public Enlance_Fragment() {
		super(R.layout.enlaces);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		((WebView) rootView.findViewById(R.id.webView)).loadUrl(getArguments().getString("url"));
		return rootView;
	}
}
