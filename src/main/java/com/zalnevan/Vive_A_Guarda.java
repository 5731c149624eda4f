package com.zalnevan;

/**
 * A screen of the drawer whose content this app does not hold: the common header alone.
 */
public class Vive_A_Guarda extends Header_Fragment {
}
