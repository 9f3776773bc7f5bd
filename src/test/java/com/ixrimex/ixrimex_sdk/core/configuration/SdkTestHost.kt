package com.ixrimex.ixrimex_sdk.core.configuration

import androidx.appcompat.app.AppCompatActivity
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CSRCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CheckUserCertificateCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.EnrollCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.RevokeCertificateCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignMessageCallback
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.stubs.device.AndroidKeyStoreStandIn
import com.ixrimex.stubs.server.StubServer
import java.io.File
import java.util.Properties
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric

/** A host app's activity, the stand-in server and an empty key store, as the tests of the SDK's calls use them. */
abstract class SdkTestHost {
    lateinit var server: StubServer
    lateinit var host: AppCompatActivity
    /**
     * The path is resolved against the working directory the tests run in.
     */
    val settings = Properties().apply { File("stubs/data/settings.properties").reader().use { load(it) } }

    @Before
    fun startHost() {
        // Each test gets a new server, which stopHost stops.
        server = StubServer.start()
        AndroidKeyStoreStandIn.install()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The SDK keeps its local store across calls; each test starts from an empty one.
        IxrimexSDKManager.isDastineInstalled(host)
        LocalDataModule.certificatePreferences.removeAllValues()
        LocalDataModule.userPreferences.removeAllValues()
    }

    @After
    fun stopHost() {
        server.stop()
        AndroidKeyStoreStandIn.install() // back in place if a test took the key store away
    }

    /**
     * Blocks until a callback fires and returns READY or the EFailure.
     */
    fun initialize(): Any? = Callbacks().also {
        IxrimexSDKManager.initialize(
            host, server.baseUrl(), ALI_MOBILE, ALI_CODE, "license", settings.getProperty("username"),
            settings.getProperty("password"), settings.getProperty("clientId"), settings.getProperty("clientSecret"), it
        )
    }.await()

    /** What the enrollment screens do for Ali (people.json): returns the certificate the SDK stored. */
    fun issueCertificate(): String {
        SdkHost.issueCertificate(ALI_CODE)
        // The !! fails the test if the enrollment steps left no certificate in preferences.
        return LocalDataModule.certificatePreferences.getCertificate()!!
    }

    companion object {
        const val ALI_MOBILE = "09121234567"
        const val ALI_CODE = "0012345679"
    }
}

/** Records what reaches whichever SDK callback it is given. */
class Callbacks : InitializeCallback, CSRCallback, SignMessageCallback, CheckUserCertificateCallback,
    RevokeCertificateCallback, EnrollCallback {
    /**
     * Null means nothing has fired yet; await depends on every callback storing a non-null value.
     */
    var result: Any? = null

    override fun onReady() { result = READY }
    override fun onGenerateCSR(base64CSR: String) { result = base64CSR }
    override fun onMessageSigned(base64SignedMessage: String) { result = base64SignedMessage }
    override fun onCheckCertificate(status: Int) { result = status }
    override fun onSuccess(successMessage: String) { result = successMessage }
    /**
     * Only the identification id is kept; the message is dropped.
     */
    override fun onSuccess(identificationId: String, successMessage: String) { result = identificationId }
    override fun onFailure(failure: EFailure) { result = failure }

    /** Idles the main looper, where server answers are posted, until a callback has fired. */
    fun await(): Any? {
        SdkHost.waitUntil { result != null }
        return result
    }

    companion object {
        /**
         * Marks onReady, which carries no value of its own.
         */
        const val READY = "ready"
    }
}
