/*
 * Formats a second count as a minutes and seconds clock string.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
fun Int.convertSecondsToTimerPresenter(): String {
    var timerPresenter = "00:00"
    if (this > 0) {
        // Hours are dropped: 3725 s gives 02:05; zero or less stays 00:00.
        val minutes: Int = this % 3600 / 60
        val seconds: Int = this % 60
        timerPresenter = String.format("%02d:%02d", minutes, seconds)
    }
    return timerPresenter
}
