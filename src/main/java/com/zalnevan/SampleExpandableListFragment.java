package com.zalnevan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * An expandable list whose clicks, expansions and collapses go to the listener of the activity
 * that holds it, when that activity is an ExpandableListListenerProvider.
 */
public class SampleExpandableListFragment extends Fragment {

	/** An activity that gives the list its listener. */
	public interface ExpandableListListenerProvider {
		ExpandableListListener getExpandableListListener();
	}

	/** The four callbacks of the list. */
	public interface ExpandableListListener extends ExpandableListView.OnGroupClickListener,
			ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupCollapseListener,
			ExpandableListView.OnGroupExpandListener {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ExpandableListView list = new ExpandableListView(getActivity());
		if (getActivity() instanceof ExpandableListListenerProvider) {
			ExpandableListListener listener = ((ExpandableListListenerProvider) getActivity())
					.getExpandableListListener();
			list.setOnGroupClickListener(listener);
			list.setOnChildClickListener(listener);
			list.setOnGroupCollapseListener(listener);
			list.setOnGroupExpandListener(listener);
		}
		return list;
	}
}
