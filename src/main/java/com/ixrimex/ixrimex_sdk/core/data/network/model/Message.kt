/*
 * Pairs two required strings, fa and en, without serialization annotations.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

data class Message(
	val fa:String,
	val en: String
)
