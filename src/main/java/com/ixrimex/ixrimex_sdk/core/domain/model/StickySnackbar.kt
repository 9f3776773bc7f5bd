/*
 * Keeps a mutable Snackbar reference, starting null, together with a sticky flag that starts
 * false.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import com.google.android.material.snackbar.Snackbar

internal class StickySnackbar {
    var snackbar: Snackbar? = null
    var isSticky: Boolean = false
}
