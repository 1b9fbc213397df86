package com.lannelia.data.remote;

import e.a.a.h;
import e.c_2;
import e.e_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RemoteDataSource{

    private final Retrofit retrofit;


    public RemoteDataSource(String baseUrl, boolean loggingEnabled) {
        super();

        //Create the interceptor based on the app's requirement
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, and NONE disables logging.
        interceptor.setLevel(loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);


        //Default Retrofit setup
        OkHttpClient client = new OkHttpClient.Builder()
                .a((Interceptor) interceptor)
                .build();
        // One Retrofit per instance, built once. Subclasses reach it only through getRetrofit().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .a((c_2.a_2) h.a())
                .a((e_2.a_2) e.b.a.a_2.a())
                .build();
        this.retrofit = retrofit;
    }

    public final Retrofit getRetrofit() {
        return this.retrofit;
    }
}
