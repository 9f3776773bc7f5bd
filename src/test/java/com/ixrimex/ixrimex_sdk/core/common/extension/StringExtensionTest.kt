/*
 * Checks isValidNationalCode with two ten-digit codes that differ only in their last digit: one
 * passes and one fails.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringExtensionTest {
    @Test
    fun nationalCodePassesOnlyWithItsCheckDigit() {
        assertTrue("0499370899".isValidNationalCode())
        assertFalse("0499370898".isValidNationalCode())
    }
}
