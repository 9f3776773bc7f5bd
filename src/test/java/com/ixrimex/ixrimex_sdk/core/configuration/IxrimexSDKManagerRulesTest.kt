/*
 * Tests the checks behind IxrimexSDKManager's calls that have no screens: field validation for
 * initialize, the status code derived from the server's certificate answer and the local store,
 * refusal of bad input before any request, failures when no key store provider exists, and how
 * ExceptionHelper turns exceptions into codes and messages. SdkTestHost supplies host, server,
 * settings, initialize and the Callbacks collector, whose result is either a plain value or an
 * EFailure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import android.content.Context
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.base.data.network.Exceptions
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.CheckUserCertificateResponse
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the SDK's calls without screens rest on: field checks, certificate status, error codes. */
@RunWith(RobolectricTestRunner::class)
class IxrimexSDKManagerRulesTest : SdkTestHost() {

    /**
     * Reduces a result to something comparable: the code of an EFailure, otherwise the raw result,
     * such as an Int status or READY.
     */
    private fun code(callbacks: Callbacks) = (callbacks.result as? EFailure)?.code ?: callbacks.result

    @Test
    fun initializeNeedsAFragmentActivityAnHttpBaseUrlAndEveryField() {
        // The six fields in the order the validator takes them: base url, license, user, password,
        // client and secret; the loop below blanks each one in turn.
        val good = arrayOf<String?>(server.baseUrl(), "license", "user", "password", "client", "secret")
        fun valid(context: Context, f: Array<String?>) =
            InitializationSDKManager.isValidateFieldsInInitializeMethod(context, f[0], f[1], f[2], f[3], f[4], f[5])
        assertTrue(valid(host, good))
        // The application context fails where the activity passed with the same fields, since the
        // check needs a FragmentActivity context.
        assertFalse(valid(host.application, good))
        // A base url without an http scheme fails even though every other field is good.
        assertFalse(valid(host, good.copyOf().also { it[0] = "127.0.0.1:8080/api" }))
        // Twelve cases: each of the six fields, set to null and then to empty, must fail on its
        // own.
        for (i in good.indices) for (bad in listOf(null, "")) {
            assertFalse("field $i = $bad", valid(host, good.copyOf().also { it[i] = bad }))
        }

        val callbacks = Callbacks()
        // An empty license makes initialize report 905 through the callback rather than throw.
        IxrimexSDKManager.initialize(host, server.baseUrl(), "", "user", "password", "client", "secret", callbacks)
        assertEquals(905, code(callbacks))
    }

    @Test
    fun certificateStatusFollowsServerAnswerAndLocalStore() {
        // Sets the local store, feeds one server answer to checkUserCertificateSuccess and returns
        // the status it reports.
        fun status(expired: Boolean, onServer: Boolean, payer: Boolean, local: Boolean): Any? {
            if (local) LocalDataModule.certificatePreferences.saveCertificate("MIIC") else LocalDataModule.certificatePreferences.removeAllValues()
            val callbacks = Callbacks()
            runBlocking { checkUserCertificateSuccess(ApiResult.Success(CheckUserCertificateResponse(onServer, payer, expired)), callbacks) }
            return callbacks.result
        }
        // Expired wins: 7 even with a certificate on both sides. When not expired and on the
        // server, the status is 1 with a local copy and 2 without; when not on the server and with
        // no local copy, it is 6 for a payer and 3 otherwise.
        assertEquals(7, status(expired = true, onServer = true, payer = false, local = true))
        assertEquals(1, status(expired = false, onServer = true, payer = false, local = true))
        assertEquals(2, status(expired = false, onServer = true, payer = false, local = false))
        assertEquals(6, status(expired = false, onServer = false, payer = true, local = false))
        assertEquals(3, status(expired = false, onServer = false, payer = false, local = false))
        // A certificate the server no longer knows is dropped from the SDK.
        assertEquals(3, status(expired = false, onServer = false, payer = true, local = true))
        assertNull(LocalDataModule.certificatePreferences.getCertificate())
    }

    @Test
    fun checkAndRevokeRefuseBadInputBeforeAnyRequest() {
        fun check(phone: String, nationalCode: String) =
            code(Callbacks().also { IxrimexSDKManager.checkUserCertificate(host, phone, nationalCode, it) })
        fun revoke(phone: String, nationalCode: String) =
            code(Callbacks().also { IxrimexSDKManager.revokeCertificate(host, phone, nationalCode, 0, it) })
        // As in a fresh process where initialize was never called (the SDK's objects outlive one test).
        InitializationSDKManager::class.java.declaredFields.filter { it.name != "INSTANCE" }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // The reflection above nulled every field of InitializationSDKManager except INSTANCE, so
        // both calls answer 905 without sending a request.
        assertEquals(listOf(905, 905), listOf(check(ALI_MOBILE, ALI_CODE), revoke(ALI_MOBILE, ALI_CODE)))

        // Once initialize has run, the field checks apply: an empty phone gives 902 and an empty
        // national code 901, the same for check and revoke.
        assertEquals(Callbacks.READY, initialize())
        assertEquals(listOf(902, 901), listOf(check("", ALI_CODE), check(ALI_MOBILE, "")))
        assertEquals(listOf(902, 901), listOf(revoke("", ALI_CODE), revoke(ALI_MOBILE, "")))
        // A certificate in the SDK answers from the local store: 909 without its owner, 5 for someone else.
        LocalDataModule.certificatePreferences.saveCertificate("MIIC")
        assertEquals(909, check(ALI_MOBILE, ALI_CODE))
        LocalDataModule.userPreferences.savePhoneNumber(ALI_MOBILE)
        LocalDataModule.userPreferences.saveNationalCode(ALI_CODE)
        assertEquals(5, check(ALI_MOBILE, "0087654326"))
    }

    @Test
    fun keyOperationsAnswer904WithoutAKeyStore() {
        // Removing the AndroidKeyStore JCA provider makes both key operations fail, and each
        // reports 904 through its callback rather than throwing.
        Security.removeProvider("AndroidKeyStore")
        val csr = Callbacks().also {
            IxrimexSDKManager.generateCSR("7", ALI_CODE, "علی", "رضایی", "Ali", "Rezaei", true, "1234567890",
                ALI_MOBILE, false, "12345", "1991-08-03", "Tehran", "Tehran", it)
        }
        val signature = Callbacks().also { IxrimexSDKManager.signMessage("ZGlnZXN0", it) }
        assertEquals(listOf(904, 904), listOf(code(csr), code(signature)))
    }

    @Test
    fun errorsMapToTheCodesAndMessagesThatReachCallbacks() {
        // Pairs the code with the message that ExceptionHelper puts in the error, so each line
        // checks both.
        fun error(e: Exceptions) = ExceptionHelper.getError(e).let { it.code to it.errorMessage }
        // A server error keeps its own code and text, and a remote failure without a code keeps
        // null; connection, IO and Unknown failures take the SDK's string resources, and the
        // connection failure keeps its 906.
        assertEquals(5 to "server text", error(Exceptions.ResponseErrorException("server text", 5)))
        assertEquals(null to "server text", error(Exceptions.RemoteDataSourceException(null, "server text")))
        assertEquals(906 to host.getString(R.string.ixrimex_sdk_error_connection), error(Exceptions.NetworkConnectionException(906)))
        assertEquals(null to host.getString(R.string.ixrimex_sdk_error_server), error(Exceptions.IOException(cause = Exception())))
        assertEquals(null to host.getString(R.string.ixrimex_sdk_error_general), error(Exceptions.Unknown))

        // From the server: a refused login (401) keeps the fixed code -10000, a broken rule (422) has none: 907.
        val login = Callbacks()
        IxrimexSDKManager.initialize(host, server.baseUrl(), "license", "user", "wrong", settings.getProperty("clientId"),
            settings.getProperty("clientSecret"), login)
        assertEquals(-10000, (login.await() as EFailure).code)
        initialize()
        val revoke = Callbacks().also { IxrimexSDKManager.revokeCertificate(host, ALI_MOBILE, ALI_CODE, 0, it) }
        val failure = revoke.await() as EFailure
        assertEquals(907, failure.code)
        // The description keeps the server's own text, so only its beginning is checked.
        assertTrue(failure.description, failure.description!!.startsWith("No identification for this token"))
    }
}
