package com.zalnevan;

/**
 * A screen of the drawer whose content this app does not hold: the common header alone.
 */
public class Calender_fragment extends Header_Fragment {
}
