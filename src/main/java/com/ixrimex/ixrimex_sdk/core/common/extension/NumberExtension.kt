/*
 * Converts dp to pixels with the system display density, and tests integer lists.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Rounds to whole pixels: 10 at density 2.75 gives 27.5, then 28.
 */
val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Float.dp get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Number.toPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )


/**
 * Zeros are dropped; duplicates fail, and an empty or one-item list passes.
 */
fun List<Int>.areConsecutive(): Boolean {
    return this
        .filter { it != 0 }
        .sorted()
        .zipWithNext { a, b -> b - a == 1 }
        .all { it }
}
