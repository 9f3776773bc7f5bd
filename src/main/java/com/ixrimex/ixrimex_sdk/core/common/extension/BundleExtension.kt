/*
 * Typed Bundle readers that use the class-checked getters on API 33 and above. Below that, they
 * cast the untyped value with as?, so a value of the wrong type gives null instead of throwing.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

internal inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

internal inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}
