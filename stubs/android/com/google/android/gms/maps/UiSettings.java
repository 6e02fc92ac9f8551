/* Stand-in for the Google Maps SDK's UiSettings (see SupportMapFragment): the text map has no controls to switch. */
package com.google.android.gms.maps;

public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
