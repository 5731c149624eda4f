package com.zalnevan;

/**
 * The web page at the "link" argument, under the common header.
 */
public class Wheather_fragment extends Enlance_Fragment {

	public Wheather_fragment() {
		super("link");
	}
}
