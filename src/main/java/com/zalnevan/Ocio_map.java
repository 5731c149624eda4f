/*
 * Shows a single place as a map marker. The view forwards its creation to the MapView, then asks
 * for the map asynchronously, and onMapReady reads the place from the arguments.
 */
package com.zalnevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.santaparamo.R;

/**
 * A place on the map under the common header: a marker at "lati"/"long" titled "name", and the
 * camera there.
 */
public class Ocio_map extends Header_Fragment implements OnMapReadyCallback {

	public Ocio_map() {
		super(R.layout.ocio_map);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		MapView mapView = rootView.findViewById(R.id.mapView);
		// MapView needs the fragment's lifecycle calls forwarded to it; onCreate followed by
		// onResume here lets it draw once it is created.
		mapView.onCreate(savedInstanceState);
		mapView.onResume();
		mapView.getMapAsync(this);
		return rootView;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// A missing "lati" or "long" reads as 0.0, which puts the marker at latitude 0, longitude
		// 0.
		LatLng place = new LatLng(getArguments().getDouble("lati"), getArguments().getDouble("long"));
		googleMap.addMarker(new MarkerOptions().position(place).title(getArguments().getString("name")));
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 16));
	}
}
