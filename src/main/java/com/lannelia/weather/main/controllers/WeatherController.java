/*
 * Drives a weather screen by fetching forecasts through ForecastRepository and choosing random
 * animation asset paths, delivering each result to the WeatherView callback on the Android main
 * thread. Forecast work runs on the RxJava io scheduler. Only the newest forecast request stays
 * live, because each load disposes the previous one through requestDisposable. The controller
 * registers itself with the Lifecycle in its constructor, so pause cancels everything held in
 * disposables and destroy unregisters it. The animation loop is driven by the view: each
 * onAnimationShown schedules another pick one minute later.
 */
package com.lannelia.weather.main.controllers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.lannelia.data.model.UiForecast;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class WeatherController implements LifecycleObserver {
    private final WeatherView callback;

    /**
     * Full path of the most recently picked animation, used so the next pick differs from it; null
     * until the first successful pick.
     */
    private String lastAnimation;
    /**
     * Holds animation subscriptions and the upstream subscriptions of forecast requests, so that
     * clearing it on pause cancels both kinds of work.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final Lifecycle lifecycle;

    /**
     * Every method is invoked on the main thread, because each chain observes on
     * AndroidSchedulers.mainThread() before calling it.
     */
    public interface WeatherView {
        public void showForecast(UiForecast forecast);
        public void showAnimation(String animationName);
        public void showError(String err);
    }

    /**
     * Subscription of the current forecast request, replaced by each loadForecastBy call.
     */
    private Disposable requestDisposable;

    private final io.reactivex.disposables.CompositeDisposable secondaryDisposables;
    private final List<String> assetList;

    /**
     * Registering here means androidx replays the lifecycle events up to the owner's current
     * state, so start or pause may run right away if the owner is already past those states.
     */
    public WeatherController(Lifecycle lifecycle, List<String> assetList, WeatherView callback) {
        this.assetList = assetList;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        secondaryDisposables = new io.reactivex.disposables.CompositeDisposable();

        this.lifecycle = lifecycle;
        this.callback = callback;
        this.lifecycle.addObserver(this);
    }

    /**
     * Draws a random asset and redraws while it equals lastAnimation. For example, with assets a
     * and b and lastAnimation "lottieanim/a", an a-draw is retried until b comes up or the loop
     * ends. An empty assetList makes nextInt(0) throw IllegalArgumentException.
     */
    private String pickRandomAnimation(){
        String picked;
        Random random = new Random();
        // The "lottieanim/" prefix is added before comparing, so lastAnimation stores full paths,
        // not bare asset names.
        picked = "lottieanim/" + assetList.get(random.nextInt(assetList.size()));
        for(int i=1; i < 10; ++i) { // try max 10 times
            if (lastAnimation == null || !lastAnimation.equals(picked))
            {
                lastAnimation = picked;
                break;
            }
            else {
                timber.log.Timber.d("SAMESAMESAME");
                picked = "lottieanim/" + assetList.get(random.nextInt(assetList.size()));
            }
        }
        return picked;
    }

    /**
     * The weather server's base URL: the system property weather.baseUrl, read on each request, so
     * that runs and tests can point the app at a server on this machine.
     */
    private static String baseUrl() {
        return System.getProperty("weather.baseUrl", "https://api.openweathermap.org/data/2.5/");
    }

    /**
     * CompositeDisposable.clear disposes the contents but leaves the composite usable, so loads
     * started after a resume can still be added.
     */
    private void clearDisposables() {
        disposables.clear();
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
        // Cancels pending delayed animations and in-flight forecasts; start does nothing, so none
        // of them restart on resume.
        clearDisposables();
    }

    /**
     * Called by the view once an animation is shown: the next one follows a minute later.
     */
    public void onAnimationShown() {
        loadAnimationWithTimeout();
    }

    /**
     * delaySubscription postpones the whole subscription, so pickRandomAnimation runs only when
     * the minute has passed, and then on the io thread. Each call adds one more independent timer
     * to disposables.
     */
    public void loadAnimationWithTimeout() {
        disposables.add(
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        return pickRandomAnimation();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .delaySubscription(1L, TimeUnit.MINUTES)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        callback.showAnimation(text);
                    }
                })
        );
    }

    /**
     * A new repository is built per call from the city name, metric units and empty latitude and
     * longitude, and it queries the current forecast.
     */
    public void loadForecastByCity(String fullCity){
        com.lannelia.data.forecast.ForecastRepository forecastRepository = new com.lannelia.data.forecast.ForecastRepository(baseUrl(),
                false, fullCity, "metric","","","YOUR_OPENWEATHERMAP_API_KEY");

        // Disposing the older request first keeps a slower earlier response from overwriting the
        // newer one on screen.
        if (requestDisposable != null)
            requestDisposable.dispose();

        requestDisposable = forecastRepository.getCurrentForecast()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.lannelia.data.forecast.ForecastRepository.ForecastResult>() {
                    @Override
                    public void accept(com.lannelia.data.forecast.ForecastRepository.ForecastResult forecastResult) throws Exception {
                        // Errors take priority over any forecast. A null message is replaced with
                        // fixed text, so the view always receives a non-null string.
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
                            // A result with neither an error nor a forecast is dropped without
                            // telling the view.
                            return;
                        }
                    }
                });
    }

    /**
     * Mirrors loadForecastByCity but sends latitude and longitude with an empty city, and asks for
     * the extended forecast rather than the current one.
     */
    public void loadForecastByCoordinates(String lat, String lon){
        com.lannelia.data.forecast.ForecastRepository forecastRepository = new com.lannelia.data.forecast.ForecastRepository(baseUrl(),
                false, "","metric",lat,lon,"YOUR_OPENWEATHERMAP_API_KEY");

        if (requestDisposable != null)
            requestDisposable.dispose();

        // Shares requestDisposable with the city lookup, so starting either kind of request
        // cancels an in-flight one of the other kind.
        requestDisposable = forecastRepository.getExtendedForecast()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.lannelia.data.forecast.ForecastRepository.ForecastResult>() {
                    @Override
                    public void accept(com.lannelia.data.forecast.ForecastRepository.ForecastResult forecastResult) throws Exception {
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

    /**
     * Same pick-and-show chain as loadAnimationWithTimeout but without the delay, which makes it
     * suited to showing the first animation immediately.
     */
    public void loadAnimation() {
        disposables.add(
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        return pickRandomAnimation();
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String text) throws Exception {
                                callback.showAnimation(text);
                            }
                        })
        );
    }
}
