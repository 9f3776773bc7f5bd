package com.ixrimex.ixrimex_sdk.core.util

import java.util.Calendar
import java.util.Locale

object DateTimeUtil {
    /**
     * How many years before today the birth date pickers end.
     */
    private const val SUBTRACTED_YEARS = 18

    /**
     * Today's Jalali date less SUBTRACTED_YEARS years, as "yyyy/MM/dd" with ASCII digits.
     */
    val jalaliDateSubsYears: String
        get() {
            // Calendar clamps the day, so 29 February becomes 28 February when the earlier year is
            // not a leap year.
            val date = Calendar.getInstance().apply { add(Calendar.YEAR, -SUBTRACTED_YEARS) }
            val (year, month, day) = gregorianToJalali(
                date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)
            )
            // Locale.ENGLISH keeps the digits ASCII under any device locale, e.g. 1385, 3, 7 gives
            // "1385/03/07".
            return String.format(Locale.ENGLISH, "%04d/%02d/%02d", year, month, day)
        }

    /**
     * Counts the days since a fixed epoch, then splits them into Jalali 33-year cycles, 4-year
     * groups and years; the first six Jalali months have 31 days, the next five 30.
     */
    private fun gregorianToJalali(gregorianYear: Int, gregorianMonth: Int, gregorianDay: Int): List<Int> {
        val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        // After February the following year is used, so the current year's 29 February is included
        // in the leap day count.
        val leapYear = if (gregorianMonth > 2) gregorianYear + 1 else gregorianYear
        var days = 355666 + 365 * gregorianYear + (leapYear + 3) / 4 - (leapYear + 99) / 100 +
                (leapYear + 399) / 400 + gregorianDay + daysBeforeMonth[gregorianMonth - 1]
        // 12053 days are 33 Jalali years with eight leap years (33 × 365 + 8), and 1461 days are
        // four years.
        var year = -1595 + 33 * (days / 12053)
        days %= 12053
        year += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            year += (days - 1) / 365
            days = (days - 1) % 365
        }
        // The first 186 days are six months of 31. For example, day index 200 gives month 7, day
        // 15.
        return if (days < 186) listOf(year, 1 + days / 31, 1 + days % 31)
        else listOf(year, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
    }
}
