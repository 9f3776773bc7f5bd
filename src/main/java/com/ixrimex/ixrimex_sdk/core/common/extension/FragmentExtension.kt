/*
 * Fragment helpers for screen size, the app settings page, camera and storage permission checks,
 * the soft keyboard and a navigation guard. Most call requireActivity, requireContext or
 * requireView, so they need an attached fragment, and the keyboard hider also needs its view.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrimex.ixrimex_sdk.R
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Takes the metrics size, then the raw size, then the real size via reflection; a step that throws
 * is skipped, so the last one to succeed wins.
 */
fun Fragment.getScreenSizeInches(): Double {
    val display = requireActivity().windowManager.defaultDisplay
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    var screenWidth: Int = displayMetrics.widthPixels
    var screenHeight = displayMetrics.heightPixels

    try {
        val mGetRawW = Display::class.java.getMethod("getRawWidth")
        screenWidth = mGetRawW.invoke(display) as Int
        val mGetRawH = Display::class.java.getMethod("getRawHeight")
        screenHeight = mGetRawH.invoke(display) as Int
    } catch (ignored: java.lang.Exception) {
    }

    try {
        val realSize = Point()
        Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, realSize)
        screenWidth = realSize.x
        screenHeight = realSize.y
    } catch (ignored: java.lang.Exception) {
    }

    // Pixels over dots per inch give inches: 1080 px at 420 xdpi is about 2.57.
    val dm = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(dm)
    val screenDensityX = dm.xdpi
    val widthDpi = screenWidth / screenDensityX

    val screenDensityY = dm.ydpi
    val heightDpi = screenHeight / screenDensityY

    // Diagonal by Pythagoras: 2.57 by 5.14 inches gives about 5.75.
    return sqrt(widthDpi.toDouble().pow(2.0) + heightDpi.toDouble().pow(2.0))
}

fun Fragment.openApplicationSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // The package: URI opens this app's own details page.
    intent.data = Uri.parse("package:" + requireActivity().packageName)
    startActivity(intent)
}

fun Fragment.checkPermissionForCamera(): Boolean = ContextCompat.checkSelfPermission(
    requireContext(),
    Manifest.permission.CAMERA
) == PackageManager.PERMISSION_GRANTED

fun Fragment.checkPermissionForReadExternalStorage(): Boolean = ContextCompat.checkSelfPermission(
    requireContext(),
    Manifest.permission.READ_EXTERNAL_STORAGE
) == PackageManager.PERMISSION_GRANTED

fun Fragment.hideKeyboard() {
    // A detached fragment makes the cast fail on a null context.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.requireView().windowToken, 0)
}

fun Fragment.showKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
}

/**
 * True only while the current destination matches the one recorded on this fragment's view, so
 * calls from a view left behind are refused.
 */
fun Fragment.canNavigate(): Boolean {
    val controller = findNavController()

    val destinationId = controller.currentDestination?.id
    // An untagged view falls back to the current destination, so the first call passes and records
    // it.
    val tag = view?.getTag(R.id.tag_navigation_destination_id) ?: destinationId

    if (destinationId == tag) {
        // remember the destination this view belongs to
        view?.setTag(R.id.tag_navigation_destination_id, tag)
        return true
    }

    return false
}
