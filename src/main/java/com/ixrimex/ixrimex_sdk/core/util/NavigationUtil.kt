/*
 * Maps workflow screens to navigation destinations using a priority map, where each screen's
 * number is its position in the flow and 0 leaves it out. getCurrentOrder reads a screen's
 * position, getNextDestinationId finds the screen numbered one higher, and getDestinationId turns
 * a screen into a fragment id. getLengthScreenAvailable counts the enabled screens, plus one when
 * shouldGenerateCSR is set.
 */
package com.ixrimex.ixrimex_sdk.core.util

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation

class NavigationUtil(
    @get:JvmName("isShouldGenerateCSR")
    val shouldGenerateCSR: Boolean,
    private val priorities: Map<ScreenNavigation, Int>?
) {

    fun getCurrentOrder(screenNavigation: ScreenNavigation): Int {
        return priorities?.let {
            if (priorities.isNotEmpty()) {
                // A null or empty map yields -1, but a non-empty map lacking this screen makes
                // getValue throw NoSuchElementException.
                priorities.getValue(screenNavigation)
            } else {
                -1
            }
        } ?: -1
    }

    fun getLengthScreenAvailable(): Int {
        return if (shouldGenerateCSR) {
            // Example: {SHAHKAAR=1, OTP=2, SIGNATURE_PAD=0} gives 2 sorted entries, so the result
            // is 3 with CSR and 2 without.
            getSortedPriorities().size + 1
        } else {
            getSortedPriorities().size
        }
    }

    private fun getSortedPriorities(): List<Map.Entry<ScreenNavigation, Int>> {
        return priorities?.let {
            // A null map throws here, so the length and next-destination methods need a map,
            // unlike getCurrentOrder.
            priorities.entries.filter { it.value != 0 }.sortedBy { it.value }
        } ?: throw Exception("entries is null NavigationUtil;getSortedPriorities.")
    }

    fun getDestinationId(screenNavigation: ScreenNavigation?): Int {
        return when (screenNavigation ?: throw Exception("invalid order in NavigationUtil;getDestinationId.")) {
            ScreenNavigation.SHAHKAAR -> R.id.phoneInputFragment
            ScreenNavigation.OTP -> R.id.verifyCodeFragment
            ScreenNavigation.NATIONAL_CARD_OCR -> R.id.nationalCardFragment
            ScreenNavigation.BIRTH_CERTIFICATE_OCR -> R.id.birthCertificateFragment
            ScreenNavigation.FURTHER_INFORMATION -> R.id.nationalCardInformationFragment
            ScreenNavigation.FACE_RECOGNITION -> R.id.videoFragment
            ScreenNavigation.SIGNATURE_PAD -> R.id.signaturePadFragment
        }
    }

    fun getNextDestinationId(currentPriority: Int): Int? {
        var nextNavigation: ScreenNavigation? = null
        // Example: currentPriority 1 matches OTP=2 and returns R.id.verifyCodeFragment. For the
        // highest number no entry matches and the result is null. If two entries share a number,
        // the later one in sorted order wins.
        getSortedPriorities().forEach { entry ->
            if (entry.value == currentPriority + 1) {
                nextNavigation = entry.key
            }
        }
        return nextNavigation?.let { getDestinationId(it) }
    }
}
