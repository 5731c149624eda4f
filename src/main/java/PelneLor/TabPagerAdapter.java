package PelneLor;

/**
 * The type of Multimedia_Tab's pagerAdapter field; its pager uses ViewPagerAdapter.
 */
public class TabPagerAdapter {
}
