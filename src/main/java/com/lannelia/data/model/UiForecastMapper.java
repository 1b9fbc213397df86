/*
 * Turns a NetForecast into a UiForecast through one shared instance created at class load; the
 * constructor is private.
 */
package com.lannelia.data.model;

import com.lannelia.net.model.NetForecast;

public final class UiForecastMapper {

    public static final UiForecastMapper INSTANCE;

    public final UiForecast map(NetForecast netForecast) {

        return new UiForecast(netForecast);
    }

    private UiForecastMapper() {
    }

    static {
        INSTANCE = new UiForecastMapper();
    }
}
