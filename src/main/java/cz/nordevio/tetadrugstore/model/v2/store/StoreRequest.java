/*
 * Carries paging and an optional position for a store query. Its fluent setters return this so
 * calls can be chained. The position becomes one combined query parameter only when both
 * coordinates are non-zero.
 */
package cz.nordevio.tetadrugstore.model.v2.store;

public class StoreRequest {
    public static final int MAX_LIMIT = 1000;

    private int page;
    private int itemsPerPage;
    private double longitude;
    private double latitude;

    public StoreRequest(final int page) {
        // The single-argument form adds one, so page 0 is stored as 1. The four-argument
        // constructor and setPage store the page exactly as given.
        this.page = page + 1;
    }

    public StoreRequest(final int page, final int itemsPerPage, final double longitude, final double latitude) {
        this.page = page;
        this.itemsPerPage = itemsPerPage;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationQueryParameter() {
        // Longitude comes first, joined by a pipe, so longitude 14.4 and latitude 50.1 give
        // "14.4|50.1". Either coordinate being exactly zero, including one that was never set,
        // gives null.
        return latitude != 0 && longitude != 0 ? longitude + "|" + latitude : null;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getPage() {
        return page;
    }

    public StoreRequest setItemsPerPage(final int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public StoreRequest setLatitude(final double latitude) {
        this.latitude = latitude;
        return this;
    }

    public StoreRequest setLongitude(final double longitude) {
        this.longitude = longitude;
        return this;
    }

    public StoreRequest setPage(final int page) {
        this.page = page;
        return this;
    }

}
