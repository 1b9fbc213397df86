/*
 * Gson maps the JSON keys "lon" and "lat" onto longitude and latitude.
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetCoord(
    @field:SerializedName("lon")
    val longitude: Double,
    @field:SerializedName("lat")
    val latitude: Double
)
