package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response from an identification payment gateway.
 *
 * This class encapsulates the details of a payment gateway used for identification purposes,
 * including its title and URL. It is typically used to parse the response data from a server or API.
 *
 * @property title The title or name of the payment gateway.
 * @property url The URL associated with the payment gateway.
 */
data class IdentificationPaymentGatewaysResponse(

	@SerializedName("title")
	val title: String?,

	@SerializedName("url")
	val url: String?

)
