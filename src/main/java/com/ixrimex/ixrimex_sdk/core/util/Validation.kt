/*
 * Checks user-entered mobile numbers, national codes and activation codes. Each check returns an
 * ErrorValidation holding an optional message resource and an error flag. An empty input sets the
 * flag but leaves the message resource null.
 */
package com.ixrimex.ixrimex_sdk.core.util

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidNationalCode
import com.ixrimex.ixrimex_sdk.core.domain.model.ErrorValidation

object Validation {
    fun getErrorValidationMobileNumber(mobileNumber: String): ErrorValidation {
        var mobileNumberError = mobileNumber.isEmpty()
        var mobileNumberErrorRes: Int? = null
        if (mobileNumber.isNotEmpty()) {
            // Examples: "0912345678" (10 chars) gets the length message, "98912345678" gets the
            // start-with message, and "09123456789" passes. Characters are not checked to be
            // digits.
            if (mobileNumber.isNotEmpty() && mobileNumber.length != 11) {
                mobileNumberError = true
                mobileNumberErrorRes = R.string.ixrimex_sdk_error_mobile_number_length_error
            } else if (mobileNumber.length == 11 && !mobileNumber.startsWith("09")) {
                mobileNumberError = true
                mobileNumberErrorRes = R.string.ixrimex_sdk_error_mobile_number_start_with
            }
        }
        return ErrorValidation(mobileNumberErrorRes, mobileNumberError)
    }

    fun getErrorValidationNationalCode(nationalCode: String): ErrorValidation {
        var nationalCodeError = nationalCode.isEmpty()
        var nationalCodeErrorRes: Int? = null
        if (nationalCode.isNotEmpty()) {
            // The national-code rule itself is delegated to the isValidNationalCode extension.
            if (!nationalCode.isValidNationalCode()) {
                nationalCodeError = true
                nationalCodeErrorRes = R.string.ixrimex_sdk_error_national_code
            }
        }
        return ErrorValidation(nationalCodeErrorRes, nationalCodeError)
    }

    fun getErrorValidationActivationCode(code: String): ErrorValidation {
        var activationCodeError = false
        // The input must be exactly six characters, of any kind. For example, "12345" is flagged.
        // No message resource is ever attached.
        if (code.isEmpty()) {
            activationCodeError = true
        } else if (code.isNotEmpty() && code.length != 6) {
            activationCodeError = true
        }
        return ErrorValidation(null, activationCodeError)
    }
}
