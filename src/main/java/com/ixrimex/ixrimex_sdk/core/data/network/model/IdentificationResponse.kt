package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for identification data
 */
data class IdentificationResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("contact")
    val contact: String?,

    @SerializedName("nationalCode")
    val nationalCode: String?,

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("faceRecognitionVerifiedDateTime")
    val faceRecognitionVerifiedDateTime: String?,

    @SerializedName("signatureVerifiedDateTime")
    val signatureVerifiedDateTime: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("createdBy")
    val createdBy: String?,

    @SerializedName("lastUpdatedAt")
    val lastUpdatedAt: String?,

    @SerializedName("lastUpdatedBy")
    val lastUpdatedBy: String?,

    // Certificate info fields
    @SerializedName("certificateInfoCertificate")
    val certificateInfoCertificate: String?,

    @SerializedName("certificateInfoCn")
    val certificateInfoCn: String?,

    @SerializedName("certificateInfoDescription")
    val certificateInfoDescription: String?,

    @SerializedName("certificateInfoIsSuccess")
    val certificateInfoIsSuccess: Boolean?,

    @SerializedName("certificateInfoIssuerName")
    val certificateInfoIssuerName: String?,

    @SerializedName("certificateInfoIsRevoke")
    val certificateInfoIsRevoke: Boolean?,

    @SerializedName("certificateInfoPaymentStatus")
    val certificateInfoPaymentStatus: String?,

    @SerializedName("certificateInfoValidFrom")
    val certificateInfoValidFrom: String?,

    @SerializedName("certificateInfoValidTo")
    val certificateInfoValidTo: String?,

    // Certificate registration fields
    @SerializedName("certificateRegistrationDescription")
    val certificateRegistrationDescription: String?,

    @SerializedName("certificateRegistrationInfoBirthCertificateId")
    val certificateRegistrationInfoBirthCertificateId: String?,

    @SerializedName("certificateRegistrationInfoBirthDate")
    val certificateRegistrationInfoBirthDate: String?,

    @SerializedName("certificateRegistrationInfoCity")
    val certificateRegistrationInfoCity: String?,

    @SerializedName("certificateRegistrationInfoEnName")
    val certificateRegistrationInfoEnName: String?,

    @SerializedName("certificateRegistrationInfoEnLastName")
    val certificateRegistrationInfoEnLastName: String?,

    @SerializedName("certificateRegistrationInfoIsForeign")
    val certificateRegistrationInfoIsForeign: Boolean?,

    @SerializedName("certificateRegistrationInfoIsMan")
    val certificateRegistrationInfoIsMan: Boolean?,

    @SerializedName("certificateRegistrationInfoLastName")
    val certificateRegistrationInfoLastName: String?,

    @SerializedName("certificateRegistrationInfoName")
    val certificateRegistrationInfoName: String?,

    @SerializedName("certificateRegistrationInfoPostalCode")
    val certificateRegistrationInfoPostalCode: String?,

    @SerializedName("certificateRegistrationIsSuccess")
    val certificateRegistrationIsSuccess: Boolean?,

    @SerializedName("certificateRegistrationProvinceName")
    val certificateRegistrationProvinceName: String?,

    @SerializedName("certificateRegistrationTrackingCode")
    val certificateRegistrationTrackingCode: String?,

    @SerializedName("paid")
    val paid: Boolean?,

    @SerializedName("payMethod")
    val payMethod: Int?,

    @SerializedName("payUserResponsibleId")
    val payUserResponsibleId: String?,

    @SerializedName("invoiceId")
    val invoiceId: String?,

    @SerializedName("invoice")
    val invoice: IdentificationInvoiceResponse?
)
