/*
 * Draws a five-step progress indicator whose current step comes from the active_tab XML attribute.
 * Construction inflates the layout into this view, uses the user preferences to decide whether
 * step 1 is shown and how the steps are numbered, then reads active_tab and applies one of the
 * activeTab methods. Each step has a container view for the current step, an active view for steps
 * already passed and an inactive view for steps still ahead; step 1 has no inactive view here, and
 * step 5 has no active view. Connector lines before the current step take the primary color and
 * the rest take the neutral color. The step is applied once, during construction.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutrals200ColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getPrimaryMainColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.gone
import com.ixrimex.ixrimex_sdk.core.common.extension.visible
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.databinding.CustomViewProgressStepperBinding

/**
 * JvmOverloads provides the (Context, AttributeSet) constructor that layout inflation calls when
 * this view is declared in XML.
 */
internal class ProgressStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing true attaches the inflated layout as children of this LinearLayout. Property
     * initializers run before init, so the binding already exists when init changes its views.
     */
    private val binding = CustomViewProgressStepperBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        // Without the phone number page the first step is hidden and the labels shift down by one.
        if (LocalDataModule.userPreferences.shouldViewPhoneNumberPage()) {
            binding.containerTab1.visible()
            binding.activeTab1.visible()
            binding.line12.visible()
            binding.step1.text = "1"
            binding.step2.text = "2"
            binding.step3.text = "3"
            binding.step4.text = "4"
            binding.step5.text = "5"
        } else {
            binding.activeTab1.gone()
            binding.containerTab1.gone()
            binding.line12.gone()
            // For example, with the phone page hidden, the view step2 is labelled 1 and step5 is
            // labelled 4, so the labels still count from one.
            binding.step2.text = "1"
            binding.step3.text = "2"
            binding.step4.text = "3"
            binding.step5.text = "4"
        }

        // Only the XML attribute set and the theme are read here, because 0 is passed for both
        // default-style arguments.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressStepper, 0, 0)
        // If the attribute is missing, step 1 is used. The labels set above stay the same
        // whichever step is chosen.
        val activeTab = attributes.getInt(R.styleable.ProgressStepper_active_tab, 1)
        setStep(activeTab)
        // The TypedArray is recycled only after its int has been read into activeTab, because a
        // recycled array must not be read again.
        attributes.recycle()
    }

    /**
     * Values outside 1 to 5 match no branch, so active_tab=0 leaves the visibility that init and
     * the layout set, with no line colors changed.
     */
    private fun setStep(step: Int) {
        when (step) {
            1 -> activeTab1()
            2 -> activeTab2()
            3 -> activeTab3()
            4 -> activeTab4()
            5 -> activeTab5()
        }
    }

    /**
     * Step 1 is current, so all four lines are neutral and each later step shows its inactive
     * view. containerTab1 is made visible here whatever shouldViewPhoneNumberPage returns, after
     * init has made its own choice.
     */
    private fun activeTab1() {
        binding.line12.setBackgroundColor(context.getNeutrals200ColorFromAttr())
        binding.line23.setBackgroundColor(context.getNeutrals200ColorFromAttr())
        binding.line34.setBackgroundColor(context.getNeutrals200ColorFromAttr())
        binding.line45.setBackgroundColor(context.getNeutrals200ColorFromAttr())

        binding.containerTab1.visible()
        binding.activeTab1.gone()

        binding.containerTab2.gone()
        binding.activeTab2.gone()
        binding.inactiveTab2.visible()

        binding.containerTab3.gone()
        binding.activeTab3.gone()
        binding.inactiveTab3.visible()

        binding.containerTab4.gone()
        binding.activeTab4.gone()
        binding.inactiveTab4.visible()

        binding.containerTab5.gone()
        binding.inactiveTab5.visible()
    }

    /**
     * Step 2 is current, so only line12 turns primary, step 2 shows its container and steps 3 to 5
     * stay inactive.
     */
    private fun activeTab2() {
        binding.line12.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line23.setBackgroundColor(context.getNeutrals200ColorFromAttr())
        binding.line34.setBackgroundColor(context.getNeutrals200ColorFromAttr())
        binding.line45.setBackgroundColor(context.getNeutrals200ColorFromAttr())

        binding.containerTab1.gone()
        // Step 1's completed view appears only when the phone page is in use, which keeps it
        // consistent with init hiding step 1. The same check is repeated for steps 3, 4 and 5.
        if (LocalDataModule.userPreferences.shouldViewPhoneNumberPage()) {
            binding.activeTab1.visible()
        } else {
            binding.activeTab1.gone()
        }

        binding.containerTab2.visible()
        binding.activeTab2.gone()
        binding.inactiveTab2.gone()

        binding.containerTab3.gone()
        binding.activeTab3.gone()
        binding.inactiveTab3.visible()

        binding.containerTab4.gone()
        binding.activeTab4.gone()
        binding.inactiveTab4.visible()

        binding.containerTab5.gone()
        binding.inactiveTab5.visible()
    }

    /**
     * Step 3 is current, so line12 and line23 are primary, steps 1 and 2 show their active views
     * and steps 4 and 5 show their inactive views.
     */
    private fun activeTab3() {
        binding.line12.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line23.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line34.setBackgroundColor(context.getNeutrals200ColorFromAttr())
        binding.line45.setBackgroundColor(context.getNeutrals200ColorFromAttr())

        binding.containerTab1.gone()
        if (LocalDataModule.userPreferences.shouldViewPhoneNumberPage()) {
            binding.activeTab1.visible()
        } else {
            binding.activeTab1.gone()
        }

        binding.containerTab2.gone()
        binding.activeTab2.visible()
        binding.inactiveTab2.gone()

        binding.containerTab3.visible()
        binding.activeTab3.gone()
        binding.inactiveTab3.gone()

        binding.containerTab4.gone()
        binding.activeTab4.gone()
        binding.inactiveTab4.visible()

        binding.containerTab5.gone()
        binding.inactiveTab5.visible()
    }

    /**
     * Step 4 is current, so three lines are primary, steps 1 to 3 are active, step 4 shows its
     * container and step 5 stays inactive.
     */
    private fun activeTab4() {
        binding.line12.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line23.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line34.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line45.setBackgroundColor(context.getNeutrals200ColorFromAttr())

        binding.containerTab1.gone()
        if (LocalDataModule.userPreferences.shouldViewPhoneNumberPage()) {
            binding.activeTab1.visible()
        } else {
            binding.activeTab1.gone()
        }

        binding.containerTab2.gone()
        binding.activeTab2.visible()
        binding.inactiveTab2.gone()

        binding.containerTab3.gone()
        binding.activeTab3.visible()
        binding.inactiveTab3.gone()

        binding.containerTab4.visible()
        binding.activeTab4.gone()
        binding.inactiveTab4.gone()

        binding.containerTab5.gone()
        binding.inactiveTab5.visible()
    }

    /**
     * Step 5 is current, so every line is primary and every earlier step shows its active view.
     */
    private fun activeTab5() {
        binding.line12.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line23.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line34.setBackgroundColor(context.getPrimaryMainColorFromAttr())
        binding.line45.setBackgroundColor(context.getPrimaryMainColorFromAttr())

        binding.containerTab1.gone()
        if (LocalDataModule.userPreferences.shouldViewPhoneNumberPage()) {
            binding.activeTab1.visible()
        } else {
            binding.activeTab1.gone()
        }

        binding.containerTab2.gone()
        binding.activeTab2.visible()
        binding.inactiveTab2.gone()

        binding.containerTab3.gone()
        binding.activeTab3.visible()
        binding.inactiveTab3.gone()

        binding.containerTab4.gone()
        binding.activeTab4.visible()
        binding.inactiveTab4.gone()

        // Step 5 goes straight from its inactive view to its container, because it has no active
        // view to hide.
        binding.containerTab5.visible()
        binding.inactiveTab5.gone()
    }
}
