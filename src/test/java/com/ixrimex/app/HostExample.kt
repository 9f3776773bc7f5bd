package com.ixrimex.app

import android.app.KeyguardManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.ixrimex.IxrimexSDKModule
import com.ixrimex.IxrimexSDKPackage
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import com.ixrimex.stubs.device.AndroidKeyStoreStandIn
import com.ixrimex.stubs.server.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the host's part of the React Native app, played on the JVM. React Native's JavaScript runtime
 * can't load here, so a plain AppCompatActivity stands in for MainActivity, and this plays the JavaScript
 * side: it calls the module that IxrimexSDKPackage creates, with promises that print how they settle,
 * against the server stand-in. Run: mvn -B test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {

    @Test
    fun run() {
        // Must come before anything touches the key store.
        AndroidKeyStoreStandIn.install()
        val server = StubServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Reports a secure lock screen to everything the module does.
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // onHostResume gives the React context its current activity, which enroll starts the SDK
        // screens from.
        val reactContext = ReactApplicationContext(activity.application).apply { onHostResume(activity) }
        // The package creates exactly one module. single() fails otherwise.
        val module = IxrimexSDKPackage().createNativeModules(reactContext).single() as IxrimexSDKModule

        call("generateCSR") { module.generateCSR("Ali", "Rezaei", "0012345679", "رضایی", "علی", "تهران", false,
            "تهران", "", false, "", "", "", "09121234567", it) }
        call("signMessage") { module.signMessage("aGVsbG8=", it) }
        // initialize(managementURL, partnerID, CSR, signature, signatureParameters, transactionID, timestamp,
        // localeId) hands them on as baseUrl, phone number, national code, license, username, password,
        // client id and client secret
        call("initialize") { module.initialize(server.baseUrl(), "09121234567", "0012345679", "license", "partner",
            "partner-password", "ixrimex-sdk", "ixrimex-sdk-secret", it) }
        call("check_user_certificate") { module.check_user_certificate("09121234567", "0012345679", it) }
        call("revoke_user_certificate") { module.revoke_user_certificate("09121234567", "0012345679", it) }
        // enroll's promise stays open while the screens run, so the wait also ends once an
        // activity start is recorded.
        call("enroll", { shadowOf(activity).peekNextStartedActivityForResult() != null }) { module.enroll(false, it) }
        // Robolectric only records the start, so the SDK activity is built from the recorded
        // intent by hand.
        shadowOf(activity).nextStartedActivityForResult?.let { started ->
            val sdk = Robolectric.buildActivity(IxrimexSdkActivity::class.java, started.intent).setup().get()
            val navHost = sdk.supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment
            println("enroll opened its first screen: " +
                sdk.resources.getResourceEntryName(navHost.navController.currentDestination!!.id))
        }
        call("sign_pdf") { module.sign_pdf(false, "1002", "1002-receiver", "approval", "Tehran", it) }
        server.stop()
    }

    /** Calls one module method and waits, up to 20 s, for its promise (or [done]) while the main thread runs. */
    private fun call(name: String, done: (() -> Boolean)? = null, method: (JsPromise) -> Unit) {
        val promise = JsPromise(name)
        method(promise)
        // A failed wait, such as the timeout, is swallowed so that a pending call is printed
        // instead of ending the run.
        runCatching { SdkHost.waitUntil { promise.settled || done?.invoke() == true } }
        if (!promise.settled) println("$name: pending while the user goes on in the SDK's screens")
    }
}
