/*
 * Configures Material text fields: input type and allowed digits, whether the field can take focus
 * or selection, and box background and stroke colours from the theme colour helpers.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.text.InputType
import android.text.method.DigitsKeyListener

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal fun TextInputEditText.setNumberInputType(digits: String = "0123456789") {
    inputType = InputType.TYPE_CLASS_NUMBER
    // DigitsKeyListener accepts only the characters in the given string, which first passes
    // through toEnglishNumber.
    keyListener = DigitsKeyListener.getInstance(digits.toEnglishNumber())
}

internal fun TextInputEditText.setTextInputType() {
    inputType = InputType.TYPE_CLASS_TEXT
    keyListener = keyListener
}

internal fun TextInputEditText.setEmailInputType() {
    // The listener goes first: reassigning it resets the input type to the listener's own.
    keyListener = keyListener
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}

/**
 * Passing true turns off long-press, focus, touch focus and selection together; passing false
 * turns all four back on.
 */
internal fun TextInputEditText.setNotFocusable(isInputDisable: Boolean) {
    isLongClickable = !isInputDisable
    isFocusable = !isInputDisable
    isFocusableInTouchMode = !isInputDisable
    setTextIsSelectable(!isInputDisable)
}

/**
 * An enabled field gets the white box background, and a disabled one gets gray 50.
 */
internal fun TextInputLayout.setEnableOrDisableBackgroundColor(isEnabled: Boolean) {
    boxBackgroundColor =
        if (isEnabled) context.getNeutralsWhiteColorFromAttr() else context.getGray50ColorFromAttr()
}

/**
 * A focused field gets the primary lighter1 stroke, and an unfocused one gets neutrals 300.
 */
internal fun TextInputLayout.setBorderColor(hasFocus: Boolean) {
    boxStrokeColor =
        if (hasFocus) context.getPrimaryLighter1ColorFromAttr() else context.getNeutrals300ColorFromAttr()
}
