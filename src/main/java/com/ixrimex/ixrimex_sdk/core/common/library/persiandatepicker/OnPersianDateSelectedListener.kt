/*
 * Callback that receives the chosen date as one domain Date.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker

import com.ixrimex.ixrimex_sdk.core.domain.model.Date

interface OnPersianDateSelectedListener {
    fun onDateSelected(date: Date)
}
