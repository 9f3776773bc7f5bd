/*
 * Runs a PDF signing flow as a chain of steps, each passing the same arguments and callbacks on to
 * the next: fetch the document and check its workflow state, mark it seen if it is unseen, confirm
 * the user by biometrics, ask the server for a digest, sign that digest with the locally held
 * private key, and send the signature back. Network steps run in coroutines on the activity's
 * lifecycleScope, so they wait until the activity is started and stop with its lifecycle. Failure
 * branches clear the loading flag before reporting a SignPDFErrorType through onError. Only the
 * final upload's success reaches onSuccess.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.sign

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsState
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.SignPDFErrorType
import com.ixrimex.ixrimex_sdk.core.util.BiometricUtil

object SignPDFForIxrimex {

    /**
     * Public entry point that only forwards to getDocument, so the server state check always runs
     * before any biometric prompt or signing. isLoading is optional, and every step calls it
     * through a safe call.
     */
    fun getDigestAndSign(
        activity: FragmentActivity,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        onSuccess: () -> Unit,
        onError: (SignPDFErrorType, String?) -> Unit,
        isLoading: ((Boolean) -> Unit)? = null,
    ) {
        getDocument(
            activity,
            documentId,
            participantId,
            certificationLevel,
            reason,
            location,
            onSuccess,
            onError,
            isLoading
        )
    }

    private fun getDocument(
        activity: FragmentActivity,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        onSuccess: () -> Unit,
        onError: (SignPDFErrorType, String?) -> Unit,
        isLoading: ((Boolean) -> Unit)? = null,
    ) {
        // launchWhenStarted suspends the block until the activity is at least STARTED, so a call
        // made while the activity is in the background runs once it returns to the foreground. The
        // block is cancelled when the lifecycle is destroyed.
        activity.lifecycleScope.launchWhenStarted {
            isLoading?.invoke(true)
            val documentRepository = RepositoryModule.documentRepository
            when (val apiResult =
                documentRepository.getDocument(documentId, 2)) {
                is ApiResult.Success -> {
                    val document = apiResult.data
                    // Picks the next step from the document's workflow state. Signed and Rejected
                    // end the flow with an error, Unseen must first be marked seen, and every
                    // other state goes straight to biometric confirmation.
                    when (document?.state) {
                        WorkflowsState.Signed -> {
                            isLoading?.invoke(false)
                            // The message is fixed user-facing text paired with the error type, so
                            // callers can branch on the type rather than on the text.
                            onError(
                                SignPDFErrorType.E_SDK_DOCUMENT_SIGNED,
                                "\u0633\u0646\u062f \u0628\u0647 \u062f\u0644\u06cc\u0644 \u0633\u0627\u06cc\u0646 \u0634\u062f\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0627\u0645\u0636\u0627 \u0646\u062f\u0627\u0631\u062f"
                            )
                        }

                        WorkflowsState.Unseen -> {
                            // The loading flag stays on here because seenDocument continues the
                            // chain.
                            seenDocument(
                                activity,
                                documentId,
                                participantId,
                                certificationLevel,
                                reason,
                                location,
                                onSuccess,
                                onError,
                                isLoading
                            )
                        }

                        WorkflowsState.Rejected -> {
                            isLoading?.invoke(false)
                            onError(
                                SignPDFErrorType.E_SDK_DOCUMENT_REJECTED,
                                "\u0633\u0646\u062f \u0628\u0647 \u062f\u0644\u06cc\u0644 \u0631\u06cc\u062c\u06a9\u062a \u0634\u062f\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0627\u0645\u0636\u0627 \u0646\u062f\u0627\u0631\u062f"
                            )
                        }

                        else -> {
                            doBiometric(
                                activity,
                                documentId,
                                participantId,
                                certificationLevel,
                                reason,
                                location,
                                onSuccess,
                                onError,
                                isLoading
                            )
                        }
                    }
                }

                is ApiResult.Error -> {
                    isLoading?.invoke(false)
                    // ExceptionHelper turns the exception into an error object, and onError fires
                    // only when that object carries a message.
                    val error = ExceptionHelper.getError(apiResult.exception)
                    error.errorMessage?.let {
                        onError(SignPDFErrorType.E_SDK_API_ERROR_OCCURRED, it)
                    }
                }
            }
        }
    }

    /**
     * Records that the participant has seen the document, then moves on to biometrics. Within this
     * object it is reached only from the Unseen branch of getDocument.
     */
    private fun seenDocument(
        activity: FragmentActivity,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        onSuccess: () -> Unit,
        onError: (SignPDFErrorType, String?) -> Unit,
        isLoading: ((Boolean) -> Unit)? = null,
    ) {
        // Launched as a new coroutine on the same lifecycleScope rather than suspending inside the
        // caller's coroutine, so it runs under the same started-state gate.
        activity.lifecycleScope.launchWhenStarted {
            isLoading?.invoke(true)
            val documentRepository = RepositoryModule.documentRepository
            when (val apiResult =
                documentRepository.seenDocument(
                    documentId,
                    participantId
                )) {
                is ApiResult.Success -> {
                    doBiometric(
                        activity,
                        documentId,
                        participantId,
                        certificationLevel,
                        reason,
                        location,
                        onSuccess,
                        onError,
                        isLoading
                    )
                }

                is ApiResult.Error -> {
                    isLoading?.invoke(false)
                    val error = ExceptionHelper.getError(apiResult.exception)
                    error.errorMessage?.let {
                        onError(SignPDFErrorType.E_SDK_API_ERROR_OCCURRED, it)
                    }
                }
            }
        }
    }

    /**
     * This is not a coroutine: BiometricUtil.authenticate reports back through callbacks, and only
     * its onSuccess moves the chain on to getDigest. As a result, no digest or signing request is
     * made without a successful prompt.
     */
    private fun doBiometric(
        activity: FragmentActivity,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        onSuccess: () -> Unit,
        onError: (SignPDFErrorType, String?) -> Unit,
        isLoading: ((Boolean) -> Unit)? = null,
    ) {
        isLoading?.invoke(true)
        BiometricUtil.authenticate(
            activity,
            onFail = {
                isLoading?.invoke(false)
                onError(
                    SignPDFErrorType.E_SDK_BIOMETRIC_FAILED,
                    "\u0628\u06cc\u0648\u0645\u062a\u0631\u06cc\u06a9 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"
                )
            },
            onSuccess = {
                getDigest(
                    activity,
                    documentId,
                    participantId,
                    certificationLevel,
                    reason,
                    location,
                    onSuccess,
                    onError,
                    isLoading
                )
            })
    }

    /**
     * Asks the server for the digest to sign, passing the stored certificate along with the
     * signature details. It does not set the loading flag itself and relies on doBiometric having
     * already set it.
     */
    private fun getDigest(
        activity: FragmentActivity,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        onSuccess: () -> Unit,
        onError: (SignPDFErrorType, String?) -> Unit,
        isLoading: ((Boolean) -> Unit)? = null,
    ) {
        activity.lifecycleScope.launchWhenStarted {
            val signPdfRepository = RepositoryModule.signPdfRepository
            when (val apiResult =
                signPdfRepository.getDigest(
                    getCertificate(),
                    documentId,
                    participantId,
                    certificationLevel,
                    reason,
                    location
                )) {
                is ApiResult.Success -> {
                    // A success whose data is null is handled like an empty digest: the flow stops
                    // with E_SDK_EMPTY_DIGEST and no message.
                    apiResult.data?.let { digestBase64 ->
                        signBySignedDigest(
                            activity = activity,
                            digestBase64 = digestBase64,
                            documentId = documentId,
                            participantId = participantId,
                            certificationLevel = certificationLevel,
                            reason = reason,
                            location = location,
                            onSuccess = onSuccess,
                            onError = onError,
                            isLoading = isLoading
                        )
                    } ?: run {
                        isLoading?.invoke(false)
                        onError(SignPDFErrorType.E_SDK_EMPTY_DIGEST, null)
                    }
                }

                is ApiResult.Error -> {
                    isLoading?.invoke(false)
                    val error = ExceptionHelper.getError(apiResult.exception)
                    error.errorMessage?.let {
                        onError(SignPDFErrorType.E_SDK_API_ERROR_OCCURRED, it)
                    }
                }
            }
        }
    }

    /**
     * Signs the server's digest on the device and uploads the result. The repository call receives
     * only the signature, not the key.
     */
    private fun signBySignedDigest(
        activity: FragmentActivity,
        digestBase64: String,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        onSuccess: () -> Unit,
        onError: (SignPDFErrorType, String?) -> Unit,
        isLoading: ((Boolean) -> Unit)? = null,
    ) {
        // The key pair is read from the shared AppModule crypto holder. If that holder has no key
        // pair, signing cannot go ahead and the flow ends with E_SDK_PRIVATE_KEY_NOT_FOUND.
        val privateKey = AppModule.ixrimexCrypto.keyPair?.private
        if (privateKey == null) {
            isLoading?.invoke(false)
            onError(
                SignPDFErrorType.E_SDK_PRIVATE_KEY_NOT_FOUND,
                null
            )
            return
        }
        // Signing runs directly in this method before any coroutine is launched. The digest goes
        // in as the Base64 string from the server, and the hash algorithm name is passed
        // explicitly.
        val signDigest =
            AppModule.ixrimexCrypto.crypto.sign(digestBase64, privateKey, "SHA1")

        // Null and empty results both reuse the E_SDK_EMPTY_DIGEST type, so callers cannot tell a
        // failed local signature from a missing server digest by type alone.
        if (signDigest.isNullOrEmpty()) {
            isLoading?.invoke(false)
            onError(
                SignPDFErrorType.E_SDK_EMPTY_DIGEST,
                null
            )
        } else {
            // The upload repeats the parameters of the getDigest call with the signature added,
            // and the loading flag is set again in case a caller cleared it in between.
            activity.lifecycleScope.launchWhenStarted {
                isLoading?.invoke(true)
                val signPdfRepository = RepositoryModule.signPdfRepository
                when (val apiResult =
                    signPdfRepository.sign(
                        getCertificate(),
                        documentId,
                        participantId,
                        certificationLevel,
                        reason,
                        location,
                        signDigest
                    )) {
                    is ApiResult.Success -> {
                        // This is the only place onSuccess is invoked, so a successful flow always
                        // ends after the sign request returns success.
                        isLoading?.invoke(false)
                        onSuccess()
                    }

                    is ApiResult.Error -> {
                        isLoading?.invoke(false)
                        val error = ExceptionHelper.getError(apiResult.exception)
                        error.errorMessage?.let {
                            onError(SignPDFErrorType.E_SDK_API_ERROR_OCCURRED, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored certificate on each call, so getDigest and the sign upload each read it
     * separately. It falls back to an empty string when none is stored, which means both
     * repository calls always receive a non-null value.
     */
    private fun getCertificate(): String {
        return LocalDataModule.certificatePreferences.getCertificate() ?: ""
    }
}
