/*
 * Shows a menu screen whose buttons each open a list screen in the main container, with the side
 * menu reachable from the header. Six buttons get a click listener. Three open
 * Acitivitias_Fragment with an activities service url, and three open Frarmesia_Fragment with a
 * business service url plus a check value and a category label. Each click builds a fresh Bundle
 * carrying the header's current title and a title image, then replaces the main fragment and adds
 * the change to the back stack. The header title and image come from this fragment's own
 * arguments.
 */
package com.zalnevan;

import EvbeTro.Global_Class;
import EvbeTro.ImageDownloaderTask;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.reside_menue.ResideMenu;
import com.evmebex.Main_activity;
import com.santaparamo.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class NewActivities extends Fragment {
	Button ver,comer,dormir,fiesta,cocktel,trail;
	public ImageDownloaderTask download;
	PopupWindow popup;
	int ii;
	Button vive,rutas;
	private ResideMenu resideMenu;
	View rootView;
	ImageView iv;
	private TextView _textView_notbar;
	static ArrayList<banner> al=new ArrayList<NewActivities.banner>();
	boolean flag=true;
	List<NameValuePair> param = new ArrayList<NameValuePair>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		int width = metrics.widthPixels;

		if (width <= 480) {
			rootView = inflater.inflate(R.layout.activitynew, container, false);
		} else {
			rootView = inflater.inflate(R.layout.activitynew, container, false);
		}
		// The side menu is looked up on each tap, so resideMenu stays null until the first one,
		// and the host must be Main_activity for the cast to hold.
		rootView.findViewById(R.id._menu).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Main_activity parentActivity = (Main_activity) getActivity();
						resideMenu = parentActivity.getResideMenu();
						resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
					}
				});

		_textView_notbar = rootView.findViewById(R.id.textView_notbar);
		_textView_notbar.setTypeface(Global_Class.getFontLight(getActivity()));
		// This fragment must be given arguments, as a null Bundle fails here. Without a "title"
		// the header keeps its layout text and image; with one, "title_image" is read as an int
		// and is 0 when absent.
		if (getArguments().getString("title") != null) {
			_textView_notbar.setText(getArguments().getString("title"));
			((ImageView) rootView.findViewById(R.id.sub_header_image))
					.setImageResource(getArguments().getInt("title_image"));
		}
		iv=rootView.findViewById(R.id.image1);
		ver=rootView.findViewById(R.id.ver);
		comer=rootView.findViewById(R.id.comer);
		dormir=rootView.findViewById(R.id.dormir);
		fiesta=rootView.findViewById(R.id.fiesta);
		cocktel=rootView.findViewById(R.id.cocktel);
		trail=rootView.findViewById(R.id.trail);
		vive=rootView.findViewById(R.id.vive);
		rutas =rootView.findViewById(R.id.rutasocio);
		
		download = new ImageDownloaderTask(getActivity());

		// vive, ver and comer open Acitivitias_Fragment with activity categories 1, 2 and 3.
		vive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each click builds its own Bundle, so nothing carries over from one tap to the
				// next.
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.actividias_blask);
				// The next screen gets this header's current text as its title; adding "" turns
				// the CharSequence into a String.
				bundle.putString("title",_textView_notbar.getText()+"");
				bundle.putString("url","http://www.town-portal.example/webservices/getActivities.php?category=1");
			
				android.support.v4.app.Fragment frag = new Acitivitias_Fragment();
				frag.setArguments(bundle);
				// Replacing main_fragment and adding the change to the back stack lets Back return
				// to this menu.
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main_fragment, frag)
						.addToBackStack(null)
						.commit();
			}
		});
		// Same steps as vive; only the category in the url differs.
		ver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.actividias_blask);
				bundle.putString("title",_textView_notbar.getText()+"");
				bundle.putString("url","http://www.town-portal.example/webservices/getActivities.php?category=2");
			
				android.support.v4.app.Fragment frag = new Acitivitias_Fragment();
				frag.setArguments(bundle);
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main_fragment, frag)
						.addToBackStack(null)
						.commit();
			}
		});
		comer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.actividias_blask);
				bundle.putString("title",_textView_notbar.getText()+"");
				bundle.putString("url","http://www.town-portal.example/webservices/getActivities.php?category=3");
			
				android.support.v4.app.Fragment frag = new Acitivitias_Fragment();
				frag.setArguments(bundle);
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main_fragment, frag)
						.addToBackStack(null)
						.commit();
			}
		});
		// dormir, fiesta and rutas open Frarmesia_Fragment with business categories 2, 4 and 3. Each
		// also passes "check" 3 and a category label.
		dormir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putInt("check", 3);
				// The business buttons use the empersias_black title image in place of
				// actividias_blask.
				bundle.putInt("title_image", R.mipmap.empersias_black);
				bundle.putString("category", "Empresas");
				bundle.putString("url","http://www.town-portal.example/webservices/getBusiness.php?category=2");
				bundle.putString("title",_textView_notbar.getText()+"");
				
				// The category label travels with the url, so the list screen can show, for
				// example, Empresas for business category 2.
				android.support.v4.app.Fragment frag = new Frarmesia_Fragment();
				frag.setArguments(bundle);
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main_fragment, frag)
						.addToBackStack(null)
						.commit();
			}
		});
		fiesta.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Bundle bundle=new Bundle();
				bundle.putInt("check", 3);
				bundle.putInt("title_image", R.mipmap.empersias_black);
				bundle.putString("category", "Farmacias");
				bundle.putString("url","http://www.town-portal.example/webservices/getBusiness.php?category=4");
				bundle.putString("title",_textView_notbar.getText()+"");
				
				android.support.v4.app.Fragment frag = new Frarmesia_Fragment();
				frag.setArguments(bundle);
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main_fragment, frag)
						.addToBackStack(null)
						.commit();
			}
		});
		rutas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Bundle bundle=new Bundle();
				bundle.putInt("check", 3);
				bundle.putInt("title_image", R.mipmap.empersias_black);
				bundle.putString("category", "Rutas");
				bundle.putString("url","http://www.town-portal.example/webservices/getBusiness.php?category=3");
				bundle.putString("title",_textView_notbar.getText()+"");
				
				android.support.v4.app.Fragment frag = new Frarmesia_Fragment();
				frag.setArguments(bundle);
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main_fragment, frag)
						.addToBackStack(null)
						.commit();
			}
		});
		return rootView;
	}
	/**
	 * Returns a whole number from min to max, both included. Example: min 1 and max 3 give a range
	 * of 3. Math.random() times 3 lies in [0, 3), the cast truncates it to 0, 1 or 2, and adding
	 * min gives 1, 2 or 3.
	 */
	int randomWithRange(int min, int max)
	{
	   int range = (max - min) + 1;     
	   return (int)(Math.random() * range) + min;
	}

	/**
	 * Scales the bitmap to fit inside 400 by 60 pixels while keeping its aspect ratio. Example: an
	 * 800 by 240 image scales by the smaller of 400/800 and 60/240, which is 0.25, giving 200 by
	 * 60. createBitmap sizes the result to the scaled bounds, so the centering offset adds no
	 * border. The last argument turns on filtering while scaling.
	 */
	private Bitmap getBitmap(Bitmap bitmap) {
		Matrix m = new Matrix();
		m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, 400, 60), Matrix.ScaleToFit.CENTER);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}
	/**
	 * Pairs a banner string with a link string.
	 */
	class banner{
		String banner;
		String link;
		banner(String banner,String link){
			this.banner=banner;
			this.link=link;
		}
	}
}
