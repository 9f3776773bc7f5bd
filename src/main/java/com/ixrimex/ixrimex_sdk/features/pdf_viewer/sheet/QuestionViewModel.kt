/*
 * Sends a document's filled field answers to the document repository and checks single answers
 * against rules for their question type. fillDocument runs in viewModelScope. It marks the
 * "FILL_DOCUMENT" key as loading before the suspending repository call, then passes the result to
 * observeNetworkState under the same key, so the loading signal and the outcome of one request
 * share a key. isValidate is a separate check that reads only its arguments.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.extension.hasJustEnglishCharacter
import com.ixrimex.ixrimex_sdk.core.common.extension.hasRtlCharacter
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidBankCardNumber
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidDate
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidEmail
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidIban
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidNationalCode
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidPhoneNumber
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.FillDocumentFieldRequest
import com.ixrimex.ixrimex_sdk.core.domain.enums.QuestionType
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import kotlinx.coroutines.launch

internal class QuestionViewModel : BaseViewModel() {
    fun fillDocument(
        documentId: String,
        fields: List<FillDocumentFieldRequest>,
    ) {
        // The request is tied to the view model's scope, so clearing the view model cancels a
        // request still in flight.
        viewModelScope.launch {
            // Loading is signalled before the suspending call, so the state shows loading for as
            // long as the repository works.
            networkLoading("FILL_DOCUMENT")
            val result =
                RepositoryModule
                    .documentRepository
                    .fillDocument(
                        documentId,
                        fields,
                    )
            observeNetworkState(result, "FILL_DOCUMENT")
        }
    }

    var persianDateSelected: Date? = null

    fun isValidate(
        input: String?,
        rule: QuestionType,
        required: Boolean,
    ): Boolean {
        // Every branch tests isNullOrEmpty first, so the extension validators after it only run on
        // a non-null, non-empty string.
        when (rule) {
            QuestionType.TEXT -> {
                // When required is false, each branch is skipped and the method returns true, even
                // for malformed input.
                if (required && (input.isNullOrEmpty())) {
                    return false
                }
            }

            QuestionType.PERSIAN_TEXT -> {
                // Only answers made entirely of English characters are rejected here, so mixed
                // text passes.
                if (required &&
                    (input.isNullOrEmpty() || input.hasJustEnglishCharacter())
                ) {
                    return false
                }
            }

            QuestionType.ENGLISH_TEXT -> {
                if (required &&
                    (input.isNullOrEmpty() || input.hasRtlCharacter())
                ) {
                    return false
                }
            }

            QuestionType.NUMBER -> {
                // TextUtils.isDigitsOnly uses Character.isDigit, so digits from other scripts
                // count too.
                if (required && (input.isNullOrEmpty() || !TextUtils.isDigitsOnly(input))
                ) {
                    return false
                }
            }

            QuestionType.EMAIL -> {
                if (required && (input.isNullOrEmpty() || !input.isValidEmail())) {
                    return false
                }
            }

            QuestionType.PHONE_NUMBER -> {
                if (required && (input.isNullOrEmpty() || !input.isValidPhoneNumber())) {
                    return false
                }
            }

            QuestionType.BANK_CART_NUMBER -> {
                if (required &&
                    (input.isNullOrEmpty() || !input.isValidBankCardNumber())
                ) {
                    return false
                }
            }

            QuestionType.BANK_SHEBA -> {
                if (required && (input.isNullOrEmpty() || !input.isValidIban())) {
                    return false
                }
            }

            QuestionType.POSTAL_CODE -> {
                // For example, "1234567890" passes, while "123456789" fails on length and
                // "12345abcde" fails the digit check.
                if (required && (
                        input.isNullOrEmpty() || !TextUtils.isDigitsOnly(input) || input.length != 10
                    )
                ) {
                    return false
                }
            }

            QuestionType.NATIONAL_CODE -> {
                if (required && (input.isNullOrEmpty() || !input.isValidNationalCode())) {
                    return false
                }
            }

            QuestionType.PERSIAN_DATE -> {
                // The raw string goes straight to isValidDate.
                if (required && (input.isNullOrEmpty() || !input.isValidDate())) {
                    return false
                }
            }

            QuestionType.ENGLISH_DATE -> {
                if (required &&
                    (input.isNullOrEmpty() || !input.isValidDate())
                ) { // TODO check is valid english date
                    return false
                }
            }

            // Location answers are not checked, so this type always returns true.
            QuestionType.LOCATION_PICKER -> {
            }
        }
        // Reached when no branch rejected the input, whether or not it was required.
        return true
    }
}
