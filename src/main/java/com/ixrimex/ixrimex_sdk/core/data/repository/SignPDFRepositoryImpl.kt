/*
 * Drives the two server calls of a two-phase PDF signing. First a digest is requested for a
 * document and participant, then the signature over that digest is sent back. Both methods build a
 * DigestOrSignPDFRequest with the same certificate, certification level, reason and location. Each
 * runs its call through safeApiCall with checkApiResult and passes any Error's exception through
 * unchanged. getDigest has to come first, since sign needs a signature made over the digest it
 * returns.
 */
package com.ixrimex.ixrimex_sdk.core.data.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.Exceptions
import com.ixrimex.ixrimex_sdk.core.base.data.network.safeApiCall
import com.ixrimex.ixrimex_sdk.core.base.network.BaseNetworkHandler
import com.ixrimex.ixrimex_sdk.core.data.di.NetworkModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.DigestOrSignPDFRequest
import com.ixrimex.ixrimex_sdk.core.domain.repository.SignPDFRepository

internal class SignPDFRepositoryImpl : BaseNetworkHandler(), SignPDFRepository {
    override suspend fun getDigest(
        certificate: String,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
    ): ApiResult<String> {
        // signatureType marks the phase. This request uses 2, and sign uses 3 with the same fields
        // plus signedDigest.
        val request =
            DigestOrSignPDFRequest(
                signatureType = 2,
                signerCertificate = certificate,
                certificationLevel = certificationLevel,
                reason = reason,
                location = location,
            )
        val apiResult =
            safeApiCall({
                checkApiResult(
                    NetworkModule.apiService.getDigest(
                        documentId = documentId,
                        participantId = participantId,
                        request = request,
                    ),
                )
            }, "pdfDigest error")
        return when (apiResult) {
            is ApiResult.Success -> {
                // Success is narrowed further: a null data, a null digest or an empty digest each
                // becomes Error(Exceptions.Unknown). For example, digest "" takes the else branch.
                // A null digest makes the inner let and then the outer let yield null, which falls
                // to the elvis.
                apiResult.data?.let { apiResultData ->
                    apiResultData.digest?.let { digest ->
                        if (digest.isNotEmpty()) {
                            ApiResult.Success(apiResultData.digest)
                        } else {
                            ApiResult.Error(Exceptions.Unknown)
                        }
                    }
                } ?: ApiResult.Error(Exceptions.Unknown)
            }
            is ApiResult.Error -> ApiResult.Error(apiResult.exception)
        }
    }

    override suspend fun sign(
        signerCertificate: String,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        signedDigest: String,
    ): ApiResult<Boolean> {
        // signedDigest is the signature over the digest returned by getDigest, sent as
        // signedDigest with signatureType 3.
        val request =
            DigestOrSignPDFRequest(
                signatureType = 3,
                signerCertificate = signerCertificate,
                certificationLevel = certificationLevel,
                reason = reason,
                location = location,
                signedDigest = signedDigest,
            )
        val apiResult =
            safeApiCall({
                checkApiResult(
                    NetworkModule.apiService.signPDF(documentId = documentId, participantId = participantId, request = request),
                )
            }, "pdfSignature error")
        // The response body is not read here. Any Success from the sign call maps to
        // Success(true), without checking the returned document or signature state.
        return when (apiResult) {
            is ApiResult.Success -> {
                ApiResult.Success(true)
            }
            is ApiResult.Error -> {
                ApiResult.Error(apiResult.exception)
            }
        }
    }
}
