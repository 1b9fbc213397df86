/*
 * Gson fills these readings from the JSON "main" object; the underscored property names match the
 * JSON keys, yet each key is still named explicitly.
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetMain(
    @field:SerializedName("temp")
    val temp: Double,
    @field:SerializedName("pressure")
    val pressure: Double,
    @field:SerializedName("humidity")
    val humidity: Int,
    @field:SerializedName("temp_min")
    val temp_min: Double,
    @field:SerializedName("temp_max")
    val temp_max: Double,
    @field:SerializedName("sea_level")
    val sea_level: Double,
    @field:SerializedName("grnd_level")
    val grnd_level: Double
)
