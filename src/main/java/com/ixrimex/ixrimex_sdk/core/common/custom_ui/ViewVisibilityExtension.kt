package com.ixrimex.ixrimex_sdk.core.common.custom_ui

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
