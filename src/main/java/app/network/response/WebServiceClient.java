/*
 * WebServiceClient keeps one Retrofit service in a static field. It stays null until initialize
 * runs, and each later initialize call replaces it. getService and getInstance both return that
 * same field.
 */
package app.network.response;

import android.content.Context;

import com.app.khabargujarat.network.WebServices;
import com.khabargujarat.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service of the app, built on the API base URL setting.
 */
public final class WebServiceClient {
    public static WebServices service;

    private WebServiceClient() {
    }

    public static WebServices getService() {
        return service;
    }

    public static WebServices getInstance() {
        return service;
    }

    public static void initialize(Context context) {
        // Retrofit's builder rejects a base URL that does not end in "/", so the base_url resource
        // must end with a slash.
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebServices.class);
    }
}
