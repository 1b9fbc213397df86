package com.lannelia.weather.main.controllers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import b.b.b.b_2;
import b.b.d.d_2;
import b.b.l;

import com.lannelia.data.model.UiForecast;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as a lifecycle observer when constructed. It detaches only on ON_DESTROY and
 * clears its subscriptions on every ON_PAUSE.
 */
public final class WeatherController implements LifecycleObserver {
    private final WeatherView callback;

    private String lastAnimation;
    private final b.b.b.a_2 disposables;
    private final Lifecycle lifecycle;

    public interface WeatherView {
        public void showForecast(UiForecast forecast);
        public void showText(String s);
        public void showError(String err);
    }

    private b_2 requestDisposable;

    private final b.b.b.a_2 secondaryDisposables;
    private final List<String> assetList;

    public WeatherController(Lifecycle lifecycle, List<String> assetList, WeatherView callback) {
        this.assetList = assetList;
        disposables = new b.b.b.a_2();
        secondaryDisposables = new b.b.b.a_2();

        this.lifecycle = lifecycle;
        this.callback = callback;
        this.lifecycle.addObserver(this);
    }

    /**
     * Returns "lottieanim/" plus a random asset name and tries to avoid repeating the previous
     * pick. An empty assetList makes nextInt(0) throw IllegalArgumentException. With a single
     * asset, every draw repeats, so that asset is returned anyway.
     */
    private String pickRandomAnimation(){
        String picked;
        Random random = new Random();
        picked = "lottieanim/" + assetList.get(random.nextInt(assetList.size()));
        // There is one initial draw and up to nine redraws. The tenth draw is returned unchecked,
        // so a repeat is still possible after that.
        for(int i=1; i < 10; ++i) { // try max 10 times
            if (lastAnimation == null || !lastAnimation.equals(picked))
            {
                lastAnimation = picked;
                break;
            }
            else {
                f.a.a_2.a("SAMESAMESAME");
                picked = "lottieanim/" + assetList.get(random.nextInt(assetList.size()));
            }
        }
        return picked;
    }

    private void clearDisposables() {
        disposables.a();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void start() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // Every subscription added to disposables is cleared here, including forecast requests, so
        // results are not delivered to a paused view.
        clearDisposables();
    }

    /**
     * Works like loadAnimation except for the one-minute TimeUnit call.
     */
    public void loadAnimationWithTimeout() {
        disposables.a(
                l.a(new Callable<String>() {
                    @Override
                    public String call() {
                        return pickRandomAnimation();
                    }
                })
                .b(b.b.h.a_2.b())
                .a(b.b.a.b.a_2.a())
                        .a(1L, TimeUnit.MINUTES)
                .b(new d_2<String>() {
                    @Override
                    public void a(String text) throws Exception {
                        callback.showText(text);
                    }
                })
        );
    }

    /**
     * Looks the forecast up by city name, with empty latitude and longitude.
     */
    public void loadForecastByCity(String fullCity){
        com.lannelia.data.forecast.ForecastRepository forecastRepository = new com.lannelia.data.forecast.ForecastRepository("https://api.openweathermap.org/data/2.5/",
                false, fullCity, "metric","","","YOUR_OPENWEATHERMAP_API_KEY");

        // requestDisposable is shared with loadForecastByCoordinates. A new request of either kind
        // drops the pending one, so an older response cannot replace a newer one.
        if (requestDisposable != null)
            requestDisposable.dispose();

        requestDisposable = forecastRepository.getCurrentForecast()
                .b(b.b.h.a_2.b())
                .a(new d_2<b_2>() {
                    @Override
                    public void a(b_2 disposable) throws Exception {
                        // Passed to disposables, the container pause() clears through
                        // clearDisposables().
                        disposables.a(disposable);
                    }
                })
                .a(b.b.a.b.a_2.a())
                .b(new d_2<com.lannelia.data.forecast.ForecastRepository.ForecastResult>() {
                    @Override
                    public void a(com.lannelia.data.forecast.ForecastRepository.ForecastResult forecastResult) throws Exception {
                        // An error takes precedence over a forecast. A result with neither an
                        // error nor a forecast updates nothing.
                        if (forecastResult.hasError())
                        {
                            String errorStr = forecastResult.getErrorMessage();
                            if (errorStr != null)
                            {
                                callback.showError(errorStr);
                            }
                            else{
                                callback.showError("Null error");
                            }
                        }
                        else if (forecastResult.hasForecast()){
                            UiForecast uiForecast = forecastResult.getForecast();

                            if (uiForecast != null)
                                callback.showForecast(uiForecast);
                            else
                                callback.showError("Null uiforecast");
                        }
                        else{
                            return;
                        }
                    }
                });
    }

    /**
     * Looks the forecast up by coordinates, with an empty city, and uses the extended forecast
     * rather than the current one.
     */
    public void loadForecastByCoordinates(String lat, String lon){
        com.lannelia.data.forecast.ForecastRepository forecastRepository = new com.lannelia.data.forecast.ForecastRepository("https://api.openweathermap.org/data/2.5/",
                false, "","metric",lat,lon,"YOUR_OPENWEATHERMAP_API_KEY");

        if (requestDisposable != null)
            requestDisposable.dispose();

        requestDisposable = forecastRepository.getExtendedForecast()
                .b(b.b.h.a_2.b())
                .a(new d_2<b_2>() {
                    @Override
                    public void a(b_2 disposable) throws Exception {
                        disposables.a(disposable);
                    }
                })
                .a(b.b.a.b.a_2.a())
                .b(new d_2<com.lannelia.data.forecast.ForecastRepository.ForecastResult>() {
                    @Override
                    public void a(com.lannelia.data.forecast.ForecastRepository.ForecastResult forecastResult) throws Exception {
                        if (forecastResult.hasError()){
                            String errorStr = forecastResult.getErrorMessage();
                            if (errorStr != null)
                            {
                                callback.showError(errorStr);
                            }
                            else{
                                callback.showError("Null error");
                            }
                        }
                        else if (forecastResult.hasForecast()){
                            UiForecast uiForecast = forecastResult.getForecast();

                            if (uiForecast != null)
                                callback.showForecast(uiForecast);
                            else
                                callback.showError("Null uiforecast");
                        }
                        else{
                            return;
                        }
                    }
                });
    }

    public void loadAnimation() {
        disposables.a(
                l.a(new Callable<String>() {
                    @Override
                    public String call() {
                        return pickRandomAnimation();
                    }
                })
                        .b(b.b.h.a_2.b())
                        .a(b.b.a.b.a_2.a())
                        .b(new d_2<String>() {
                            @Override
                            public void a(String text) throws Exception {
                                callback.showText(text);
                            }
                        })
        );
    }
}
