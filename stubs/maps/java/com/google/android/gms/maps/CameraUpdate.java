/*
 * Stand-in for Google Maps (play-services-maps), which no registry here serves and whose map needs
 * Google Play services on a device. Only the members this app calls; a map draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Where moveCamera puts the camera. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
