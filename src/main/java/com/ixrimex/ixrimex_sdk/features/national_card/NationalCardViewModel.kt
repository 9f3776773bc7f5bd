/*
 * Holds the captured front and back national card images as two StateFlows and derives from them
 * whether submit is enabled. Each setter replaces its image outright, and passing null clears it.
 * The submit flag recomputes whenever either image changes. currentSide is a plain field that
 * callers set and read.
 */
package com.ixrimex.ixrimex_sdk.features.national_card

import android.graphics.Bitmap
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardSide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

internal class NationalCardViewModel :
    BaseViewModel() {
    /**
     * This stays null until a caller assigns a side, and nothing here reads it.
     */
    var currentSide: CaptureNationalCardSide? = null
    private val _frontNationalIdPicture: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val frontNationalIdPicture: StateFlow<Bitmap?> = _frontNationalIdPicture.asStateFlow()

    private val _backNationalIdPicture: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val backNationalIdPicture: StateFlow<Bitmap?> = _backNationalIdPicture.asStateFlow()

    /**
     * Both sources are StateFlows, so combine emits as soon as it is collected. With only the
     * front set it emits false, with both set it emits true, and clearing either brings it back to
     * false.
     */
    val isEnableSubmitButton: Flow<Boolean> = combine(
        frontNationalIdPicture,
        backNationalIdPicture
    ) { frontPicture, backPicture ->
        frontPicture != null && backPicture != null
    }

    fun setFrontNationalIdPicture(picture: Bitmap?) {
        // The new picture replaces the old one regardless of what was stored before.
        _frontNationalIdPicture.update { picture }
    }

    fun setBackNationalIdPicture(picture: Bitmap?) {
        _backNationalIdPicture.update { picture }
    }

}
