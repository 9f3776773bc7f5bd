/*
 * A ConstraintLayout that switches between a prompt container and a picture container, and
 * forwards clicks to a listener. XML attributes set the prompt's icon and label. Taps on the
 * prompt and the edit icon go to the last OnPictureViewClickListener set. showPictureBitmap hides
 * the prompt and shows the picture, while the other show and hide methods toggle each part on
 * demand.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.CustomViewChoicePictureViewBinding

class ChoicePictureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached on first access. That happens in init when attrs are given, otherwise
     * on the first show, hide or load call.
     */
    private val binding by lazy {
        CustomViewChoicePictureViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var onPictureViewClickListener: OnPictureViewClickListener? = null

    init {
        // The icon, label and both click handlers are only wired when attrs are given, so a view
        // built in code without attrs never forwards clicks.
        if (attrs != null) {
            val attributeArray = context.obtainStyledAttributes(
                attrs, R.styleable.ChoicePictureView, 0, 0
            )

            binding.choicePictureIcon.setImageDrawable(attributeArray.getDrawable(R.styleable.ChoicePictureView_choice_picture_icon))
            binding.choicePictureLabel.text = attributeArray.getString(R.styleable.ChoicePictureView_choice_picture_label)

            attributeArray.recycle()

            binding.choicePictureContainer.setOnClickListener {
                onPictureViewClickListener?.onSelectPictureClick()
            }

            binding.editIcon.setOnClickListener {
                onPictureViewClickListener?.onEditIconClick()
            }
        }
    }

    fun showPictureBitmap(bitmap: Bitmap) {
        // INVISIBLE rather than GONE, so the prompt keeps its layout space while the picture is
        // shown.
        hideChoicePictureContainer()
        showPicture()
        binding.picture.run {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(bitmap)
                    .target(this)
                        .build()

            // Queued on Coil's shared loader and finished asynchronously, so the image may appear
            // after this method returns.
            imageLoader.enqueue(request)
        }
    }

    private fun hideChoicePictureContainer() {
        binding.choicePictureContainer.visibility = View.INVISIBLE
    }

    fun showChoicePictureContainer() {
        binding.choicePictureContainer.visibility = View.VISIBLE
    }

    fun hidePicture() {
        binding.pictureContainer.visibility = View.GONE
    }

    fun showPicture() {
        binding.pictureContainer.visibility = View.VISIBLE
    }

    fun hideEditIcon() {
        binding.editIcon.visibility = View.GONE
    }

    fun showEditIcon() {
        binding.editIcon.visibility = View.VISIBLE
    }

    fun setonPictureViewClickListener(listener: OnPictureViewClickListener) {
        this.onPictureViewClickListener = listener
    }

    interface OnPictureViewClickListener {

        fun onSelectPictureClick()
        fun onEditIconClick()
    }
}
