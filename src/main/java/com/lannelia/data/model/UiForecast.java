/*
 * Holds a flattened, mutable copy of one NetForecast for the UI: temperature and its range,
 * pressure, coordinates, wind speed, sunrise and sunset times, place name and a list of weather
 * descriptions. The constructor reads each value from the nested parts of the NetForecast and
 * builds the weather list through generateWeatherList. After that, setters change fields in place.
 * The class is Serializable, and its list holds UiWeather, which is Serializable as well.
 */
package com.lannelia.data.model;

import com.lannelia.net.model.NetForecast;
import com.lannelia.net.model.NetWeather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class UiForecast implements Serializable {

    private double temp;
    private double longitude;
    private double latitude;
    private List<UiWeather> weatherList;
    private double pressure;
    private double tempMin;
    private double tempMax;
    private double windSpreed;
    private int timeOfSunrise;
    private int timeOfSunset;
    private String name;

    /**
     * Every nested part (main, coordinates, wind, sys) must be non-null, or the constructor throws
     * NullPointerException; in ForecastRepository such a failure becomes an error result.
     */
    public UiForecast(NetForecast netForecast) {

        this.temp = netForecast.getNetMain().getTemp();
        this.longitude = netForecast.getNetCoord().getLongitude();
        this.latitude = netForecast.getNetCoord().getLatitude();
        // generateWeatherList already assigns the field itself, so this assignment stores the same
        // list again.
        this.weatherList = generateWeatherList(netForecast);
        this.pressure = netForecast.getNetMain().getPressure();
        this.tempMin = netForecast.getNetMain().getTemp_min();
        this.tempMax = netForecast.getNetMain().getTemp_max();
        this.windSpreed = netForecast.getNetWind().getSpeed();

        // Sunrise and sunset are kept as the int values NetSys returns, without conversion.
        this.timeOfSunrise = netForecast.getNetSys().getSunrise();
        this.timeOfSunset = netForecast.getNetSys().getSunset();
        this.name = netForecast.getName();
    }


    /**
     * Creates a new ArrayList and adds one UiWeather per NetWeather in source order; an empty
     * source gives an empty list, and a null one throws NullPointerException in the loop.
     */
    private final List<UiWeather> generateWeatherList(NetForecast forecast){

    this.weatherList = new ArrayList();

        for (NetWeather weather : forecast.getNetWeather()) {
            this.weatherList.add(new UiWeather(weather));
        }

        return this.weatherList;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }
    public final double getPressure() {
        return this.pressure;
    }

    public final double getTemp() {
        return this.temp;
    }

    public final double getTempMax() {
        return this.tempMax;
    }

    public final double getTempMin() {
        return this.tempMin;
    }

    public final int getTimeOfSunrise() {
        return this.timeOfSunrise;
    }

    public final int getTimeOfSunset() {
        return this.timeOfSunset;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public final List<UiWeather> getWeatherList() {
        return this.weatherList;
    }

    public final double getWindSpreed() {
        return this.windSpreed;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }



    public final void setName(String name) {
        this.name = name;
    }

    public final void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public final void setTemp(double temp) {
        this.temp = temp;
    }

    public final void setTempMax(double tempMax) {
        this.tempMax = tempMax;
    }

    public final void setTempMin(double tempMin) {
        this.tempMin = tempMin;
    }

    public final void setTimeOfSunrise(int timeOfSunrise) {
        this.timeOfSunrise = timeOfSunrise;
    }

    public final void setTimeOfSunset(int timeOfSunset) {
        this.timeOfSunset = timeOfSunset;
    }

    /**
     * Stores the given reference as is, so the object then shares that list with the caller.
     */
    public final void setWeatherList(List<UiWeather> weatherList) {
        this.weatherList = weatherList;
    }

    public final void setWindSpreed(double windSpreed) {
        this.windSpreed = windSpreed;
    }

    public String toString() {
        return "UiForecast(temp=" + this.temp + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", weatherList=" + this.weatherList + ", pressure=" + this.pressure + ", tempMin=" + this.tempMin + ", tempMax=" + this.tempMax + ", windSpreed=" + this.windSpreed + ", timeOfSunrise=" + this.timeOfSunrise + ", timeOfSunset=" + this.timeOfSunset + ", name='" + this.name + "')";
    }
}
