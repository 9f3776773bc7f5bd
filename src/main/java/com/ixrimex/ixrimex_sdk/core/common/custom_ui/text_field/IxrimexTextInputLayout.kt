/*
 * Restyles the error text of a TextInputLayout each time an error is set. After the Material
 * implementation handles the error, the error TextView is looked up by its Material id and given a
 * very small text appearance, the neutral 500 color and start alignment.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutrals500ColorFromAttr
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

class IxrimexTextInputLayout (
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // If no view with textinput_error is found, the error keeps Material's styling.
        findViewById<TextView>(R.id.textinput_error)?.let {
            setErrorTextAppearance(com.ixrimex.ixrimex_sdk.R.style.TextAppearance_VerySmall)
            // Set after the appearance, so this color replaces any color the appearance carries.
            it.setTextColor(it.context.getNeutrals500ColorFromAttr())
            it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )
}
