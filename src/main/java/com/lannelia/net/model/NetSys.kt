/*
 * Gson fills this from the JSON "sys" object; sunrise and sunset are read as plain Int values,
 * with no conversion here.
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetSys(
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("message")
    val message: Double,
    @field:SerializedName("country")
    val country: String,
    @field:SerializedName("sunrise")
    val sunrise: Int,
    @field:SerializedName("sunset")
    val sunset: Int
)
