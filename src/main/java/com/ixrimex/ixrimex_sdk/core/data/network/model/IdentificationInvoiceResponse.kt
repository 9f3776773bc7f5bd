/*
 * Invoice record that Gson fills from JSON: money fields come in as Double, timestamps stay raw
 * strings, and the payment gateways arrive as a nested list of their own response type.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

data class IdentificationInvoiceResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("invoiceNumber") val invoiceNumber: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("discount") val discount: Double?,
    @SerializedName("couponValue") val couponValue: Double?,
    @SerializedName("expiresAt") val expiresAt: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("total") val total: Double?,
    @SerializedName("walletAmount") val walletAmount: Double?,
    @SerializedName("onlineAmount") val onlineAmount: Double?,
    @SerializedName("paidAt") val paidAt: String?,
    @SerializedName("paymentGateways") val paymentGateways: List<IdentificationPaymentGatewaysResponse>?,
    @SerializedName("errors") val errors: List<String>?
)
