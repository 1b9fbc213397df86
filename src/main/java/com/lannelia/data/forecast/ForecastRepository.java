/*
 * Exposes weather forecasts to the data layer as Observables of ForecastResult, using a
 * network-layer repository of the same simple name built on the Retrofit instance from
 * RemoteDataSource. The city, units, coordinates and API key are fixed when that repository is
 * created, so each query method takes no arguments. Each method maps a NetForecast to a UiForecast
 * through UiForecastMapper and turns any error into a result holding a message, so subscribers
 * receive a value instead of an error.
 */
package com.lannelia.data.forecast;

import io.reactivex.Observable;

import com.lannelia.data.model.UiForecast;
import com.lannelia.data.model.UiForecastMapper;
import com.lannelia.data.remote.RemoteDataSource;
import com.lannelia.net.model.NetForecast;

import io.reactivex.functions.Function;

public final class ForecastRepository extends RemoteDataSource {

    /**
     * Fully qualified because this class shares its simple name with the network-layer repository.
     */
    private final com.lannelia.net.forecast.ForecastRepository forecastApi;



    public ForecastRepository(String baseUrl, boolean loggingEnabled,
                              String city, String units,
                              String lat, String lon, String openWeatherApiKey) {

        super(baseUrl, loggingEnabled);
        // getRetrofit can be used here because the superclass constructor has already built the
        // Retrofit instance.
        forecastApi = new  com.lannelia.net.forecast.ForecastRepository(getRetrofit(), city, units, lat, lon, openWeatherApiKey);
    }

    /**
     * Queries by city. The first function wraps a NetForecast, and the second turns a Throwable
     * into a result carrying only its message, or its name when it has none.
     */
    public final Observable<ForecastResult> getCurrentForecast() {
        //Set up the observable
        return forecastApi.getForecastByCity().map(new Function() {
            public final ForecastResult mapToForecast(NetForecast netForecast) {
                return new ForecastResult(UiForecastMapper.INSTANCE.map(netForecast), null);
            }

            // The Function is raw, so apply receives Object and casts before delegating to the
            // typed method.
            @Override
            public Object apply(Object netForecast) {
                return mapToForecast((NetForecast) netForecast);
            }
        }).onErrorReturn(new Function() {
            // onErrorReturn also catches exceptions thrown inside the map step, such as a failure
            // while building the UiForecast, and completes the stream after emitting this one
            // result.
            public final ForecastResult mapToError(Throwable t) {
                // getMessage() may be null; the exception's name then stands for it.
                return new ForecastResult(null, t.getMessage() != null ? t.getMessage() : t.toString());
            }

            @Override
            public Object apply(Object throwable) {
                return mapToError((Throwable) throwable);
            }
        });
    }


    /**
     * Same pipeline as getCurrentForecast, differing only in calling getForecastByCoordinates on
     * the network repository.
     */
    public final Observable<ForecastResult> getExtendedForecast() {
        //Set up the observable
        return forecastApi.getForecastByCoordinates().map(new Function() {
            public final ForecastResult mapToForecast(NetForecast netForecast) {
                return new ForecastResult(UiForecastMapper.INSTANCE.map(netForecast), null);
            }

            @Override
            public Object apply(Object netForecast) {
                return mapToForecast((NetForecast) netForecast);
            }
        }).onErrorReturn(new Function() {
            public final ForecastResult mapToError(Throwable t) {
                return new ForecastResult(null, t.getMessage() != null ? t.getMessage() : t.toString());
            }

            @Override
            public Object apply(Object throwable) {
                return mapToError((Throwable) throwable);
            }
        });
    }


    /**
     * Exactly one field is set.
     */
    public final class ForecastResult {
        private final UiForecast forecast;
        private final String errorMessage;

        /**
         * Check this or hasError before reading a getter, since the other getter returns null.
         */
        public final boolean hasForecast() {
            return this.forecast != null;
        }

        public final boolean hasError() {
            return this.errorMessage != null;
        }

        public final UiForecast getForecast() {
            return this.forecast;
        }

        public final String getErrorMessage() {
            return this.errorMessage;
        }

        public ForecastResult(UiForecast forecast, String errorMessage) {
            this.forecast = forecast;
            this.errorMessage = errorMessage;
        }
    }
}
