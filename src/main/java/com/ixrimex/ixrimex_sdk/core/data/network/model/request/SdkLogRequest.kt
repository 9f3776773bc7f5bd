/*
 * Holds one SDK log entry (OS, OS version, device and manufacturer details plus a location, method
 * name and description) as a Gson request body whose JSON keys are fixed by @SerializedName.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

data class SdkLogRequest(
    @SerializedName("os")
    val os:String,
    @SerializedName("osVersion")
    val osVersion:String,
    @SerializedName("device")
    val device:String,
    @SerializedName("manufacturer")
    val manufacturer:String,
    @SerializedName("location")
    val location:String,
    @SerializedName("method")
    val method:String,
    @SerializedName("description")
    val description:String
)
