/*
 * Immutable latitude and longitude pair: both values are set once in the constructor and are only
 * read afterwards through the getters.
 */
package cz.nordevio.tetadrugstore.model;

/**
 * Zeměpisná poloha (šířka, délka).
 */
public class TetaLocation {

    private final double lat;
    private final double lng;

    public TetaLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
