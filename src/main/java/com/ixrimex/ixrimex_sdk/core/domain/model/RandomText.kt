/*
 * Pairs a nullable text with a visibility flag, with no logic of its own.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

data class RandomText(
	val text: String?,

	val isVisible: Boolean
)
