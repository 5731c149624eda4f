/*
 * Shows bus timetable rows in a list from five parallel string lists: day, origin, destination,
 * departure time and arrival time. The row count comes from the day list. getView reuses or
 * inflates bus_detailed_list, gives each of its five TextViews the semi-bold font from
 * Global_Class, shrinks the text on narrow screens and fills the fields from the lists at the same
 * position.
 */
package PelneLor;

import EvbeTro.Global_Class;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.santaparamo.R;

import java.util.ArrayList;

public class BusCustomAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	
	private Activity activity;
	ArrayList<String> mDay = new ArrayList<String>();
	ArrayList<String> mSalida = new ArrayList<String>();
	ArrayList<String> mDesti_name = new ArrayList<String>();
	ArrayList<String> mDespart_time = new ArrayList<String>();
	ArrayList<String> mArrival_time = new ArrayList<String>();
	/**
	 * The lists are kept as references and are not copied; each must have at least as many entries
	 * as day, since getCount uses day's size.
	 */
	public BusCustomAdapter(Activity a, ArrayList<String> day,ArrayList<String> salida,ArrayList<String> destination,
			ArrayList<String> depurate_time,ArrayList<String> arrival_time) {
		activity = a;
		mDay = day;
		mSalida = salida;
		mDesti_name = destination;
		mDespart_time = depurate_time;
		mArrival_time = arrival_time;
		
		// Each adapter keeps the inflater of its own activity.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mDay.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position and getItemId returns 0, so row data can only be reached
		// through the lists.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
	
	      
			if (convertView == null)
				convertView = inflater.inflate(R.layout.bus_detailed_list, null);
			// Reads the default display's width in pixels on every row bind.
			WindowManager wm =
			        (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
			    Display display = wm.getDefaultDisplay();
			    // Device Width
			    int width = display.getWidth();
			    System.out.println("Width is" +width);
			
				TextView mTxt_Day = convertView.findViewById(R.id.tv_Dia);
				TextView mTxt_Station_name = convertView.findViewById(R.id.tv_salida);
				TextView mTxt_Destination_name = convertView.findViewById(R.id.tv_destination);
				TextView mTxt_Departure_time = convertView.findViewById(R.id.tv_hora);
				TextView mTxt_Arrival_time = convertView.findViewById(R.id.tv_llegada);
				
				// Each call loads the font asset again, which gives five new Typeface objects per
				// bound row.
				mTxt_Day.setTypeface(Global_Class.getFontSemiBold(parent.getContext()));
				mTxt_Station_name.setTypeface(Global_Class.getFontSemiBold(parent.getContext()));
				mTxt_Destination_name.setTypeface(Global_Class.getFontSemiBold(parent.getContext()));
				mTxt_Departure_time.setTypeface(Global_Class.getFontSemiBold(parent.getContext()));
				mTxt_Arrival_time.setTypeface(Global_Class.getFontSemiBold(parent.getContext()));
				
				
				mTxt_Day.setText(mDay.get(position));
				// Smaller text on narrow screens
				if(width <= 480){
					mTxt_Day.setTextSize(16);
					mTxt_Station_name.setTextSize(16);
					mTxt_Destination_name.setTextSize(16);
					mTxt_Departure_time.setTextSize(16);
					mTxt_Arrival_time.setTextSize(16);
				}
				mTxt_Station_name.setText(mSalida.get(position));
				mTxt_Destination_name.setText(mDesti_name.get(position));
				mTxt_Departure_time.setText(mDespart_time.get(position));
				mTxt_Arrival_time.setText(mArrival_time.get(position));
				return convertView;
			}
}
