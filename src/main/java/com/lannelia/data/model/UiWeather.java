/*
 * Keeps only the description text of a NetWeather as a mutable Serializable value; UiForecast
 * holds one per weather entry.
 */
package com.lannelia.data.model;

import com.lannelia.net.model.NetWeather;

import java.io.Serializable;

public final class UiWeather implements Serializable {
    private String description;

    public UiWeather(NetWeather netWeather) {
        this.description = netWeather.getDescription();
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

}
