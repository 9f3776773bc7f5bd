/*
 * Holds one identification record as a flat set of read-only, nullable properties covering
 * identity, audit stamps, certificate details, registration details and payment, with an optional
 * nested invoice.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

/**
 * Every property is nullable, so callers must handle absent values, and date-time fields stay raw
 * strings that are never parsed here. The certificateInfo and certificateRegistration prefixes
 * flatten two groups into one level, while invoice stays nested beside invoiceId. Equality,
 * hashCode and copy cover all these properties.
 */
data class IdentificationModel(
    val id: String?,
    val contact: String?,
    val nationalCode: String?,
    val userId: String?,
    val faceRecognitionVerifiedDateTime: String?,
    val signatureVerifiedDateTime: String?,
    val createdAt: String?,
    val createdBy: String?,
    val lastUpdatedAt: String?,
    val lastUpdatedBy: String?,
    val certificateInfoCertificate: String?,
    val certificateInfoCn: String?,
    val certificateInfoDescription: String?,
    val certificateInfoIsSuccess: Boolean?,
    val certificateInfoIssuerName: String?,
    val certificateInfoIsRevoke: Boolean?,
    val certificateInfoPaymentStatus: String?,
    val certificateInfoValidFrom: String?,
    val certificateInfoValidTo: String?,
    val certificateRegistrationDescription: String?,
    val certificateRegistrationInfoBirthCertificateId: String?,
    val certificateRegistrationInfoBirthDate: String?,
    val certificateRegistrationInfoCity: String?,
    val certificateRegistrationInfoEnName: String?,
    val certificateRegistrationInfoEnLastName: String?,
    val certificateRegistrationInfoIsForeign: Boolean?,
    val certificateRegistrationInfoIsMan: Boolean?,
    val certificateRegistrationInfoLastName: String?,
    val certificateRegistrationInfoName: String?,
    val certificateRegistrationInfoPostalCode: String?,
    val certificateRegistrationIsSuccess: Boolean?,
    val certificateRegistrationProvinceName: String?,
    val certificateRegistrationTrackingCode: String?,
    val paid: Boolean?,
    val payMethod: Int?,
    val payUserResponsibleId: String?,
    val invoiceId: String?,
    val invoice: IdentificationInvoiceModel?,
)
