/*
 * Holds three nullable flags from the server about a user's certificate: whether one exists, has
 * expired, and has a payment responsible.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

data class CheckUserCertificateResponse(

    @SerializedName("hasCertificate")
    val hasCertificate: Boolean?,

    @SerializedName("hasPaymentResponsible")
    val hasPaymentResponsible: Boolean?,

    @SerializedName("certificateIsExpired")
    val certificateIsExpired: Boolean?
)
