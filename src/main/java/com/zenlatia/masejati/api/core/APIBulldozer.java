/*
 * Builds Retrofit service proxies, each over a new OkHttp client with 30-second read and connect
 * timeouts, and parses JSON leniently with Gson. The base URL is a string resource read through
 * Init.getContext(), so the Application must have run onCreate before the first call.
 */
package com.zenlatia.masejati.api.core;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIBulldozer {

    /**
     * Shared mutable builder: each createAPI call overwrites its client and base URL before
     * building.
     */
    public static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()));

    public static <S> S createAPI(
            Class<S> serviceClass, final int serviceType) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        // Every service type uses the same base URL
        String baseUrl = Init.getContext().getString(R.string.AASU);

        Retrofit retrofit = retrofitBuilder.client(httpClient).baseUrl(baseUrl).build();
        return retrofit.create(serviceClass);
    }
}
