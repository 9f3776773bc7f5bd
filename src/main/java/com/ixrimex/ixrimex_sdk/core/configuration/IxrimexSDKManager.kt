package com.ixrimex.ixrimex_sdk.core.configuration

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.common.extension.isDastineInstalled
import com.ixrimex.ixrimex_sdk.core.common.extension.showBiometricErrorSheet
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CSRCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CheckUserCertificateCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.EnrollCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.GetCertificateCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.RevokeCertificateCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignMessageCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback
import com.ixrimex.ixrimex_sdk.core.configuration.sign.SignPDFForIxrimex
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.CheckUserCertificateStatus
import com.ixrimex.ixrimex_sdk.core.domain.enums.StartDestinationId
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import com.ixrimex.ixrimex_sdk.core.socket.certificate.GetCertificateBySocket
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manager class for Ixrimex SDK.
 *
 * This object serves as the central entry point for interacting with the Ixrimex SDK's core functionalities,
 * including initialization, certificate management, digital document signing, and more.
 *
 * **Thread Safety:**
 * - Methods are generally designed to be called from the main thread
 * - Server communications are performed asynchronously
 * - Callbacks of server operations are delivered on the main thread
 *
 * **Lifecycle Requirements:**
 * - Ensure the [FragmentActivity] passed to methods is still in a valid state (not finishing or destroyed)
 * - Call [disconnect] when the SDK is no longer in use to release resources properly
 *
 * **Device security:**
 * [enroll] and [signPDF] check for a secure lock screen before proceeding.
 * Handle failures and guide users to enable device security.
 */

object IxrimexSDKManager {

    /**
     * Holds at most one launcher. enroll and the face-check path of signPDF each replace it, so an
     * activity result reaches the callback of the most recent of those calls. disconnect
     * unregisters and clears it.
     */
    private var launcher: IxrimexSdkLauncher? = null
    /**
     * Only the application context is kept, so this object never holds on to an Activity. Every
     * public entry point assigns it before anything else.
     */
    private var _context: Context? = null
    /**
     * Throws NullPointerException if read before any entry point has run, or after disconnect has
     * cleared it.
     */
    internal val appContext: Context
        get() = _context!!

    /**
     * These stay empty after the anonymous initialize. An empty nationalCode makes enroll skip the
     * server lookup. signPDF passes both values to checkUserCertificate, which rejects empty
     * values.
     */
    internal var nationalCode = ""
    internal var phoneNumber =  ""

    /**
     * Generates a Certificate Signing Request (CSR) for the user.
     *
     * The CSR is used to request a digital certificate and contains the user's identifying information.
     *
     * @param identificationId The user's identification number.
     * @param nationalCode The user's national code.
     * @param name The user's name in Persian.
     * @param lastName The user's last name in Persian.
     * @param enName The user's name in English.
     * @param enLastName The user's last name in English.
     * @param isMan True if the user is male, false otherwise.
     * @param postalCode The user's postal code.
     * @param phoneNumber The user's phone number.
     * @param isForeign True if the user is a foreign national, false otherwise.
     * @param birthCertificateId The user's birth certificate ID.
     * @param birthDate The user's birth date.
     * @param city The user's city.
     * @param provinceName The user's province.
     * @param csrCallback The callback to receive the result of the CSR generation.
     */
    @Suppress("SpellCheckingInspection")
    @JvmStatic
    fun generateCSR(
        identificationId: String,
        nationalCode: String,
        name: String,
        lastName: String,
        enName: String,
        enLastName: String,
        isMan: Boolean,
        postalCode: String,
        phoneNumber: String,
        isForeign: Boolean,
        birthCertificateId: String,
        birthDate: String,
        city: String,
        provinceName: String,
        csrCallback: CSRCallback
    ) {
        // Callback methods run synchronously on the calling thread. No coroutine or thread switch
        // is involved.
        val keyPair = AppModule.ixrimexCrypto.keyPair
        if (keyPair == null) {
            csrCallback.onFailure(
                EFailure(ESDKErrorCode.E_SDK_C_KEYPAIR_NOT_FOUND, "\u062c\u0641\u062a \u06a9\u0644\u06cc\u062f \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
            )
            return
        }
        val userInformation = UserInformation(
            identificationId,
            nationalCode,
            name,
            lastName,
            enName,
            enLastName,
            isMan,
            postalCode,
            phoneNumber,
            isForeign,
            birthCertificateId,
            birthDate,
            city,
            provinceName
        )
        val csr = AppModule.ixrimexCrypto.crypto.generateCSR(
            keyPair,
            userInformation,
            "[Mobile Sign]"
        )
        csrCallback.onGenerateCSR(csr!!)
    }

    /**
     * Signs a given message using the SDK's signing mechanism.
     *
     * @param message The message to be signed.
     * @param signMessageCallback The callback to receive the result of the signing operation.
     */
    @JvmStatic
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    fun signMessage(
        message: String,
        signMessageCallback: SignMessageCallback
    ) {
        val keyPair = AppModule.ixrimexCrypto.keyPair
        if (keyPair == null) {
            signMessageCallback.onFailure(
                EFailure(ESDKErrorCode.E_SDK_C_KEYPAIR_NOT_FOUND, "\u062c\u0641\u062a \u06a9\u0644\u06cc\u062f \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
            )
            return
        }
        // Signing runs synchronously on the calling thread. The exceptions declared in @Throws
        // reach the caller directly and do not go through signMessageCallback.onFailure.
        val sign = AppModule.ixrimexCrypto.crypto.sign(
            message, keyPair.private, "SHA256"
        )
        signMessageCallback.onMessageSigned(sign!!)

    }

    /**
     * Initializes the Ixrimex SDK with user and authentication details.
     *
     * This method is typically called before other SDK functionalities are used.
     *
     * @param fragmentActivity The [FragmentActivity] context. Must be non-null.
     * @param baseUrl The base URL of the Ixrimex server.
     * @param phoneNumber The user's phone number.
     * @param nationalCode The user's national code.
     * @param license The user's license key.
     * @param username The main username for server authentication.
     * @param password The main password for server authentication.
     * @param clientId The client ID for server authentication.
     * @param clientSecret The client secret for server authentication.
     * @param callback The callback to receive the result of the initialization.
     * @throws NullPointerException if [fragmentActivity] is null.
     */
    @JvmStatic
    fun initialize(
        fragmentActivity: FragmentActivity,
        baseUrl: String,
        phoneNumber: String,
        nationalCode: String,
        license: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        callback: InitializeCallback
    ) {
        // The named arguments sit in their declared positions, so the trailing positional
        // phoneNumber and nationalCode bind to the eighth and ninth parameters. All of these are
        // Strings, so reordering doInitialize's parameters would still compile but would swap the
        // values.
        doInitialize(
            fragmentActivity,
            baseUrl,
            license = license,
            username = username,
            password = password,
            clientId = clientId,
            clientSecret = clientSecret,
            phoneNumber,
            nationalCode,
            callback
        )
    }

    /**
     * Initializes the Ixrimex SDK for anonymous usage.
     *
     * Suitable for cases where user-specific information (phone number, national code) is not yet available.
     *
     * @param fragmentActivity The [FragmentActivity] context. Must be non-null.
     * @param baseUrl The base URL of the Ixrimex server.
     * @param license The user's license key.
     * @param username The main username for server authentication.
     * @param password The main password for server authentication.
     * @param clientId The client ID for server authentication.
     * @param clientSecret The client secret for server authentication.
     * @param callback The callback to receive the result of the initialization.
     * @throws NullPointerException if [fragmentActivity] is null.
     */
    @JvmStatic
    fun initialize(
        fragmentActivity: FragmentActivity,
        baseUrl: String,
        license: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        callback: InitializeCallback
    ) {
        // Passing empty strings overwrites any phone number and national code stored by an earlier
        // initialize.
        doInitialize(
            fragmentActivity,
            baseUrl,
            license = license,
            username = username,
            password = password,
            clientId = clientId,
            clientSecret = clientSecret,
            "",
            "",
            callback
        )
    }

    private fun doInitialize(
        context: FragmentActivity,
        baseUrl: String,
        license: String,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        phoneNumber: String,
        nationalCode: String,
        callback: InitializeCallback
    ) {
        // Assigned before validation, so appContext can be read even when this call fails.
        _context = context.applicationContext
       if (
           !InitializationSDKManager.checkFieldsIfIsValid(
               appContext = context,
               baseUrl = baseUrl,
               license = license,
               username = username,
               password = password,
               clientId = clientId,
               clientSecret = clientSecret
           )
       ) {
            InitializationSDKManager.raiseEFailureVError(DoInitializeFailureLambda(callback))
           return
       }
        // The base URL, phone number and national code are stored only after validation passes.
        // They are stored before the token request, so they stay set even if that request fails.
        LocalDataModule.networkPreferences.saveBaseUrl(baseUrl)
        IxrimexSDKManager.phoneNumber = phoneNumber
        IxrimexSDKManager.nationalCode = nationalCode
        // Returns at once. The outcome reaches the callback later, through one of the two lambdas.
        TokenManager.getTokenFromServer(
            activity = context,
            username = username,
            password = password,
            clientId = clientId,
            clientSecret = clientSecret,
            onSuccess = DoInitializeReadyLambda(callback),
            onFailure = DoInitializeErrorLambda(callback)
        )
    }

    /**
     * Checks the status of the user's digital certificate.
     *
     * `callback.onCheckCertificate` is called with a status code from [CheckUserCertificateStatus].
     *
     * @param activity The [FragmentActivity] context. Must be non-null.
     * @param phoneNumber The user's phone number.
     * @param nationalCode The user's national code.
     * @param callback The callback to receive the result of the certificate check.
     * @throws NullPointerException if [activity] is null.
     */
    @JvmStatic
    fun checkUserCertificate(
        activity: FragmentActivity,
        phoneNumber: String,
        nationalCode: String,
        callback: CheckUserCertificateCallback
    ) {
        _context = activity.applicationContext
        // This check comes before the phone-number and national-code checks. When it fails, that
        // failure is the one reported, even for empty arguments.
        if (!InitializationSDKManager.isValidateFieldsInInitializeMethod()) {
            InitializationSDKManager.raiseEFailureVError { code, message ->
                callback.onFailure(EFailure(code, message))
            }
            return
        }
        if (phoneNumber.isEmpty()) {
            callback.onFailure(
                EFailure(
                    ESDKErrorCode.E_SDK_C_EMPTY_PHONE_NUMBER,
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"
                )
            )
            return
        }
        if (nationalCode.isEmpty()) {
            callback.onFailure(
                EFailure(
                    ESDKErrorCode.E_SDK_C_EMPTY_NATIONAL_CODE,
                    "\u06a9\u062f \u0645\u0644\u06cc \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"
                )
            )
            return
        }
        // The local checks below run only when a certificate is stored. With no stored
        // certificate, the server is always asked.
        val certificate = LocalDataModule.certificatePreferences.getCertificate()
        if (!certificate.isNullOrEmpty()) {
            // A stored certificate needs both the stored phone number and the stored national
            // code. Either one being empty gives the same error code.
            if (LocalDataModule.userPreferences.phoneNumber.isEmpty()) {
                callback.onFailure(
                    EFailure(
                        ESDKErrorCode.E_SDK_C_EMPTY_PHONE_NUMBER_OR_NATIONAL_CODE_IN_SHARED_PREF,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u062f \u0645\u0644\u06cc \u0648 \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647"
                    )
                )
                return
            }
            if (LocalDataModule.userPreferences.nationalCode.isEmpty()) {
                callback.onFailure(
                    EFailure(
                        ESDKErrorCode.E_SDK_C_EMPTY_PHONE_NUMBER_OR_NATIONAL_CODE_IN_SHARED_PREF,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u062f \u0645\u0644\u06cc \u0648 \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647"
                    )
                )
                return
            }
            // A mismatch is reported as a status through onCheckCertificate, not as a failure, and
            // the server is not called.
            if (phoneNumber != LocalDataModule.userPreferences.phoneNumber ||
                nationalCode != LocalDataModule.userPreferences.nationalCode
            ) {
                callback.onCheckCertificate(
                    CheckUserCertificateStatus.CERTIFICATE_IN_SDK_DIFFERENT_PHONE_NUMBER_OR_NATIONAL_CODE.code
                )
                return
            }
        }
        // The coroutine is tied to the activity's lifecycle. If the activity is destroyed first,
        // no callback fires. Results are posted back on the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = RepositoryModule.userRepository.checkUserCertificate(
                phoneNumber = phoneNumber,
                nationalCode = nationalCode
            )
            // Only Success and Error results reach the callback.
            if (result is ApiResult.Success)
                withContext(Dispatchers.Main)
                {
                    checkUserCertificateSuccess(result, callback)
                }
            else if (result is ApiResult.Error)
                withContext(Dispatchers.Main)
                {
                    checkUserCertificateError(result, callback)
                }
        }
    }

    /**
     * Initiates the process to revoke the user's digital certificate.
     *
     * Revoking a certificate makes it invalid for future use.
     *
     * @param activity The [FragmentActivity] context. Must be non-null.
     * @param phoneNumber The user's phone number.
     * @param nationalCode The user's national code.
     * @param reason The revocation reason.
     * @param callback The callback to receive the result of the revocation operation.
     * @throws NullPointerException if [activity] is null.
     */
    @JvmStatic
    fun revokeCertificate(
        activity: FragmentActivity,
        phoneNumber: String,
        nationalCode: String,
        reason: Int,
        callback: RevokeCertificateCallback
    ) {
        _context = activity.applicationContext
        if (!InitializationSDKManager.isValidateFieldsInInitializeMethod()) {
            InitializationSDKManager.raiseEFailureVError { code, message ->
                callback.onFailure(EFailure(code, message))
            }
            return
        }
        if (phoneNumber.isEmpty()) {
            callback.onFailure(
                EFailure(
                    ESDKErrorCode.E_SDK_C_EMPTY_PHONE_NUMBER,
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"
                )
            )
            return
        }
        if (nationalCode.isEmpty()) {
            callback.onFailure(
                EFailure(
                    ESDKErrorCode.E_SDK_C_EMPTY_NATIONAL_CODE,
                    "\u06a9\u062f \u0645\u0644\u06cc \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"
                )
            )
            return
        }
        // The repository call runs on IO, and every outcome switches back to the main thread
        // before any callback is invoked.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result =
                RepositoryModule.certificateRepository.revokeCertificate()
            if (result is ApiResult.Success)
                // data is compared with true, so both false and null are reported as not found.
                if (result.data == true)
                    withContext(Dispatchers.Main)
                    {
                        notifyRevokeSuccess(callback)
                    }
                else
                    withContext(Dispatchers.Main) {
                        notifyRevokeNotFound(callback)
                    }
            else if (result is ApiResult.Error)
                withContext(Dispatchers.Main)
                {
                    notifyRevokeError(result, callback)
                }
        }
    }

    /**
     * Starts the user enrollment process.
     *
     * Guides the user through a sequence of UI screens for identity verification and certificate issuance.
     *
     * @param activity The [FragmentActivity] from which the enrollment process is initiated. Must be non-null.
     * @param shouldCheckShahkar Whether the Shahkar check of the phone number should be performed.
     * @param shouldRevokeCertificate If true, attempts to revoke the user's existing certificate first.
     * @param shouldNavigateToPhoneNumberPage If true, shows a page to enter/confirm the phone number.
     * @param registry The registry used to receive the result of the enrollment screens.
     * @param enrollCallback The callback to receive the outcome of the enrollment process.
     * @throws NullPointerException if [activity] is null.
     */
    @JvmStatic
    fun enroll(
        activity: FragmentActivity,
        shouldCheckShahkar: Boolean,
        shouldRevokeCertificate: Boolean,
        shouldNavigateToPhoneNumberPage: Boolean,
        registry: ActivityResultRegistry,
        enrollCallback: EnrollCallback
    ) {
        _context = activity.applicationContext
        if (!InitializationSDKManager.isValidateFieldsInInitializeMethod()) {
            InitializationSDKManager.raiseEFailureVError { code, message ->
                enrollCallback.onFailure(EFailure(code, message))
            }
            return
        }
        // Built before the device-security check because the error sheet is shown through this
        // launcher's activityLauncher. If it were built after the check, no sheet could be shown
        // on the first call.
        launcher = IxrimexSdkLauncher.Builder(registry) { activityResult ->
            onEnrollActivityResult(activityResult, enrollCallback)
        }.build()
        // When the device is not secure, only the sheet is shown. enrollCallback is not invoked in
        // that case.
        if (!checkBiometricAvailability(activity)) return
        // Saved before the revocation, so these flags are stored even if revocation fails and
        // enrollment never starts.
        LocalDataModule.userPreferences.saveCheckShahkaar(shouldCheckShahkar)
        LocalDataModule.userPreferences.saveViewPhoneNumberPage(
            shouldNavigateToPhoneNumberPage
        )
        if (shouldRevokeCertificate) {
            // Uses the phone number and national code stored by initialize, not caller input.
            // After the anonymous initialize both are empty, so revocation fails and
            // enrollCallback.onFailure receives the empty-phone-number failure.
            revokeCertificate(
                activity,
                phoneNumber,
                nationalCode,
                0,
                object : RevokeCertificateCallback {
                    // Enrollment starts only after revocation succeeds.
                    override fun onSuccess(successMessage: String) {
                        checkCallEnrollApi(activity, registry, enrollCallback)
                    }

                    override fun onFailure(failure: EFailure) {
                        enrollCallback.onFailure(failure)
                    }

                }
            )
        } else checkCallEnrollApi(activity, registry, enrollCallback)
    }

    private fun checkCallEnrollApi(
        activity: FragmentActivity,
        registry: ActivityResultRegistry,
        enrollCallback: EnrollCallback
    ) {
        // An empty national code launches the enrollment screens straight away, with a null model.
        // Otherwise the lookup runs on IO before any screen opens.
        if (nationalCode.isEmpty())
            doEnroll(activity, registry, null, enrollCallback)
        else
            activity.lifecycleScope.launch(Dispatchers.IO) {
                checkCallEnrollApiWithNationalCode(activity, enrollCallback, registry)
            }
    }

    /**
     * Returns true exactly when the keyguard reports a secure lock screen. Biometric capability
     * alone never makes it pass. A missing KeyguardManager counts as not secure.
     */
    private fun checkBiometricAvailability(activity: FragmentActivity) : Boolean {
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        val isDeviceSecure = keyguardManager?.isKeyguardSecure
        // Check if the device is capable of biometric authentication
        val isBiometricCapable = BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

        // Both sides require isDeviceSecure == true, so this is equivalent to that test alone.
        if ((isBiometricCapable && isDeviceSecure == true) || isDeviceSecure == true) {
            return true
        }
        launcher?.activityLauncher?.showBiometricErrorSheet(activity)
        return false
    }

    internal fun doEnroll(
        activity: FragmentActivity,
        registry: ActivityResultRegistry,
        enrollModel: EnrollModel?,
        enrollCallback: EnrollCallback
    ) {
        // A null enrollModel is placed in the bundle as-is. The start destination tells
        // IxrimexSdkActivity which flow to open.
        val intent = Intent(activity, IxrimexSdkActivity::class.java).apply {
            val bundle = bundleOf(
                SDK_ENROLL_MODEL_KEY to enrollModel
            )
            putExtra(SDK_ENROLL_BUNDLE_KEY, bundle)
            putExtra(SDK_START_DESTINATION_ID_KEY, StartDestinationId.ENROLL)
        }
        // If there is no launcher, for example after disconnect, nothing is launched and
        // enrollCallback never fires.
        launcher?.activityLauncher?.launch(intent)
    }

    private fun onEnrollActivityResult(
        activityResult: ActivityResult,
        enrollCallback: EnrollCallback
    ) {
        // Result codes other than OK and CANCELED produce no callback.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val result = activityResult.data?.getStringExtra(
                    SDK_RESULT_OK_MESSAGE_KEY
                )
                val person = activityResult.data?.getStringExtra(
                    SDK_ENROLL_PERSON_DATA_KEY
                )
                // RESULT_OK reaches onSuccess only when both extras are present. If either one is
                // missing, no callback fires.
                if (result != null && person != null)
                    enrollCallback.onSuccess(person, result)
            }

            Activity.RESULT_CANCELED -> {
                // On API 33 and above the typed getParcelableExtra overload is used. Older
                // versions only offer the deprecated untyped form.
                val failureResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResult.data?.getParcelableExtra(
                        SDK_RESULT_CANCELED_FAILURE_KEY,
                        EFailure::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activityResult.data?.getParcelableExtra<EFailure>(
                        SDK_RESULT_CANCELED_FAILURE_KEY
                    )
                }
                // When the screens return no EFailure, a generic cancellation failure is reported
                // instead, so onFailure always fires on RESULT_CANCELED.
                if (failureResult != null) {
                    enrollCallback.onFailure(failureResult)
                } else
                    enrollCallback.onFailure(
                        EFailure(
                            ESDKErrorCode.E_SDK_C_ENROLL_RESULT_CANCELED,
                            "\u0639\u0645\u0644\u06cc\u0627\u062a \u0644\u063a\u0648 \u0634\u062f\u0647 \u0627\u0633\u062a"
                        )
                    )
            }
        }
    }

    /**
     * Checks if the Dastine application is installed on the user's device.
     *
     * @param context The application [Context].
     * @return True if Dastine is installed, false otherwise.
     */
    fun isDastineInstalled(context: Context): Boolean {
        // This function has no @JvmStatic, so Java callers must reach it through
        // IxrimexSDKManager.INSTANCE.
        _context = context.applicationContext
        return context.isDastineInstalled()
    }

    /**
     * Initiates the process to digitally sign a PDF document.
     *
     * Requires specifying the document ID, participant, and signing parameters.
     *
     * @param activity The FragmentActivity context. Must be non-null.
     * @param isFaceNecessary Whether facial recognition should be used.
     * @param documentId The ID of the document to sign.
     * @param participantId The ID of the current participant.
     * @param certificationLevel The level of digital certification/signature.
     * @param reason The reason for signing the document.
     * @param location The location where the document is signed.
     * @param registry The registry used to receive the result of the signing screens.
     * @param callback The callback to receive the result of the signing process.
     * @throws NullPointerException if [activity] is null.
     */
    @JvmStatic
    fun signPDF(
        activity: FragmentActivity,
        isFaceNecessary: Boolean,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        registry: ActivityResultRegistry,
        callback: SignPDFCallback
    ) {
        _context = activity.applicationContext
        if (!InitializationSDKManager.isValidateFieldsInInitializeMethod()) {
            InitializationSDKManager.raiseEFailureVError { code, message ->
                callback.onFailure(EFailure(code, message))
            }
            return
        }
        if (documentId.isEmpty()) {
            callback.onFailure(
                EFailure(ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_DOCUMENT_ID, "document id \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f")
            )
            return
        }
        if (participantId.isEmpty()) {
            callback.onFailure(
                EFailure(ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_PARTICIPANT_ID, "participant id \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f")
            )
            return
        }
        if (reason.isEmpty()) {
            callback.onFailure(
                EFailure(ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_REASON, "reason \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f")
            )
            return
        }
        if (location.isEmpty()) {
            callback.onFailure(
                EFailure(ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_LOCATION, "location \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f")
            )
            return
        }
        // Get the KeyguardManager to check whether the device has a secure lock screen
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        val isDeviceSecure = keyguardManager?.isKeyguardSecure

        // Check if the device is capable of biometric authentication
        val isBiometricCapable =
            BiometricManager.from(
                activity
            )
                .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        // Same security rule as checkBiometricAvailability. Here an insecure device is reported
        // through callback.onFailure instead of the error sheet.
        if ((isBiometricCapable && isDeviceSecure == true) || isDeviceSecure == true) {
            // Checks the phone number and national code stored by initialize. Only
            // CERTIFICATE_IN_SDK_IN_SERVER proceeds to signing.
            checkUserCertificate(activity, phoneNumber, nationalCode, object : CheckUserCertificateCallback {
                override fun onCheckCertificate(status: Int) {
                    if (status == CheckUserCertificateStatus.CERTIFICATE_IN_SDK_IN_SERVER.code)
                        doSignPDFByIxrimex(
                            activity,
                            isFaceNecessary,
                            documentId,
                            participantId,
                            certificationLevel,
                            reason,
                            location,
                            registry,
                            callback
                        )
                    else {
                        // Every other status, including a local mismatch, is reported as a missing
                        // certificate.
                        callback.onFailure(
                            EFailure(ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_CERTIFICATE, "\u06af\u0648\u0627\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
                        )
                    }
                }

                override fun onFailure(failure: EFailure) {
                    callback.onFailure(failure)
                }

            })
        } else {
            callback.onFailure(
                EFailure(
                    ESDKErrorCode.E_SDK_C_BIOMETRIC_NOT_SET,
                    "\u0628\u0631\u0627\u06cc \u0627\u0645\u0636\u0627\u06cc \u062f\u06cc\u062c\u06cc\u062a\u0627\u0644 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0628\u06cc\u0648\u0645\u062a\u0631\u06cc\u06a9 \u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0627\u0634\u062a."
                )
            )
        }
    }

    private fun doSignPDFByIxrimex(
        activity: FragmentActivity,
        isFaceNecessary: Boolean,
        documentId: String,
        participantId: String,
        certificationLevel: Int,
        reason: String,
        location: String,
        registry: ActivityResultRegistry,
        callback: SignPDFCallback
    ) {
        // Without the face check, signing runs without opening the SDK activity, and the launcher
        // is left untouched.
        if (!isFaceNecessary) {
            SignPDFForIxrimex.getDigestAndSign(
                activity,
                documentId,
                participantId,
                certificationLevel,
                reason,
                location,
                DoSignPdfSuccessLambda(callback),
                DoSignPdfFailureLambda(callback),
                SignPDFLoadingListener(callback)
            )
        } else {
            // The face-check path rebuilds the launcher, so any launcher left from an earlier
            // enroll call is replaced.
            launcher = IxrimexSdkLauncher.Builder(registry) { activityResult ->
                onSignPDFActivityResult(activityResult, callback)
            }.build()
            val intent = Intent(activity, IxrimexSdkActivity::class.java).apply {
                val bundle = bundleOf(
                    SDK_SIGN_PDF_DOCUMENT_ID_KEY to documentId,
                    SDK_SIGN_PDF_PARTICIPANT_ID_KEY to participantId,
                    SDK_SIGN_PDF_CERTIFICATION_LEVEL_KEY to certificationLevel,
                    SDK_SIGN_PDF_REASON_KEY to reason,
                    SDK_SIGN_PDF_LOCATION_KEY to location
                )
                putExtra(
                    SDK_START_DESTINATION_ID_KEY,
                    StartDestinationId.SIGN_PDF
                )
                putExtra(
                    SDK_SIGN_PDF_BUNDLE_KEY,
                    bundle
                )
            }
            launcher?.activityLauncher?.launch(intent)
        }
    }

    internal fun onSignPDFActivityResult(activityResult: ActivityResult, callback: SignPDFCallback) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK without the message extra produces no callback.
                activityResult.data?.getStringExtra(
                    SDK_RESULT_OK_MESSAGE_KEY
                )?.let { callback.onSuccess(it) }
            }

            Activity.RESULT_CANCELED -> {
                val failureResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResult.data?.getParcelableExtra(
                        SDK_RESULT_CANCELED_FAILURE_KEY,
                        EFailure::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activityResult.data?.getParcelableExtra<EFailure>(
                        SDK_RESULT_CANCELED_FAILURE_KEY
                    )
                }
                // When the screens return no EFailure, a generic cancellation failure is reported,
                // so onFailure always fires on RESULT_CANCELED.
                if (failureResult != null) {
                    callback.onFailure(failureResult)
                } else callback.onFailure(
                    EFailure(
                        ESDKErrorCode.E_SDK_C_SIGN_PDF_RESULT_CANCELED,
                        "\u0639\u0645\u0644\u06cc\u0627\u062a \u0644\u063a\u0648 \u0634\u062f\u0647 \u0627\u0633\u062a"
                    )
                )
            }
        }
    }

    /**
     * Only a cancelled result reaches the callback, with an empty certificate string and the SDK's
     * get-certificate error text. Any other result code produces no callback.
     */
    private fun onGetCertificateActivityResult(activityResult: ActivityResult, callback: GetCertificateCallback) {
        if (activityResult.resultCode == Activity.RESULT_CANCELED) {
            callback.onGetCertificate(
                "",
                appContext.getString(R.string.ixrimex_sdk_error_get_certificate),
                true
            )
        }
    }

    /**
     * Displays a PDF document within the SDK's viewer.
     *
     * @param activity The [FragmentActivity] context. Must be non-null.
     * @param documentId The identifier of the PDF document to display.
     * @throws NullPointerException if [activity] is null.
     */
    @JvmStatic
    fun showPdf(activity: FragmentActivity, documentId: String) {
        // In Kotlin, a call with just two arguments resolves to this overload, because Kotlin
        // prefers a candidate that needs no default values.
        doShowPdf(activity, documentId)
    }

    /**
     * Displays a PDF document with specified signing context.
     *
     * @param activity The [FragmentActivity] context. Must be non-null.
     * @param documentId The ID of the document.
     * @param participantId The ID of the current participant.
     * @param certificationLevel The level of certification/signature.
     * @param reason The reason for signing the document.
     * @param location The location where the document is signed.
     * @throws NullPointerException if [activity] is null.
     */

    @JvmStatic
    fun showPdf(
        activity: FragmentActivity,
        documentId: String,
        participantId: String? = null,
        certificationLevel: Int? = null,
        reason: String? = "",
        location: String = ""
    ) {
        // There is no @JvmOverloads, so Java sees only this six-argument form and the two-argument
        // overload.
        doShowPdf(activity, documentId, participantId, certificationLevel, reason, location)
    }
    /**
     * A null participantId or certificationLevel is written into the bundle as a null value, not
     * left out.
     */
    private fun doShowPdf(activity: FragmentActivity, documentId: String, participantId: String? = null, certificationLevel: Int? = null, reason: String? = "", location: String = "") {
        _context = activity.applicationContext
        val intent = Intent(activity, IxrimexSdkActivity::class.java).apply {
            val bundle = bundleOf(
                SDK_SHOW_PDF_DOCUMENT_ID_KEY to documentId,
                SDK_SHOW_PDF_PARTICIPANT_ID_KEY to participantId,
                SDK_SHOW_PDF_CERTIFICATION_LEVEL_KEY to certificationLevel,
                SDK_SHOW_PDF_REASON_KEY to reason,
                SDK_SHOW_PDF_LOCATION_KEY to location
            )
            putExtra(
                SDK_START_DESTINATION_ID_KEY,
                StartDestinationId.PDF_VIEWER
            )
            putExtra(
                SDK_SHOW_PDF_BUNDLE_KEY,
                bundle
            )
        }
        // Started with startActivity and not through the launcher. No result is delivered, and
        // this works even after disconnect.
        activity.startActivity(intent)
    }

    /**
     * Releases resources held by the SDK and disconnects it.
     *
     * Call this method when the SDK is no longer needed to ensure proper cleanup.
     */
    @JvmStatic
    fun disconnect() {
        // Unregistered before being cleared so the registry stops holding its callback. After
        // this, appContext throws until the next entry point runs.
        launcher?.unregister()
        launcher = null
        _context = null
        GetCertificateBySocket.close()
    }

    /**
     * Keys for the intent extras and bundles exchanged with IxrimexSdkActivity.
     * RESULT_OK_MESSAGE_KEY and RESULT_CANCELED_FAILURE_KEY are read for both enroll results and
     * signPDF results.
     */
    internal const val SDK_IS_ACTIVITY_TRANSPARENT_KEY = "SDK_IS_ACTIVITY_TRANSPARENT_KEY"
    internal const val SDK_START_DESTINATION_ID_KEY = "SDK_START_DESTINATION_ID_KEY"
    internal const val SDK_SHOULD_GENERATE_CSR_KEY = "SDK_SHOULD_GENERATE_CSR_KEY"
    internal const val SDK_MODAL_TYPE_KEY = "SDK_MODAL_TYPE_KEY"
    internal const val SDK_ENROLL_BUNDLE_KEY = "SDK_ENROLL_BUNDLE_KEY"
    internal const val SDK_ENROLL_MODEL_KEY = "SDK_ENROLL_MODEL_KEY"
    internal const val SDK_ENROLL_PERSON_DATA_KEY = "SDK_ENROLL_PERSON_DATA_KEY"
    internal const val SDK_SIGN_PDF_BUNDLE_KEY = "SDK_SIGN_PDF_BUNDLE_KEY"
    internal const val SDK_SIGN_PDF_DOCUMENT_ID_KEY = "SDK_SIGN_PDF_DOCUMENT_ID_KEY"
    internal const val SDK_SIGN_PDF_PARTICIPANT_ID_KEY = "SDK_SIGN_PDF_PARTICIPANT_ID_KEY"
    internal const val SDK_SIGN_PDF_CERTIFICATION_LEVEL_KEY = "SDK_SIGN_PDF_CERTIFICATION_LEVEL_KEY"
    internal const val SDK_SIGN_PDF_REASON_KEY = "SDK_SIGN_PDF_REASON_KEY"
    internal const val SDK_SIGN_PDF_LOCATION_KEY = "SDK_SIGN_PDF_LOCATION_KEY"
    internal const val SDK_SHOW_PDF_BUNDLE_KEY = "SDK_SHOW_PDF_BUNDLE_KEY"
    internal const val SDK_SHOW_PDF_DOCUMENT_ID_KEY = "SDK_SHOW_PDF_DOCUMENT_ID_KEY"
    internal const val SDK_SHOW_PDF_PARTICIPANT_ID_KEY = "SDK_SHOW_PDF_PARTICIPANT_ID_KEY"
    internal const val SDK_SHOW_PDF_CERTIFICATION_LEVEL_KEY = "SDK_SHOW_PDF_CERTIFICATION_LEVEL_KEY"
    internal const val SDK_SHOW_PDF_REASON_KEY = "SDK_SHOW_PDF_REASON_KEY"
    internal const val SDK_SHOW_PDF_LOCATION_KEY = "SDK_SHOW_PDF_LOCATION_KEY"
    internal const val SDK_RESULT_CANCELED_FAILURE_KEY = "SDK_RESULT_CANCELED_FAILURE_KEY"
    internal const val SDK_RESULT_OK_MESSAGE_KEY = "SDK_RESULT_OK_MESSAGE_KEY"
}
