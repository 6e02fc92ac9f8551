/*
 * Builds one shared Retrofit implementation of TetaApi on first use and returns that same instance
 * afterwards. Gson parses the JSON with yyyy-MM-dd dates, and each call is exposed as an RxJava 2
 * type.
 */
package cz.nordevio.tetadrugstore.api;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Klient JSON API; nastavení teta.server může adresu přesměrovat.
 */
public class ApiClient {

    /**
     * Read once when the class loads: the teta.server system property, if set, replaces the
     * default host, and /api/ is appended.
     */
    public static final String BASE_URL = System.getProperty("teta.server", "https://backend.example") + "/api/";

    private static TetaApi api;

    public static TetaApi get() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(TetaApi.class);
        }
        return api;
    }
}
