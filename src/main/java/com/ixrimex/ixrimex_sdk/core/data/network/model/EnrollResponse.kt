/*
 * Carries an enrollment record that Gson fills from JSON by the @SerializedName keys; each
 * property is nullable, so a key missing from the JSON leaves it null.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

data class EnrollResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("contact") val phoneNumber: String?,
    @SerializedName("nationalCode") val nationalCode: String?,
    @SerializedName("shahkarVerifiedDateTime") val shahkarVerifiedDateTime: String?,
    @SerializedName("faceRecognitionVerifiedDateTime") val faceRecognitionVerifiedDateTime: String?,
    @SerializedName("signatureVerifiedDateTime") val signatureVerifiedDateTime: String?,
    @SerializedName("hasCertificate") val hasCertificate: Boolean?,
    @SerializedName("autoIssueCertificate") val autoIssueCertificate: Boolean?
)
