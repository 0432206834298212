/*
 * Builds the one ApiService that the app shares, and rebuilds it whenever baseUrl has changed
 * since the last build.
 */
package com.dalmenex.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {
    /** The server's address, a setting: the server stand-in on this machine by default. */
    public static String baseUrl = "http://127.0.0.1:8080/";
    /**
     * The baseUrl that the cached service was built with; comparing against it lets create notice
     * a new address.
     */
    private static String serviceUrl;
    private static ApiService service;

    /**
     * Synchronized, so two threads can't both find a stale service and build it twice.
     */
    public static synchronized ApiService create() {
        // Retrofit requires the base URL to end in "/", so any new address set in baseUrl must end
        // that way too.
        if (service == null || !baseUrl.equals(serviceUrl)) {
            serviceUrl = baseUrl;
            // The scalars converter is what lets the interface return reply bodies as plain
            // Strings.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
