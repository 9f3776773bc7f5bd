/*
 * Declares the shared failure hook that the SDK's result callbacks inherit.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

interface BaseCallback {
    fun onFailure(failure: EFailure)
}
