/*
 * Declares the suspend document calls: fetching a DocumentResponse by id with a returnStructure
 * number, filling a list of fields, and three participant actions (seen, reject, confirm) that
 * each take a document id and a participant id. Every call reports through ApiResult, with Boolean
 * for all of them except the fetch.
 */
package com.ixrimex.ixrimex_sdk.core.domain.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.data.network.model.DocumentResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.FillDocumentFieldRequest

internal interface DocumentRepository {

	suspend fun getDocument(
		id: String,
		returnStructure: Int
	): ApiResult<DocumentResponse>

	suspend fun fillDocument(
		documentId: String,
		fields: List<FillDocumentFieldRequest>
	): ApiResult<Boolean>

	suspend fun seenDocument(
		documentId: String,
		participantId: String
	): ApiResult<Boolean>

	suspend fun rejectDocument(
		documentId: String,
		participantId: String
	): ApiResult<Boolean>

	suspend fun confirmDocument(
		documentId: String,
		participantId: String
	): ApiResult<Boolean>
}
