package com.zalnevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.santaparamo.R;

/**
 * The web page at the "url" argument (or the one its subclass names), under the common header.
 */
public class Enlance_Fragment extends Header_Fragment {

	private final String key;

	public Enlance_Fragment() {
		this("url");
	}

	/** key names the argument that holds the address. */
	protected Enlance_Fragment(String key) {
		super(R.layout.enlaces);
		this.key = key;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		((WebView) rootView.findViewById(R.id.webView)).loadUrl(getArguments().getString(key));
		return rootView;
	}
}
