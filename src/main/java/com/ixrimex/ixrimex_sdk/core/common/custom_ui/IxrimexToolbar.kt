/*
 * A LinearLayout that inflates the toolbar layout into itself at construction and lets callers
 * attach a click handler to its exit view. Each call to setOnExitClickListener replaces the
 * previous handler.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixrimex.ixrimex_sdk.databinding.CustomViewToolbarBinding

class IxrimexToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = CustomViewToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnExitClickListener(onClickListener: View.OnClickListener) {
        binding.exit.setOnClickListener(onClickListener)
    }
}
