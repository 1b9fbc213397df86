/*
 * One entry of the JSON "weather" array, which NetForecast receives as a List of these.
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetWeather(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("main")
    val main: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("icon")
    val icon: String
)
