/*
 * Declares the Retrofit REST endpoints for branches, regions, coupons and flyers under a base URL
 * taken from the "teta.server" system property, with "/app" appended. Each method returns its
 * parsed result directly, so each call blocks its thread until the response arrives.
 */
package cz.nordevio.tetadrugstore.retrofit;

import cz.nordevio.tetadrugstore.model.CouponResponse;
import cz.nordevio.tetadrugstore.model.FlyerWrapper;
import cz.nordevio.tetadrugstore.model.Shop;

import java.util.ArrayList;

import retrofit.http.EncodedQuery;
import retrofit.http.GET;
import retrofit.http.Query;

public interface RetrofitClient {

    /**
     * This is read once, when the interface is initialised, so later changes to the property have
     * no effect.
     */
    public static final String ROOT_URL = System.getProperty("teta.server", "http://203.0.113.10") + "/app";

    @GET("/branches.php")
    public ArrayList<Shop> getClosestShops(@Query("distance") int maxDistanceInMeters, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("/branches.php")
    public ArrayList<Shop> getShopsByTown(@EncodedQuery("search") String town);

    @GET("/branches.php?regions")
    public ArrayList<String> getRegions();

    @GET("/branches.php")
    public ArrayList<Shop> getShopsByRegion(@EncodedQuery("region") String region);

    @GET("/coupons.php")
    public CouponResponse getCoupons();

    @GET("/flyers.php")
    public FlyerWrapper getFlyerWrapper();
}
