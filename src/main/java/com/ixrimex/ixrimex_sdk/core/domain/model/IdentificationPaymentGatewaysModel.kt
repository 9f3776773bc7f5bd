/*
 * Payment gateway entry listed on an invoice, with a nullable title and url.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

data class IdentificationPaymentGatewaysModel(
    val title : String?,
    val url : String?
)
