package com.ixrimex.ixrimex_sdk.core.configuration

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.configuration.callback.EnrollCallback
import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import com.ixrimex.stubs.device.AndroidKeyStoreStandIn
import com.ixrimex.stubs.server.StubServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host app of the enrollment tests: an AppCompatActivity that initializes the SDK against the
 * stand-in server, calls enroll with its own ActivityResultRegistry, starts the activity the SDK
 * launches and hands its result back, as the system would; the steps in between are a user's taps.
 */
internal class EnrollHost {
    val server: StubServer = StubServer.start()
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    lateinit var sdk: IxrimexSdkActivity
    private lateinit var sdkIntent: Intent
    var success: Pair<String, String>? = null
    var failure: EFailure? = null

    /**
     * Before any SDK call the device is secure, with camera and microphone already granted.
     */
    init {
        AndroidKeyStoreStandIn.install()
        deviceSecure(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    fun deviceSecure(secure: Boolean) =
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(secure)

    /** The anonymous initialize: the user types the number and code on the phone input. */
    fun initialize() {
        var ready = false
        val callback = object : InitializeCallback {
            override fun onReady() { ready = true }
            // fail throws out of the looper's idle, so a failed initialize ends the test inside
            // waitUntil.
            override fun onFailure(failure: EFailure) = fail("initialize: ${failure.code} ${failure.description}")
        }
        IxrimexSDKManager.initialize(activity, server.baseUrl(), "license", "partner", "partner-password",
            "ixrimex-sdk", "ixrimex-sdk-secret", callback)
        waitUntil { ready }
        // The SDK's preferences outlive a test's application: each host starts with no certificate.
        LocalDataModule.certificatePreferences.removeAllValues()
    }

    fun enroll(shouldRevokeCertificate: Boolean = false) {
        // The second Boolean is shouldRevokeCertificate; the other two flags are always passed as
        // true.
        IxrimexSDKManager.enroll(activity, true, shouldRevokeCertificate, true,
            activity.activityResultRegistry, object : EnrollCallback {
                override fun onSuccess(identificationId: String, successMessage: String) {
                    success = identificationId to successMessage
                }
                override fun onFailure(failure: EFailure) { this@EnrollHost.failure = failure }
            })
        idle()
    }

    /** Starts the activity that the SDK launched for a result. */
    fun startSdk(): IxrimexSdkActivity {
        var started: Intent? = null
        // The SDK may launch its activity only after answers arrive on other threads, so this
        // polls instead of reading once.
        waitUntil { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        sdkIntent = started!!
        // The same intent is kept so that returnResult matches the result to this request.
        sdk = Robolectric.buildActivity(IxrimexSdkActivity::class.java, sdkIntent).setup().get()
        idle()
        return sdk
    }

    /** Hands the finished SDK activity's result to the host's registry. */
    fun returnResult() {
        // The SDK activity finishes after its own server calls, so its result is read only once it
        // is finishing.
        waitUntil { sdk.isFinishing }
        shadowOf(activity).receiveResult(sdkIntent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        idle()
    }

    val destination: Int?
        get() = navHost().navController.currentDestination?.id

    /** The screen on top: a sheet or dialog of the nav graph, else the current fragment. */
    fun screen(): Fragment = navHost().childFragmentManager.fragments.last()

    private fun navHost() =
        sdk.supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment

    fun waitFor(destinationId: Int) = waitUntil { destination == destinationId }

    fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    /** Taps the control a ProgressButton, TwinButton or plain view shows; a user can't tap a disabled one. */
    fun tap(view: View) {
        // The id may name a wrapper; the tap goes to the first clickable view found beneath it.
        val target = clickable(view) ?: error("nothing to tap in $view")
        assertTrue("$target is disabled", target.isEnabled)
        target.performClick()
        idle()
    }

    fun tap(id: Int) = tap(view<View>(id))

    /**
     * Throws when no clickable view exists under the id.
     */
    fun isEnabled(id: Int): Boolean = clickable(view(id))!!.isEnabled

    /** The toolbar's exit, on every screen. */
    fun exit() = tap(sdk.findViewById<View>(R.id.exit))

    private fun clickable(view: View): View? {
        // A Checkable counts even without a listener, since performClick toggles it.
        if (view.hasOnClickListeners() || view is Checkable) return view
        // Depth first, in child order: a wrapper holding two buttons yields the first.
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    // ---- The screens, as a user goes through them ----

    fun enterPhone(mobile: String, nationalCode: String) {
        type(R.id.mobile_number_input, mobile)
        type(R.id.national_code_input, nationalCode)
        tap(R.id.button)
    }

    /** National card information: tracking code, the birth date from the Persian picker, then the inquiry's sheet. */
    fun enterCard() {
        waitFor(R.id.nationalCardInformationFragment)
        type(R.id.tracking_code_input, CARD_SERIAL)
        pickBirthdate()
        tap(R.id.button)
        waitFor(R.id.userInformationSheet)
    }

    /** The birth date 1370/05/12 from the Persian picker. */
    fun pickBirthdate() {
        tap(R.id.birthdate_input)
        // The picker is a dialog outside the screen's view tree, so it is reached through the
        // latest dialog.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.findViewById<NumberPicker>(R.id.yearNumberPicker).value = 1370
        picker.findViewById<NumberPicker>(R.id.monthNumberPicker).value = 5
        picker.findViewById<NumberPicker>(R.id.dayNumberPicker).value = 12
        tap(withText(picker, sdk.getString(R.string.ixrimex_sdk_button_submit)))
    }

    /** The user-information sheet of the identity inquiry: the user confirms it. */
    fun confirmUserInformation() {
        tap(R.id.submit)
    }

    /** The face video: capture, read the random text for the camera's 10 seconds, then send. */
    fun recordFace() {
        waitFor(R.id.videoFragment)
        tap(R.id.capture)
        waitUntil { view<View>(R.id.stop_capture).visibility == View.VISIBLE }
        // 11 seconds of looper time cover the 10-second recording with one to spare; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitUntil { view<View>(R.id.send_button).visibility == View.VISIBLE }
        tap(R.id.send_button)
    }

    /** Signs the pad with a finger stroke, then submits it. */
    fun sign() {
        waitFor(R.id.signaturePadFragment)
        val pad = view<View>(R.id.signature_pad)
        val t = SystemClock.uptimeMillis()
        // Five points from x 20 to 180 and y 40 to 80, each 20 ms after the last, all sharing one
        // down time.
        val points = listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f,
            MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 180f)
        points.forEachIndexed { i, (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, 40f + i * 10f, 0))
        }
        idle()
        tap(R.id.primary_button)
    }

    /** The user-information screen: Latin names, province, city, postal code, terms; submit issues the certificate. */
    fun enterLatinDetails() {
        waitFor(R.id.userInformationFragment)
        type(R.id.latin_first_name_input, "Ali")
        type(R.id.latin_last_name_input, "Rezaei")
        tap(R.id.province_input)
        pickFirst()
        tap(R.id.city_input)
        pickFirst()
        type(R.id.postal_code_input, "1234567890")
        tap(R.id.terms)
        tap(R.id.submit)
    }

    /** One whole enrollment of the person, from enroll to the result at the host. */
    fun enrollFully() {
        enroll()
        startSdk()
        enterPhone(MOBILE, NATIONAL_CODE)
        enterCard()
        confirmUserInformation()
        recordFace()
        sign()
        enterLatinDetails()
        returnResult()
    }

    private fun pickFirst() {
        val list = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<RecyclerView>(R.id.list)
        // The list lays out its rows only once the looper runs; before that getChildAt(0) is null.
        idle()
        tap(list.getChildAt(0))
    }

    private fun withText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    fun waitUntil(condition: () -> Boolean) {
        // 20 seconds of wall time, not looper time, because the server answers on real threads.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out at ${where()}")
            // The sleep lets server threads post their answers before the next idle.
            Thread.sleep(10)
        }
    }

    private fun where(): String =
        if (this::sdk.isInitialized && !sdk.isFinishing) destination?.let { sdk.resources.getResourceEntryName(it) }.toString() else "host"

    fun stop() = server.stop()

    companion object {
        // The first person of stubs/data/people.json (born 1370/05/12).
        const val MOBILE = "09121234567"
        const val NATIONAL_CODE = "0012345679"
        const val CARD_SERIAL = "0F12345678"
    }
}
