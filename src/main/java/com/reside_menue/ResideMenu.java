package com.reside_menue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The drawer. Attached to an activity, it lies behind the activity's content. Opened, it shows the
 * items of one side and the content shrinks by the scale value towards the other side; closed,
 * the content is whole again. The activity hands it every touch through dispatchTouchEvent.
 */
public class ResideMenu {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	/** The openMenu and closeMenu callbacks. */
	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	private final FrameLayout menuView;
	/** The items of each side, DIRECTION_LEFT and DIRECTION_RIGHT. */
	private final LinearLayout[] sides = new LinearLayout[2];
	private final boolean[] swipeDisabled = new boolean[2];
	private Activity activity;
	private View content;
	private OnMenuListener menuListener;
	private float scaleValue = 0.5f;
	private boolean opened;

	/** Where the current gesture started, and whether the menu has taken it. */
	private float downX, downY;
	private boolean gestureTaken, closeOnUp;
	private final int touchSlop;

	public ResideMenu(Context context) {
		menuView = new FrameLayout(context);
		menuView.setTag(ResideMenu.class);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		for (int side = 0; side < 2; side++) {
			sides[side] = new LinearLayout(context);
			sides[side].setOrientation(LinearLayout.VERTICAL);
			sides[side].setVisibility(View.GONE);
			ScrollView scroll = new ScrollView(context);
			scroll.addView(sides[side]);
			menuView.addView(scroll);
		}
	}

	public void setBackground(int imageResource) {
		menuView.setBackgroundResource(imageResource);
	}

	/**
	 * Puts the menu behind the activity's content. A menu attached before to the same activity
	 * is taken away, and the content is shown whole.
	 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		for (int i = decor.getChildCount() - 1; i >= 0; i--) {
			if (decor.getChildAt(i).getTag() == ResideMenu.class) {
				decor.removeViewAt(i);
			}
		}
		decor.addView(menuView, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		content = activity.findViewById(android.R.id.content);
		showContent(1, DIRECTION_LEFT);
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setSwipeDirectionDisable(int direction) {
		swipeDisabled[direction] = true;
	}

	public void setSwipeDirectionEnable(int direction) {
		swipeDisabled[direction] = false;
	}

	public void addMenuItem(ResideMenuItem menuItem, int direction) {
		sides[direction].addView(menuItem);
	}

	public void openMenu(int direction) {
		sides[direction].setVisibility(View.VISIBLE);
		sides[1 - direction].setVisibility(View.GONE);
		showContent(scaleValue, direction);
		opened = true;
		if (menuListener != null) {
			menuListener.openMenu();
		}
	}

	public void closeMenu() {
		sides[DIRECTION_LEFT].setVisibility(View.GONE);
		sides[DIRECTION_RIGHT].setVisibility(View.GONE);
		showContent(1, DIRECTION_LEFT);
		opened = false;
		if (menuListener != null) {
			menuListener.closeMenu();
		}
	}

	/** The menu of one side shows beside the content, which shrinks towards the other side. */
	private void showContent(float scale, int direction) {
		content.setPivotX(direction == DIRECTION_LEFT ? content.getWidth() : 0);
		content.setPivotY(content.getHeight() / 2f);
		content.setScaleX(scale);
		content.setScaleY(scale);
	}

	/**
	 * A horizontal swipe opens the menu of the side it comes from, unless that side is disabled,
	 * and closes an open menu; a tap on the shrunk content closes it. Every other touch goes to
	 * the activity's views.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			closeOnUp = opened && onContent(ev);
			gestureTaken = closeOnUp;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (!gestureTaken && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
				if (opened || !swipeDisabled[direction]) {
					gestureTaken = true;
					closeOnUp = false;
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					activity.getWindow().superDispatchTouchEvent(cancel);
					cancel.recycle();
					if (opened) {
						closeMenu();
					} else {
						openMenu(direction);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (closeOnUp) {
				closeMenu();
			}
			break;
		}
		return gestureTaken || activity.getWindow().superDispatchTouchEvent(ev);
	}

	/** Whether the touch falls on the content as it is shown, shrunk or whole. */
	private boolean onContent(MotionEvent ev) {
		int[] origin = new int[2];
		content.getLocationInWindow(origin);
		return ev.getX() >= origin[0] && ev.getX() <= origin[0] + content.getWidth() * content.getScaleX()
				&& ev.getY() >= origin[1] && ev.getY() <= origin[1] + content.getHeight() * content.getScaleY();
	}
}
