/*
 * Checks QuestionViewModel.isValidate(answer, rule, required) case by case. With the third
 * argument true, each rule in the table must accept its first sample, refuse its second and refuse
 * a null answer. With it false, any text such as "x" passes under every QuestionType, and
 * LOCATION_PICKER passes even when the third argument is true and the answer is null.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import com.ixrimex.ixrimex_sdk.core.domain.enums.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionViewModelTest {
    private val viewModel = QuestionViewModel()

    @Test
    fun requiredAnswerMustFitItsRule() {
        // Per rule: an answer that fits, one that doesn't.
        val answers = mapOf(
            QuestionType.TEXT to ("anything" to ""),
            QuestionType.PERSIAN_TEXT to ("علی Ali" to "Ali"),
            QuestionType.ENGLISH_TEXT to ("Ali" to "Ali علی"),
            QuestionType.NUMBER to ("15000000" to "1.5"),
            QuestionType.EMAIL to ("ali@example.com" to "ali@"),
            QuestionType.PHONE_NUMBER to ("09121234567" to "0912123456"),
            QuestionType.BANK_CART_NUMBER to ("6037990000000006" to "6037990000000007"),
            QuestionType.BANK_SHEBA to ("IR820540102680020817909002" to "IR820540102680020817909003"),
            QuestionType.POSTAL_CODE to ("1234567890" to "12345-67890"),
            QuestionType.NATIONAL_CODE to ("0012345679" to "0012345678"),
            QuestionType.PERSIAN_DATE to ("1403/05/12" to "1403/13/12"),
            QuestionType.ENGLISH_DATE to ("2024/08/02" to "02-08-2024"),
        )
        answers.forEach { (rule, answer) ->
            assertEquals("$rule ${answer.first}", true, viewModel.isValidate(answer.first, rule, true))
            // The refused samples sit close to the accepted ones: the card and Sheba numbers
            // differ only in their last digit, so format and length alone cannot tell them apart,
            // and the rule must check the digits themselves.
            assertEquals("$rule ${answer.second}", false, viewModel.isValidate(answer.second, rule, true))
            assertEquals("$rule empty", false, viewModel.isValidate(null, rule, true))
        }
    }

    @Test
    fun optionalAnswerAndLocationAreAlwaysAccepted() {
        QuestionType.entries.forEach { assertEquals("$it", true, viewModel.isValidate("x", it, false)) }
        assertEquals(true, viewModel.isValidate(null, QuestionType.LOCATION_PICKER, true))
    }
}
