/*
 * Builds one Retrofit client per instance from a base URL and a logging switch, and subclasses
 * create API services from it via getRetrofit. The client uses OkHttp with an HTTP logging
 * interceptor, RxJava 2 call adapters so service methods can return Observables, and Gson to
 * convert JSON bodies.
 */
package com.lannelia.data.remote;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RemoteDataSource{

    private final Retrofit retrofit;


    public RemoteDataSource(String baseUrl, boolean loggingEnabled) {
        //Create the interceptor based on the app's requirement
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and bodies of each request and response; NONE keeps the
        // interceptor attached but silent.
        interceptor.setLevel(loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);


        //Default Retrofit setup
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }

    public final Retrofit getRetrofit() {
        return this.retrofit;
    }
}
