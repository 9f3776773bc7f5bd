package com.ixrimex.ixrimex_sdk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import org.robolectric.Robolectric
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.ixrimex.ixrimex_sdk.databinding.SheetExitBinding
import com.ixrimex.ixrimex_sdk.features.biometric.BiometricBottomSheet
import com.ixrimex.ixrimex_sdk.features.camera.sheet.CameraPermissionHelperBottomSheet
import com.ixrimex.ixrimex_sdk.features.exit.ExitBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The resources the code names exist under the checked-in R ids and work together. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * Wrapping the application in the SDK theme lets theme attributes resolve when views inflate
     * from this context.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ixrimex_SDK_BASE_Theme)

    @Test
    fun layoutsInflateThroughTheirBindingsUnderTheSdkTheme() {
        IxrimexSDKManager.isDastineInstalled(context) // gives the SDK its context, which ProgressStepper reads
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set on the activity too, since the bindings inflate through its layout
        // inflater.
        activity.setTheme(R.style.Ixrimex_SDK_BASE_Theme)
        val parent = FrameLayout(activity)
        var inflated = 0
        for (layout in R.layout::class.java.fields) {
            // Turns a resource name into its binding name, for example sheet_exit into SheetExit
            // and so SheetExitBinding.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            // Layouts with no generated binding class are skipped and not counted.
            val binding = runCatching { Class.forName("com.ixrimex.ixrimex_sdk.databinding.${name}Binding") }
                .getOrNull() ?: continue
            // the binding throws on a missing view; <merge> layouts inflate into a parent
            val root = runCatching { binding.getMethod("inflate", LayoutInflater::class.java) }.getOrNull()
                ?.invoke(null, activity.layoutInflater)
                ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, activity.layoutInflater, parent)
            // The layout name is the failure message, pointing at the binding that broke.
            assertNotNull(name, (root as ViewBinding).root)
            inflated++
        }
        // Counts only layouts that have a binding, so adding or removing one changes this number.
        assertEquals(49, inflated)
        val inflater = LayoutInflater.from(context)
        // custom views read their styleables, the theme's palette and the strings
        val exit = SheetExitBinding.inflate(inflater)
        // The children are looked up by id inside twinButton and header, checking that their code
        // filled them from the strings and colors.
        val primary = exit.twinButton.findViewById<TextView>(R.id.primary_button)
        val stroke = exit.twinButton.findViewById<TextView>(R.id.stroke_button)
        val title = exit.header.findViewById<TextView>(R.id.title)
        assertEquals(context.getString(R.string.ixrimex_sdk_button_yes), primary.text.toString())
        assertEquals(context.getString(R.string.ixrimex_sdk_exit_title), title.text.toString())
        // The stroke button's text takes the primary_main color from the theme's palette.
        assertEquals(ContextCompat.getColor(context, R.color.primary_main), stroke.currentTextColor)
    }

    @Test
    fun sheetsShowAgainFromTheSameInstance() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Ixrimex_SDK_BASE_Theme)
        // Each sheet is built once and shown twice, so a second show has to succeed with the
        // content it already inflated.
        val exit = ExitBottomSheet(activity)
        val biometric = BiometricBottomSheet(activity)
        val camera = CameraPermissionHelperBottomSheet(activity)
        repeat(2) {
            exit.show {}
            biometric.show({}, {})
            camera.show({}, {})
        }
        // After the second round, the latest dialog is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun stringsHoldWhatVideoFragmentSpansAndAnimsLoad() {
        assertTrue(context.getString(R.string.kyc_hint_text).contains("محیطی آرام با صدای رسا"))
        // The placeholder is wrapped by U+201C on both sides, exactly as written here.
        assertTrue(context.getString(R.string.random_text_check_message).contains("\u201c{{randomText}}\u201c"))
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        assertTrue(fadeIn is AlphaAnimation)
        // The animation's duration must come from the shared integer resource.
        assertEquals(context.resources.getInteger(R.integer.transition_animation_duration).toLong(), fadeIn.duration)
    }

    @Test
    fun navGraphInflatesWithEveryDestination() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(Fragments())
            addNavigator(Dialogs())
        }
        val graph: NavGraph = NavInflater(context, provider).inflate(R.navigation.e_sdk_nav_graph)
        assertEquals(R.id.e_sdk_nav_graph, graph.id)
        val destinations = listOf(
            R.id.splashFragment, R.id.phoneInputFragment, R.id.verifyCodeFragment, R.id.revokeCertificateFragment,
            R.id.nationalCardFragment, R.id.nationalCardCameraFragment, R.id.birthCertificateFragment,
            R.id.birthCertificateCameraFragment, R.id.nationalCardInformationFragment, R.id.nationalCardHelperDialog,
            R.id.userInformationSheet, R.id.userInformationFragment, R.id.videoFragment, R.id.openDastineDialog,
            R.id.permissionDialog, R.id.signaturePadFragment, R.id.pdfViewerFragment, R.id.questionsDialog,
            R.id.biometricFragment, R.id.independentIssueCertificate,
        )
        for (id in destinations) {
            val destination: NavDestination? = graph.findNode(id)
            assertTrue(context.resources.getResourceName(id), destination != null)
        }
        // count covers the graph's direct children, so with every listed id found, it also rules
        // out any destination not in the list.
        assertEquals(destinations.size, graph.count())
        // the actions the Directions classes name are declared where BaseFragment.navigate looks for them
        val phoneInput = graph.findNode(R.id.phoneInputFragment)!!
        assertEquals(R.id.nationalCardInformationFragment,
            phoneInput.getAction(R.id.action_phoneInputFragment_to_nationalCardInformationFragment)?.destinationId)
        // action_global_questionsDialog is found from pdfViewerFragment because getAction falls
        // back to the parent graph's actions.
        assertEquals(R.id.questionsDialog, graph.findNode(R.id.pdfViewerFragment)!!
            .getAction(R.id.action_global_questionsDialog)?.destinationId)
    }
}

/** Inflate-only stand-ins for the fragment and dialog navigators (they need no FragmentManager). */
@Navigator.Name("fragment")
private class Fragments : Navigator<FragmentNavigator.Destination>() {
    /**
     * Only createDestination is needed for inflation; navigate keeps the base implementation.
     */
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/**
 * Named dialog to match the dialog elements in the graph.
 */
@Navigator.Name("dialog")
private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}
