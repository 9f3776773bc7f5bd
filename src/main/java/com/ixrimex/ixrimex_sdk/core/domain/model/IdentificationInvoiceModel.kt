/*
 * Invoice data holding amounts, dates, an invoice number and error strings. Every field is
 * nullable, and paymentGateways lists title and url entries.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

data class IdentificationInvoiceModel(
    val id: String?,
    val createdAt : String?,
    val invoiceNumber : Int?,
    val title : String?,
    val type : Int?,
    val discount : Double?,
    val couponValue : Double?,
    val expiresAt : String?,
    val amount : Double?,
    val total : Double?,
    val walletAmount : Double?,
    val onlineAmount : Double?,
    val paidAt : String?,
    val paymentGateways : List<IdentificationPaymentGatewaysModel>?,
    val errors : List<String>?
)
