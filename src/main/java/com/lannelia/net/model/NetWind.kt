/*
 * Holds the wind speed and direction read from the JSON fields speed and deg.
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetWind(

    @SerializedName("speed")
    val speed: Double,

    @SerializedName("deg")
    val deg: Double
)
