package com.solbeno.network;

import com.solbeno.network.api.BookService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the book server's API on OkHttp. The server's address is the system property
 * "book.server" (read once), or whatever setBaseUrl was last given.
 */
public class ServiceCreator {

    /**
     * Read once, when the class loads; changing the property later does not change this.
     */
    public static String baseUrl = System.getProperty("book.server", "http://127.0.0.1:8090/");

    // Every request carries the session token, if there is one, and is signed.
    public static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Read on each request, so a token set after the client was built is still sent.
                if (AppCache.token != null) {
                    request.header("token", AppCache.token);
                }
                return chain.proceed(request.build());
            })
            .addInterceptor(new SignInterceptor());

    /**
     * Static fields start in order, so baseUrl and httpClient must stay declared above this line.
     */
    public static BookService apiService = create();

    public static BookService getApiService() {
        return apiService;
    }

    public static void setBaseUrl(String url) {
        // Only later calls to getApiService get the new address; a service already handed out
        // keeps the old one.
        baseUrl = url;
        apiService = create();
    }

    private static BookService create() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BookService.class);
    }
}
