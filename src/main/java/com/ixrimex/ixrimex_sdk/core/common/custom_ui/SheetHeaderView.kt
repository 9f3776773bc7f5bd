/*
 * Inflates a header layout holding an indicator, a title and a subtitle. It reads three XML
 * attributes once at construction to choose their visibility and initial text. Afterwards the text
 * changes only through the setTitle and setSubtitle overloads, where each resource-id form
 * resolves the string and hands it to the String form.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.CustomViewSheetHeaderViewBinding

class SheetHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: CustomViewSheetHeaderViewBinding =
        CustomViewSheetHeaderViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        // Runs only for views inflated from XML, so a view built in code keeps whatever visibility
        // the inflated layout declares. The indicator defaults to shown, while a missing title or
        // subtitle attribute becomes an empty string and hides that line.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SheetHeaderView, 0, 0)
            val indicatorVisibility = typedArray.getBoolean(
                R.styleable.SheetHeaderView_header_indicator_visibility, true
            );
            binding.indicator.visibility = if (indicatorVisibility) VISIBLE else GONE
            val titleText =
                typedArray.getString(R.styleable.SheetHeaderView_header_title) ?: ""
            binding.title.visibility = if (titleText.isNotEmpty()) VISIBLE else GONE
            setTitle(titleText)
            val subtitleText =
                typedArray.getString(R.styleable.SheetHeaderView_header_subtitle) ?: ""
            binding.subtitle.visibility = if (subtitleText.isEmpty()) GONE else VISIBLE
            setSubtitle(subtitleText)
            typedArray.recycle()
        }
    }

    /**
     * Only replaces the text and leaves the visibility chosen in init alone, so a title set here
     * on a header whose XML title was empty stays hidden.
     */
    fun setTitle(title: String) {
        binding.title.setText(title)
    }

    fun setTitle(@StringRes titleResId: Int) {
        setTitle(context.getString(titleResId))
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitle.setText(subtitle)
    }

    fun setSubtitle(@StringRes subtitleResId: Int) {
        setSubtitle(context.getString(subtitleResId))
    }
}
