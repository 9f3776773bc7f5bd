package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response containing server tokens.
 *
 * This class is used to parse the response from a server that provides access credentials,
 * such as the access token, refresh token, and associated metadata.
 *
 * @property accessToken The access token used for authentication with the server.
 * @property expiresIn The duration after which the access token expires.
 * @property tokenType The type of the token.
 * @property refreshToken The refresh token used to obtain a new access token.
 * @property scope The scope of the token, indicating the permissions granted.
 */
internal data class ServerToken(

	@SerializedName("access_token")
	val accessToken: String?,

	@SerializedName("expires_in")
	val expiresIn: Long?,

	@SerializedName("token_type")
	val tokenType: String?,

	@SerializedName("refresh_token")
	val refreshToken: String?,

	@SerializedName("scope")
	val scope: String?

)
