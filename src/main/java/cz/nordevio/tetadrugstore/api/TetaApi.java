package cz.nordevio.tetadrugstore.api;

import cz.nordevio.tetadrugstore.model.response.LoginResponse;
import cz.nordevio.tetadrugstore.model.response.ProductSearchResponse;
import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;
import cz.nordevio.tetadrugstore.model.v2.action.ActionsApiResponse;
import cz.nordevio.tetadrugstore.model.v2.coupon.CouponApiResponse;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.store.StoresApiResponse;
import cz.nordevio.tetadrugstore.model.v2.user.LoginRequest;
import cz.nordevio.tetadrugstore.model.v2.user.User;
import cz.nordevio.tetadrugstore.model.v2.user.UserCardsApiResponse;
import cz.nordevio.tetadrugstore.model.v2.user.password.ResetPasswordRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpointy JSON API (kolekce v "hydra:member").
 */
public interface TetaApi {

    /**
     * Prodejny po stránkách (page od 1); location "lng|lat" řadí podle vzdálenosti, null = bez řazení.
     */
    @GET("stores")
    Observable<StoresApiResponse> getStores(@Query("page") int page, @Query("itemsPerPage") int itemsPerPage, @Query("location") String location);

    @GET("stores/{id}")
    Observable<Store> getStore(@Path("id") String id);

    /**
     * Akce po stránkách (page od 1); date (yyyy-MM-dd) v době platnosti akce, club jen klubové,
     * type[] a brand[] kódy typů a značek; null parametr nefiltruje.
     */
    @GET("actions")
    Observable<ActionsApiResponse> getActions(@Query("page") int page, @Query("itemsPerPage") int itemsPerPage, @Query("date") String date, @Query("club") Boolean club, @Query("type[]") List<String> typeCodes, @Query("brand[]") List<String> brandCodes);

    /**
     * Akce pro domovskou obrazovku (homepageItem).
     */
    @GET("actions?homepageItem=true")
    Observable<ActionsApiResponse> getHomepageActions();

    /**
     * Typy nabídek pro filtr (code, name).
     */
    @GET("actions/types")
    Observable<BaseApiResponse<List<ActionFilter.ActionFilterItem>>> getOfferTypes();

    /**
     * Značky pro filtr (code, name).
     */
    @GET("actions/brands")
    Observable<BaseApiResponse<List<ActionFilter.ActionFilterItem>>> getBrands();

    /**
     * Kupóny platné dnes (showFrom až showTo), seřazené podle konce platnosti.
     */
    @GET("coupons")
    Observable<CouponApiResponse> getCoupons();

    /**
     * Přihlášení e-mailem a heslem: IRI zákazníka a token (hlavička "Bearer <token>").
     */
    @POST("login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @GET("customers/{id}")
    Observable<User> getCustomer(@Path("id") long id, @Header("Authorization") String auth);

    @GET("customers/{id}/cards")
    Observable<UserCardsApiResponse> getCustomerCards(@Path("id") long id, @Header("Authorization") String auth);

    @POST("reset-password")
    Completable resetPassword(@Body ResetPasswordRequest request);

    @GET("products/search")
    Observable<ProductSearchResponse> searchProducts(@Query("ean") String ean);
}
