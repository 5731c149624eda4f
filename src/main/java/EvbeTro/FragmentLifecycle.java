package EvbeTro;

/**
 * A pager page that is told when it stops and starts being the shown one.
 */
public interface FragmentLifecycle {

	void onPauseFragment();

	void onResumeFragment();
}
