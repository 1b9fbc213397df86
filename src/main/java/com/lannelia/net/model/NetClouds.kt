/*
 * Gson fills this one-field holder from the JSON key "all".
 */
package com.lannelia.net.model

import com.google.gson.annotations.SerializedName

data class NetClouds(
    @field:SerializedName("all")
    val all: Int
)
