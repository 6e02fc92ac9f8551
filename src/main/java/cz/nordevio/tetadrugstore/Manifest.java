/*
 * Holds a single permission name constant for receiving map data.
 */
package cz.nordevio.tetadrugstore;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="info.androidhive.googlemapsv2.permission.MAPS_RECEIVE";
    }
}
