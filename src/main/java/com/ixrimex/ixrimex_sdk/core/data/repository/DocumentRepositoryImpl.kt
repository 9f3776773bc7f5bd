/*
 * Wraps the document endpoints for fetching, marking seen, rejecting, confirming and filling a
 * document, and turns each response into an ApiResult. Every request goes through
 * NetworkModule.apiService. Its response passes to checkApiResult, inherited from
 * BaseNetworkHandler, inside a safeApiCall block that also receives an error label. The public
 * methods then reshape that result: fetch returns the document, and the other calls reduce it to
 * true or an Error. The class holds no state of its own, so the methods can be called in any
 * order.
 */
package com.ixrimex.ixrimex_sdk.core.data.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.Exceptions
import com.ixrimex.ixrimex_sdk.core.base.data.network.safeApiCall
import com.ixrimex.ixrimex_sdk.core.base.network.BaseNetworkHandler
import com.ixrimex.ixrimex_sdk.core.data.di.NetworkModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.DocumentResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.FillDocumentResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.FillDocumentFieldRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.FillDocumentRequest
import com.ixrimex.ixrimex_sdk.core.data.network.service.ApiUrlHelper
import com.ixrimex.ixrimex_sdk.core.domain.repository.DocumentRepository

/**
 * Belge işlemleri için kullanılan repository sınıfı.
 */
internal class DocumentRepositoryImpl : BaseNetworkHandler(), DocumentRepository {

    /**
     * Bir belgeyi almak için API'ye istek gönderen işlev.
     */
    private suspend fun requestGetDocument(
        id: String,
        returnStructure: Int
    ): ApiResult<DocumentResponse> {
        // The raw service response is handed straight to checkApiResult, which decides whether it
        // becomes Success or Error.
        return checkApiResult(NetworkModule.apiService.getDocument(id, returnStructure))
    }

    /**
     * Belge alımı için güvenli API çağrısı işlevi.
     */
    private suspend fun getDocumentSafeCall(
        id: String,
        returnStructure: Int
    ): ApiResult<DocumentResponse> {
        // The request is passed as a lambda, so it runs inside safeApiCall rather than before it.
        return safeApiCall(
            call = { requestGetDocument(id, returnStructure) },
            error = "getDocumentSafeCall error"
        )
    }

    /**
     * Belge ayrıntılarını almak için API'ye istek gönderen işlev.
     * @param id Belge ID'si.
     * @param returnStructure Geri dönüş yapısı türü.
     * @return Başarılı olduğunda belge yanıtı içeren bir Success, hata durumunda hata içeren bir Error.
     */
    override suspend fun getDocument(
        id: String,
        returnStructure: Int
    ): ApiResult<DocumentResponse> {
        return when (val apiResult = getDocumentSafeCall(id, returnStructure)) {
            is ApiResult.Success -> {
                // A Success with null data becomes an Error carrying Exceptions.Unknown, so a
                // Success returned here always holds a document.
                val data =
                    apiResult.data ?: return ApiResult.Error(exception = Exceptions.Unknown)
                ApiResult.Success(data = data)
            }

            is ApiResult.Error -> {
                // Only the original exception is carried over into the new Error.
                ApiResult.Error(exception = apiResult.exception)
            }
        }
    }

    /**
     * Bir belgeyi görülmüş olarak işaretlemek için API'ye istek gönderen işlev.
     */
    override suspend fun seenDocument(
        documentId: String,
        participantId: String
    ): ApiResult<Boolean> {
        // The seen request runs through the same checkApiResult and safeApiCall chain as the
        // fetch, but inline instead of through private helpers.
        return when (val apiResult = safeApiCall(
                call = {
                    checkApiResult(
                        NetworkModule.apiService.seenDocument(
                            documentId = documentId,
                            participantId = participantId
                        )
                    )
                },
                error = "seenDocument error"
            )

        ) {
            is ApiResult.Success -> {
                // The response body is discarded; any Success maps to true, so this method never
                // returns false and reports failure only as an Error.
                ApiResult.Success(data = true)
            }

            is ApiResult.Error -> {
                ApiResult.Error(exception = apiResult.exception)
            }
        }
    }

    /**
     * Bir belgeyi reddetmek için API'ye istek gönderen işlev.
     */
    override suspend fun rejectDocument(
        documentId: String,
        participantId: String
    ): ApiResult<Boolean> {
        // Built like seenDocument with the reject endpoint; the result is likewise true on any
        // Success or the passed-on Error.
        return when (val apiResult = safeApiCall(
                call = {
                    checkApiResult(
                        NetworkModule.apiService.rejectDocument(
                            documentId = documentId,
                            participantId = participantId
                        )
                    )
                },
                error = "rejectDocument error"
            )

        ) {
            is ApiResult.Success -> {
                ApiResult.Success(data = true)
            }

            is ApiResult.Error -> {
                ApiResult.Error(exception = apiResult.exception)
            }
        }
    }

    /**
     * Bir belgeyi onaylamak için API'ye istek gönderen işlev.
     */
    override suspend fun confirmDocument(
        documentId: String,
        participantId: String
    ): ApiResult<Boolean> {
        // Built like seenDocument with the confirm endpoint and the same true-or-Error mapping.
        return when (val apiResult = safeApiCall(
                call = {
                    checkApiResult(
                        NetworkModule.apiService.confirmDocument(
                            documentId = documentId,
                            participantId = participantId
                        )
                    )
                },
                error = "confirmDocument error"
            )

        ) {
            is ApiResult.Success -> {
                ApiResult.Success(data = true)
            }

            is ApiResult.Error -> {
                ApiResult.Error(exception = apiResult.exception)
            }
        }
    }

    /**
     * Belgeyi doldurmak için API'ye istek gönderen işlev.
     */
    private suspend fun requestFillDocument(
        documentId: String,
        fields: List<FillDocumentFieldRequest>
    ): ApiResult<FillDocumentResponse> {
        // The fill endpoint URL comes from ApiUrlHelper and is given to the service call together
        // with the request body.
        val url = ApiUrlHelper.FILL_DOCUMENT_API
        // Wraps the document id and the caller's field list unchanged into one body object.
        val requestBody = FillDocumentRequest(
            documentId = documentId,
            fields = fields
        )
        return checkApiResult(
            response = NetworkModule.apiService.fillDocument(
                url = url,
                request = requestBody
            )
        )
    }

    /**
     * Belgeyi doldurmak için güvenli bir API çağrısı işlevi.
     */
    private suspend fun fillDocumentSafeCall(
        documentId: String,
        fields: List<FillDocumentFieldRequest>
    ): ApiResult<FillDocumentResponse> {
        // Same wrapping as getDocumentSafeCall, but with the fill request and its own error label.
        return safeApiCall(
            call = { requestFillDocument(documentId, fields) },
            error = "fillDocumentSafeCall error"
        )
    }

    /**
     * Belgeyi doldurmak için API'ye istek gönderen işlev.
     */
    override suspend fun fillDocument(
        documentId: String,
        fields: List<FillDocumentFieldRequest>
    ): ApiResult<Boolean> {
        // Unlike the other actions, a transport Success is not enough here; the server's own
        // success flag decides the outcome.
        return when (val apiResult = fillDocumentSafeCall(documentId, fields)) {
            is ApiResult.Success -> {
                // Comparing with true handles null data and a null flag alike. For example, data =
                // null or succeeded = null both fall to the else branch.
                if (apiResult.data?.succeeded == true){
                    ApiResult.Success(data = true)
                }else{
                    // The server's message is passed on and may be null, for instance when data
                    // itself was null.
                    ApiResult.Error(exception = Exceptions.ResponseErrorException(apiResult.data?.message))
                }
            }
            is ApiResult.Error -> ApiResult.Error(exception = apiResult.exception)
        }
    }

}
