/*
 * Passes results between destinations: setResult stores a value in the previous back stack entry's
 * saved state, which that destination, once current again, observes through
 * getResultFromNavigation under the same key.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

fun <T> Fragment.setResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun <T> Fragment.getResultFromNavigation(key: String): LiveData<T>? {
    val navBackStackEntry = findNavController().currentBackStackEntry
    return navBackStackEntry?.savedStateHandle?.getLiveData(key)
}
