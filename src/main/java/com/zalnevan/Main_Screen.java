package com.zalnevan;

/**
 * A screen of the drawer whose content this app does not hold: the common header alone.
 */
public class Main_Screen extends Header_Fragment {
}
