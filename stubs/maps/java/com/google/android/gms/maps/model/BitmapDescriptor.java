/*
 * Stand-in for Google Maps (play-services-maps), which no registry here serves and whose map needs
 * Google Play services on a device. Only the members this app calls; a map draws nothing.
 */
package com.google.android.gms.maps.model;

/** A marker's icon: an image resource. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
