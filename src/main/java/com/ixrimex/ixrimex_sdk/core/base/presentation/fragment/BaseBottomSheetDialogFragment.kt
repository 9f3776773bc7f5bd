/*
 * Base bottom sheet that supplies a view binding and a fragment-scoped view model to subclasses
 * and always opens fully expanded. After the view is created it calls onViewCreated, then
 * initObservers, then starts watching the view model's network state to show errors as toasts.
 * Each error is cleared from the state once shown, so it is not toasted again. It also hides the
 * keyboard on pause and can report a cancel result to the host IxrimexSdkActivity.
 */
package com.ixrimex.ixrimex_sdk.core.base.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.delegation.FragmentViewBindingDelegate
import com.ixrimex.ixrimex_sdk.core.common.delegation.viewBinding
import com.ixrimex.ixrimex_sdk.core.common.extension.hideKeyboard
import com.ixrimex.ixrimex_sdk.core.domain.model.NetworkViewState
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding, ViewModel : BaseViewModel>(
    @LayoutRes contentLayoutId: Int,
    bindingFunction: KFunction<VB>,
    viewModelClass: KClass<ViewModel>
) : BottomSheetDialogFragment(contentLayoutId) {
    /**
     * The unchecked cast requires bindingFunction to take exactly one View argument and return VB;
     * any other signature fails when the binding is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private val bindingDelegate: FragmentViewBindingDelegate<VB> =
        viewBinding(bindingFunction as (View) -> VB)
    /**
     * Scoped to this fragment's own ViewModelStore, so the view model is not shared with the
     * activity or other fragments.
     */
    private val viewModelDelegate: Lazy<ViewModel> = createViewModelLazy(
        viewModelClass,
        storeProducer = { viewModelStore }
    )

    protected val binding by bindingDelegate
    protected val viewModel by viewModelDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal: FrameLayout? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheetInternal ?: return@setOnShowListener)
            // The sheet opens fully expanded. Because collapsing is skipped, dragging it down
            // hides it instead of stopping at a peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs before initObservers, so views are ready when observers first
        // deliver values.
        onViewCreated()
        initObservers()
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again if the view is recreated.
        viewModel.networkViewState.observe(viewLifecycleOwner) {
            if (it.showError) {
                showErrorMessage(it)
            }
        }
    }

    private fun showErrorMessage(networkViewState: NetworkViewState) {
        val serverErrorMessage = networkViewState.serverErrorMessage
        val errorMessage = networkViewState.errorMessage

        // Only one kind of message is shown. If serverErrorMessage is "x" and errorMessage is 0,
        // "x" is shown and then nulled. If errorMessage is a resource id and serverErrorMessage is
        // null, that string is shown and the id reset to 0. If both or neither are set, nothing is
        // shown. After either reset the same state matches neither branch, so a later delivery of
        // it shows nothing.
        if (serverErrorMessage != null && errorMessage != null && errorMessage == 0) {
            Toast.makeText(requireContext(), serverErrorMessage, Toast.LENGTH_SHORT).show()
            networkViewState.serverErrorMessage = null
        } else if (errorMessage != null && errorMessage != 0 && serverErrorMessage == null) {
            Toast.makeText(requireContext(), getString(errorMessage), Toast.LENGTH_SHORT).show()

            networkViewState.errorMessage = 0
        }
    }

    override fun onPause() {
        // Hides the keyboard and drops focus before the fragment pauses, so neither stays active
        // after the sheet goes to the background.
        hideKeyboard()
        requireView().clearFocus()
        super.onPause()
    }

    /**
     * Initialize and observe in this method.
     */
    protected abstract fun initObservers()

    /**
     * Called from onViewCreated, before initObservers.
     */
    protected abstract fun onViewCreated()

    protected fun setResultCancel() {
        val activity = requireActivity()
        // Only IxrimexSdkActivity gets the cancel result; in any other host activity this does
        // nothing.
        if (activity is IxrimexSdkActivity) {
            activity.setResultCancel()
        }
    }
}
