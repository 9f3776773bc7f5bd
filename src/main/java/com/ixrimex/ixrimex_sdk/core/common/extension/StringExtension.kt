package com.ixrimex.ixrimex_sdk.core.common.extension

import android.util.Patterns
import java.math.BigInteger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Persian and Arabic-Indic digits become ASCII digits; every other character stays.
 */
fun String.toEnglishNumber(): String = map {
    when (it) {
        in '\u06F0'..'\u06F9' -> '0' + (it - '\u06F0')
        in '\u0660'..'\u0669' -> '0' + (it - '\u0660')
        else -> it
    }
}.joinToString("")

/**
 * Underscores, punctuation and symbols count as special. Spaces and letters of any script do not,
 * and an empty string gives false.
 */
fun String.containsSpecialCharacters(): Boolean = any { !it.isLetterOrDigit() && !it.isWhitespace() }

fun String.hasRtlCharacter(): Boolean = any {
    Character.getDirectionality(it) == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            Character.getDirectionality(it) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
}

/**
 * An empty string gives true. Any character past ASCII fails, Persian digits included.
 */
fun String.hasJustEnglishCharacter(): Boolean = all { it.code < 0x80 }

/**
 * A "yyyy/MM/dd" date with a month of 1 to 12 and a day of 1 to 31; one-digit months and days pass.
 */
fun String.isValidDate(): Boolean =
    Regex("\\d{4}/(0?[1-9]|1[0-2])/(0?[1-9]|[12]\\d|3[01])").matches(toEnglishNumber())

/**
 * The raw text is checked, so surrounding spaces fail.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * An Iranian mobile number: 09 and nine more digits.
 */
fun String.isValidPhoneNumber(): Boolean = Regex("09\\d{9}").matches(this)

/**
 * An Iranian IBAN (sheba), with or without its "IR": the number with the country and check digits
 * moved to its end, letters as 10 to 35, leaves 1 when divided by 97.
 */
fun String.isValidIban(): Boolean {
    // Lower-case "ir" is upper-cased. Digits with no prefix get "IR" prepended, so 24 digits
    // become a full number.
    val iban = if (startsWith("IR", ignoreCase = true)) uppercase() else "IR$this"
    if (!Regex("IR\\d{24}").matches(iban)) return false
    // "IRcc" moves to the end, and with I = 18 and R = 27 the number ends in "1827cc".
    val digits = (iban.substring(4) + iban.substring(0, 4)).map { if (it.isLetter()) "${it - 'A' + 10}" else "$it" }
    // The number has 30 digits, which is more than a Long holds, hence BigInteger.
    return BigInteger(digits.joinToString("")).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

/**
 * Sixteen digits passing the Luhn check: every second digit from the left is doubled, less 9 past
 * 9, and the sum of all is a multiple of 10.
 */
fun String.isValidBankCardNumber(): Boolean {
    if (!Regex("\\d{16}").matches(this)) return false
    // Doubling the even indexes from the left matches the usual right-to-left rule only because
    // the length, 16, is even. For example, 7 doubled is 14, which becomes 5.
    val sum = mapIndexed { index, char ->
        val digit = char - '0'
        if (index % 2 == 0) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum()
    return sum % 10 == 0
}

/**
 * Ten digits whose last is the check digit: the first nine weighted 10 down to 2 sum to s, and
 * with r = s mod 11 the check digit is r when r < 2, else 11 - r.
 */
fun String.isValidNationalCode(): Boolean {
    if (!Regex("\\d{10}").matches(this)) return false
    val remainder = (0..8).sumOf { (this[it] - '0') * (10 - it) } % 11
    val check = this[9] - '0'
    // For example, r = 0 or 1 needs check digit r, and r = 5 needs 6.
    return if (remainder < 2) check == remainder else check == 11 - remainder
}

fun String.isValidBase64(): Boolean = filterNot { it.isWhitespace() }.let {
    // '=' may appear at most twice and only at the end. An empty string passes.
    it.length % 4 == 0 && Regex("[A-Za-z0-9+/]*={0,2}").matches(it)
}

/**
 * An http or https URL, as Retrofit takes for a base URL; null is not valid.
 */
fun String?.isValidNetworkUrl(): Boolean = this?.toHttpUrlOrNull() != null
