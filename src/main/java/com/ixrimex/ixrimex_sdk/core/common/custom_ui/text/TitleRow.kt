/*
 * Stacks an optional bold title above an optional smaller subtitle, both centered, in a vertical
 * LinearLayout. Which of the two exist is decided once, from the TitleRow styleable attributes at
 * construction. Only the views created then are added, and the setters later change the text or
 * visibility of those same views.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutrals500ColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutrals800ColorFromAttr
import com.ixrimex.ixrimex_sdk.core.domain.enums.ViewVisibility

class TitleRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned only when title_visibility resolves to VISIBLE, so setTitle and setTitleIsVisible
     * on a row built without a title throw UninitializedPropertyAccessException; the same holds
     * for subtitle.
     */
    private lateinit var title: AppCompatTextView
    private lateinit var subtitle: AppCompatTextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The TypedArray is recycled after both views are built, so every attribute read must stay
        // inside this apply block.
        context.obtainStyledAttributes(attrs, R.styleable.TitleRow, 0, 0)
            .apply {
                // The stored int is used as an index into ViewVisibility.values(), so it must lie
                // within that array's bounds; with no attribute set, VISIBLE.value is used.
                val titleVisibility =
                    ViewVisibility.values()[getInt(
                        R.styleable.TitleRow_title_visibility,
                        ViewVisibility.VISIBLE.value
                    )]
                if (titleVisibility == ViewVisibility.VISIBLE) {
                    title = AppCompatTextView(context).apply {
                        gravity = Gravity.CENTER
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Normal_Bold)
                        setTextColor(context.getNeutrals800ColorFromAttr())
                    }
                    // A missing title attribute gives empty text rather than null.
                    title.text = getString(R.styleable.TitleRow_title) ?: ""
                    addView(title, 0)
                }
                val subtitleVisibility = ViewVisibility.values()[
                        getInt(
                            R.styleable.TitleRow_subtitle_visibility,
                            ViewVisibility.VISIBLE.value
                        )
                ]
                if (subtitleVisibility == ViewVisibility.VISIBLE) {
                    subtitle = AppCompatTextView(context).apply {
                        gravity = Gravity.CENTER
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The gap exists only between title and subtitle: with a title, the
                            // subtitle sits spacing_4x below it; on its own, it starts flush at
                            // the top.
                            setMargins(
                                0,
                                if (titleVisibility == ViewVisibility.VISIBLE) {
                                    resources.getDimension(R.dimen.ixrimex_sdk_spacing_4x).toInt()
                                } else 0,
                                0,
                                0
                            )
                        }
                        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Small)
                        setTextColor(context.getNeutrals500ColorFromAttr())
                    }
                    subtitle.text = getString(R.styleable.TitleRow_subtitle) ?: ""
                    // Index 1 places the subtitle after the title at index 0; without a title it
                    // becomes the first child.
                    addView(subtitle, if (titleVisibility == ViewVisibility.VISIBLE) 1 else 0)
                }
            }.recycle()
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setTitle(@StringRes id: Int) {
        setTitle(context.getString(id))
    }

    fun setSubtitle(text: String) {
        subtitle.text = text
    }

    fun setSubtitle(@StringRes id: Int) {
        setSubtitle(context.getString(id))
    }

    /**
     * GONE takes the title out of layout, while the subtitle keeps its spacing_4x top margin.
     */
    fun setTitleIsVisible(isVisible: Boolean) {
        title.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE hides the subtitle but keeps its space, so the row's height stays the same.
     */
    fun setSubtitleIsVisible(isVisible: Boolean) {
        subtitle.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
