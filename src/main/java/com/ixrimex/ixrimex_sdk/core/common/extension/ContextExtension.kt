/*
 * Resolves SDK theme colours and handles the Dastine app and the host app's settings page. Each
 * colour getter resolves one theme attribute through getColorFromAttr, then replaces its alpha
 * with the given value from 0 to 255, where 255 is opaque. The package helpers find Dastine by a
 * fixed package name through PackageManager, and showInstallDastineDialog or showOpenDastineDialog
 * can be chosen from the check.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.ixrimex.ixrimex_sdk.R

private fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // The Boolean result of resolveAttribute is ignored, so an attribute missing from the theme
    // returns whatever data holds, which is 0 for a fresh TypedValue.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

@ColorInt
internal fun Context.getPrimaryMainColorFromAttr(alpha: Int = 255): Int {
    // setAlphaComponent keeps the RGB bits and swaps only the alpha byte: alpha 128 on 0xFF112233
    // gives 0x80112233.
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_primary_main), alpha)
}

@ColorInt
internal fun Context.getPrimaryLighter1ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_primary_lighter1), alpha)
}

@ColorInt
internal fun Context.getNeutrals200ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_200), alpha)
}

@ColorInt
internal fun Context.getNeutrals300ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_300), alpha)
}

@ColorInt
internal fun Context.getNeutrals50ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_50), alpha)
}

@ColorInt
internal fun Context.getNeutrals1000ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_1000), alpha)
}

@ColorInt
internal fun Context.getNeutrals900ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_900), alpha)
}

@ColorInt
internal fun Context.getNeutrals800ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_800), alpha)
}

@ColorInt
internal fun Context.getNeutrals700ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_700), alpha)
}

@ColorInt
internal fun Context.getNeutrals500ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_500), alpha)
}

@ColorInt
internal fun Context.getNeutralsWhiteColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_neutrals_white), alpha)
}

@ColorInt
internal fun Context.getErrorMainColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_error_main), alpha)
}

@ColorInt
internal fun Context.getOrangeMainColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_orange_main), alpha)
}

@ColorInt
internal fun Context.getGray50ColorFromAttr(alpha: Int = 255): Int {
    return ColorUtils.setAlphaComponent(getColorFromAttr(R.attr.e_sdk_gray_50), alpha)
}

internal fun Context.isDastineInstalled(): Boolean {
    // GET_META_DATA only adds metadata to each entry; the list itself is edited in place below.
    val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
    // System apps are dropped, so a copy of the package preinstalled as a system app is reported
    // as not installed.
    packages.removeAll { info -> (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }

    return packages.any { info -> info.packageName == "ir.tejaratsign.special.dastine" }
}

internal fun Context.openDastineApp() {
    // getLaunchIntentForPackage gives null when the package has no launchable activity, and in
    // that case nothing is started.
    val launchIntent = packageManager.getLaunchIntentForPackage("ir.tejaratsign.special.dastine")
    launchIntent?.apply {
        // CLEAR_TOP removes activities above an existing instance of the target in its task, so
        // that instance is reused and not stacked again.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(this)
    }
}

internal fun Context.openAppInfo() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // NEW_TASK allows this call from a non-activity context, such as the application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this.apply { data = Uri.fromParts("package", packageName, null) })
    }
}
