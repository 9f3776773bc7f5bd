/*
 * Carries a user's identity, contact and address details as a Gson request body, written under
 * each property's @SerializedName key.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * phoneNumber is the only property whose JSON key ("telephone") differs from its name. isForeign
 * defaults to false and base64Csr to an empty string, so callers may omit both.
 */
data class UserInformation(
    @SerializedName("identificationId")
    val identificationId:String,
    @SerializedName("nationalCode")
    val nationalCode:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("lastName")
    val lastName:String,
    @SerializedName("enName")
    val enName:String,
    @SerializedName("enLastName")
    val enLastName:String,
    @SerializedName("isMan")
    val isMan:Boolean,
    @SerializedName("postalCode")
    val postalCode:String,
    @SerializedName("telephone")
    val phoneNumber: String,
    @SerializedName("isForeign")
    val isForeign:Boolean = false,
    @SerializedName("birthCertificateId")
    val birthCertificateId:String,
    @SerializedName("birthDate")
    val birthDate:String,
    @SerializedName("city")
    val city:String,
    @SerializedName("provinceName")
    val provinceName:String,
    @SerializedName("base64Csr")
    val base64Csr:String = "",
)
