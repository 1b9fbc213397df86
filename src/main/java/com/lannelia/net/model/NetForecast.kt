/*
 * Root of the JSON reply: Gson fills each nested object through its own model class and builds the
 * "weather" array as a list.
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetForecast(
    @field:SerializedName("coord")
    val netCoord: NetCoord,
    @field:SerializedName("weather")
    val netWeather: List<NetWeather>,
    @field:SerializedName("base")
    val base: String,
    @field:SerializedName("main")
    val netMain: NetMain,
    @field:SerializedName("visibility")
    val visibility: Int,
    @field:SerializedName("wind")
    val netWind: NetWind,
    @field:SerializedName("clouds")
    val netClouds: NetClouds,
    @field:SerializedName("dt")
    val dt: Int,
    @field:SerializedName("sys")
    val netSys: NetSys,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("cod")
    val cod: Int
)
