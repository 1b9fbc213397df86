package com.lannelia.net.forecast;

import b.b.l;

import com.lannelia.net.model.NetForecast;

import e.c.f_2;
import e.c.t;
import e.n;

/**
 * Used to retrieve the forecast network calls.
 */
public final class ForecastRepository {

    /**
     * Built once in the constructor and shared by both getters.
     */
    private final ForecastApi api;
    private final String city;
    private final String units;
    private final String latitude;
    private final String longitude;
    private final String apiKey;

    public ForecastRepository(n retrofit, String city,
                              String units, String latitude,
                              String longitude, String apiKey) {

        this.city = city;
        this.units = units;
        this.latitude = latitude;
        this.longitude = longitude;
        this.apiKey = apiKey;
        // Every field is final and set here, so a repository always sends the same place, units
        // and key; changing them means building a new repository.
        this.api = retrofit.a(ForecastApi.class);
    }


    public l<NetForecast> getForecastByCity() {
        return api.fetchByCity(city, units, apiKey);
    }

    public l<NetForecast> getForecastByCoordinates() {
        // Latitude goes before longitude, matching the interface order; both are Strings, so
        // swapping them still compiles.
        return api.fetchByCoordinates(latitude, longitude, units, apiKey);
    }


    public interface ForecastApi {

        @f_2(a = "weather")
        l<NetForecast> fetchByCity(@t(a = "q") String cityName,
                                                      @t(a = "units") String units,
                                                      @t(a = "appid") String appId);

        @f_2(a = "weather")
        l<NetForecast> fetchByCoordinates(@t(a = "lat") String latitude,
                                                             @t(a = "lon") String longitude,
                                                             @t(a = "units") String units,
                                                             @t(a = "appid") String appId);
    }
}
