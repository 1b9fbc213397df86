/*
 * Wraps two forecast HTTP queries behind a fixed set of parameters. The constructor stores city,
 * units, coordinates and key, and has Retrofit build the ForecastApi client. Each getter passes
 * the stored values to one API method and returns its Observable unchanged. Both requests target
 * the same relative path, "weather", and differ only in their query parameters.
 */
package com.lannelia.net.forecast;

import io.reactivex.Observable;

import com.lannelia.net.model.NetForecast;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Retrofit;

/**
 * Used to retrieve the forecast network calls.
 */
public final class ForecastRepository {

    private final ForecastApi api;
    private final String city;
    private final String units;
    private final String latitude;
    private final String longitude;
    private final String apiKey;

    public ForecastRepository(Retrofit retrofit, String city,
                              String units, String latitude,
                              String longitude, String apiKey) {

        this.city = city;
        this.units = units;
        this.latitude = latitude;
        this.longitude = longitude;
        this.apiKey = apiKey;
        this.api = retrofit.create(ForecastApi.class);
    }


    public Observable<NetForecast> getForecastByCity() {
        return api.fetchByCity(city, units, apiKey);
    }

    public Observable<NetForecast> getForecastByCoordinates() {
        return api.fetchByCoordinates(latitude, longitude, units, apiKey);
    }


    public interface ForecastApi {

        @GET("weather")
        Observable<NetForecast> fetchByCity(@Query("q") String cityName,
                                                      @Query("units") String units,
                                                      @Query("appid") String appId);

        @GET("weather")
        Observable<NetForecast> fetchByCoordinates(@Query("lat") String latitude,
                                                             @Query("lon") String longitude,
                                                             @Query("units") String units,
                                                             @Query("appid") String appId);
    }
}
