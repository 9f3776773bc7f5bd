/*
 * Base dialog that provides a view binding and a fragment-scoped view model, calls onViewCreated
 * before initObservers, and shows network errors from the view model as toasts. Each error is
 * cleared from the state after it is shown. It also hides the keyboard on pause and can send a
 * cancel result to an IxrimexSdkActivity host.
 */
package com.ixrimex.ixrimex_sdk.core.base.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.delegation.FragmentViewBindingDelegate
import com.ixrimex.ixrimex_sdk.core.common.delegation.viewBinding
import com.ixrimex.ixrimex_sdk.core.common.extension.hideKeyboard
import com.ixrimex.ixrimex_sdk.core.domain.model.NetworkViewState
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

abstract class BaseDialogFragment<VB : ViewBinding, ViewModel : BaseViewModel>(
    @LayoutRes contentLayoutId: Int,
    bindingFunction: KFunction<VB>,
    viewModelClass: KClass<ViewModel>
) : DialogFragment(contentLayoutId) {
    /**
     * bindingFunction must accept exactly one View and return VB; the unchecked cast does not
     * check this up front.
     */
    @Suppress("UNCHECKED_CAST")
    private val bindingDelegate: FragmentViewBindingDelegate<VB> =
        viewBinding(bindingFunction as (View) -> VB)
    /**
     * Uses this fragment's own ViewModelStore, so each dialog instance gets its own view model.
     */
    private val viewModelDelegate: Lazy<ViewModel> = createViewModelLazy(
        viewModelClass,
        storeProducer = { viewModelStore }
    )

    protected val binding by bindingDelegate
    protected val viewModel by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass view setup comes first so that observers added in initObservers see initialized
        // views.
        onViewCreated()
        initObservers()
        // Tied to viewLifecycleOwner, so observation ends with the view and restarts with a
        // recreated one.
        viewModel.networkViewState.observe(viewLifecycleOwner) {
            if (it.showError) {
                showErrorMessage(it)
            }
        }
    }

    private fun showErrorMessage(networkViewState: NetworkViewState) {
        val serverErrorMessage = networkViewState.serverErrorMessage
        val errorMessage = networkViewState.errorMessage

        // A server message is shown only while errorMessage is 0. A resource message is shown only
        // while serverErrorMessage is null. Each branch clears its own field after showing it, so
        // the same state object is not toasted twice.
        if (serverErrorMessage != null && errorMessage != null && errorMessage == 0) {
            Toast.makeText(requireContext(), serverErrorMessage, Toast.LENGTH_SHORT).show()
            networkViewState.serverErrorMessage = null
        } else if (errorMessage != null && errorMessage != 0 && serverErrorMessage == null) {
            Toast.makeText(requireContext(), getString(errorMessage), Toast.LENGTH_SHORT).show()

            networkViewState.errorMessage = 0
        }
    }

    override fun onPause() {
        // Keyboard and focus are released before the dialog pauses.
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
        // Without an IxrimexSdkActivity host this call has no effect.
        if (activity is IxrimexSdkActivity) {
            activity.setResultCancel()
        }
    }
}
