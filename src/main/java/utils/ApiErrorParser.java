/*
 * Deserialises the error body of a failed Retrofit response into ApiError, using one shared Gson
 * instance.
 */
package utils;

import com.google.gson.Gson;

import cz.nordevio.tetadrugstore.model.response.ApiError;

import java.io.IOException;

import retrofit2.Response;

/**
 * Čte tělo chybové odpovědi API.
 */
public class ApiErrorParser {

    private static final ApiErrorParser INSTANCE = new ApiErrorParser();

    private final Gson gson = new Gson();

    public static ApiErrorParser getInstance() {
        return INSTANCE;
    }

    public ApiError parseError(Response<?> response) throws IOException {
        // Reading the body as a string consumes it, so call this once per response and only for
        // unsuccessful responses, where errorBody is set.
        return gson.fromJson(response.errorBody().string(), ApiError.class);
    }
}
