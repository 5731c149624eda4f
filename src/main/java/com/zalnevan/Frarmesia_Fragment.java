package com.zalnevan;

/**
 * The businesses of the JSON array at the "url" argument, listed as Acitivitias_Fragment lists
 * the activities.
 */
public class Frarmesia_Fragment extends Acitivitias_Fragment {
}
