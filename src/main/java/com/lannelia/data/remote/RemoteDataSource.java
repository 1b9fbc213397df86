package com.lannelia.data.remote;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.CallAdapter;
import retrofit2.Converter;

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
                .addInterceptor((Interceptor) interceptor)
                .build();
        // One Retrofit per instance, built once. Subclasses reach it only through getRetrofit().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory((CallAdapter.Factory) RxJava2CallAdapterFactory.create())
                .addConverterFactory((Converter.Factory) retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        this.retrofit = retrofit;
    }

    public final Retrofit getRetrofit() {
        return this.retrofit;
    }
}
