package com.ixrimex.ixrimex_sdk.core.configuration

import android.app.KeyguardManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.stubs.device.AndroidKeyStoreStandIn
import com.ixrimex.stubs.server.StubServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: a host app (a FragmentActivity) on a device with a secure lock screen, that has
 * initialized the SDK against the server stand-in for one person of stubs/data/people.json.
 * [issueCertificate] takes that person through the enrollment steps with the SDK's repositories
 * and key pair, leaving on the device what the enroll flow leaves there.
 */
internal class SdkHost(val nationalCode: String) {
    /**
     * single() fails unless exactly one person in people.json has this national code.
     */
    val phone = person(nationalCode)["mobile"] as String
    val server: StubServer = StubServer.start()
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs after the property initializers above, so the server and activity already exist here.
     */
    init {
        AndroidKeyStoreStandIn.install()
        // Signing requires a secure lock screen; SignPdfTest switches it off to get failure 601.
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        var ready = false
        IxrimexSDKManager.initialize(
            activity, server.baseUrl(), phone, nationalCode, "license",
            "partner", "partner-password", "ixrimex-sdk", "ixrimex-sdk-secret",
            object : InitializeCallback {
                override fun onReady() { ready = true }
                // Any initialization failure ends the test at once instead of leaving waitUntil to
                // time out.
                override fun onFailure(failure: EFailure) = throw AssertionError(failure)
            })
        // The callback is posted to the main looper, so the looper must be idled, not merely slept
        // on.
        waitUntil { ready }
        // The SDK's preferences outlive a test: start as a device the user never enrolled on.
        LocalDataModule.certificatePreferences.removeAllValues()
        LocalDataModule.userPreferences.removeAllValues()
    }

    fun issueCertificate() = issueCertificate(nationalCode)

    companion object {
        const val SIGNER = "0012345679"
        const val VERIFIER = "0087654326"
        const val VIEWER = "2234567890"

        // Gson reads JSON numbers as Double, so only string and boolean fields are cast from these
        // maps.
        private fun person(nationalCode: String) = Gson().fromJson(File("stubs/data/people.json").readText(), List::class.java)
            .map { it as Map<*, *> }.single { it["nationalCode"] == nationalCode }

        // The file is deleted when the JVM exits, not when the test ends.
        private fun file(content: String) = File.createTempFile("sdk", ".bin").apply { writeText(content); deleteOnExit() }

        /** Takes a person through the enrollment steps with the SDK's repositories and key pair (current token). */
        fun issueCertificate(nationalCode: String) = runBlocking {
            val person = person(nationalCode)
            val phone = person["mobile"] as String
            val users = RepositoryModule.userRepository
            // Must come first: the UserInformation below reads the identification id this step is
            // expected to store.
            check(users.getIdentificationId(phone, nationalCode, "") is ApiResult.Success)
            LocalDataModule.userPreferences.saveSerialNumber(person["cardSerial"] as String)
            // The random text from the server is sent back together with the video upload.
            val text = (users.getRandomText() as ApiResult.Success).data!!
            check(users.uploadVideo(text, file("face video")) is ApiResult.Success)
            check(users.uploadSignatureImage(file("jpg"), file("png")) is ApiResult.Success)
            val info = UserInformation(
                LocalDataModule.userPreferences.identificationId, nationalCode, person["name"] as String,
                person["family"] as String, "First", "Last", person["gender"] as Boolean, "1234567890", phone,
                false, person["certificateNumber"] as String, person["birthDate"] as String, "Tehran", "Tehran"
            )
            // Uses the SDK's own key pair, so the issued certificate matches the key that later
            // signs.
            val csr = AppModule.ixrimexCrypto.crypto.generateCSR(AppModule.ixrimexCrypto.keyPair, info, "[Mobile Sign]")
            // copy keeps every other field and only sets the CSR.
            check(RepositoryModule.certificateRepository.issueCertificate(info.copy(base64Csr = csr)) is ApiResult.Success)
        }

        /** Idles the main looper until [condition] holds; network calls answer on other threads. */
        fun waitUntil(condition: () -> Boolean) {
            // Gives up after 20 seconds in total.
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "Timed out" }
                // Advances the main looper by 10 ms so posted and delayed tasks run; the sleep
                // lets network threads make progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
        }
    }
}
