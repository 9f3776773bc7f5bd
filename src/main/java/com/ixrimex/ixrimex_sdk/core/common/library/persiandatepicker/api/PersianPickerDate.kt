package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api

/**
 * A Jalali date and the Gregorian date of the same day.
 */
class PersianPickerDate(val persianYear: Int, val persianMonth: Int, val persianDay: Int) {
    val gregorianYear: Int
    val gregorianMonth: Int
    val gregorianDay: Int

    init {
        // Walks the day count of the Jalali date through Gregorian 400-, 100-, 4- and 1-year
        // periods, then through the months of the year found.
        var days = dayNumber(persianYear, persianMonth, persianDay)
        // 146097 days make 400 Gregorian years, 36524 make 100, and 1461 make four.
        var year = 400 * (days / 146097)
        days %= 146097
        if (days > 36524) {
            days--
            year += 100 * (days / 36524)
            days %= 36524
            if (days >= 365) days++
        }
        year += 4 * (days / 1461)
        days %= 1461
        // The first year of each four-year group counts 366 days here, which is why one day is
        // removed before dividing by 365.
        if (days > 365) {
            year += (days - 1) / 365
            days = (days - 1) % 365
        }
        val february = if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
        val monthLengths = intArrayOf(31, february, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var month = 0
        // days counts from zero within the year, e.g. 40 stops at month index 1 with 9 left,
        // giving 10 February.
        while (days >= monthLengths[month]) days -= monthLengths[month++]
        gregorianYear = year
        gregorianMonth = month + 1
        gregorianDay = days + 1
    }

    companion object {
        /**
         * Days of the Jalali date since 1 January of Gregorian year 0, by the 33-year cycle of
         * eight leap years; the first six Jalali months have 31 days, the next five 30.
         */
        private fun dayNumber(year: Int, month: Int, day: Int): Int {
            val y = year + 1595
            // y / 33 * 8 counts eight leap days for each full 33-year cycle. (y % 33 + 3) / 4
            // counts those in the partial cycle.
            return -355668 + 365 * y + y / 33 * 8 + (y % 33 + 3) / 4 + day +
                    if (month < 7) (month - 1) * 31 else (month - 7) * 30 + 186
        }

        /**
         * Month 12 is measured as the gap to the next year's first day, so it comes out as 29 or
         * 30.
         */
        fun monthLength(year: Int, month: Int): Int = when {
            month < 7 -> 31
            month < 12 -> 30
            else -> dayNumber(year + 1, 1, 1) - dayNumber(year, 12, 1)
        }
    }
}
