/*
 * Builds a Retrofit adapter with the OkHttp client, a Gson converter and no logging, and exposes
 * the resulting RetrofitClient. Each wrapper builds its own adapter.
 */
package cz.nordevio.tetadrugstore.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class RetrofitClientWrapper {

    private RetrofitClient client;
    /**
     * The field is initialised before the constructor body runs, so the converter gets it; dates
     * in responses must be day-month-year with dashes.
     */
    Gson gson = new GsonBuilder().setDateFormat("dd-MM-yyyy").create();

    public RetrofitClientWrapper() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(RetrofitClient.ROOT_URL)
                .setClient(new OkClient())
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        client = restAdapter.create(RetrofitClient.class);
    }

    public RetrofitClient getClient(){
        return client;
    }
}
