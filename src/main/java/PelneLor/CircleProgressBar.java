package PelneLor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A turning progress circle, shown while a list loads.
 */
public class CircleProgressBar extends ProgressBar {

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}

	/** The circle takes the first of the colours. */
	public void setColorSchemeResources(int... colorResIds) {
		setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(colorResIds[0])));
	}
}
