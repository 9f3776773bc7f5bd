/*
 * Gives SDK screens a shared base: it binds the view, creates a view-model scoped to the fragment,
 * and routes navigation and results through the hosting IxrimexSdkActivity. After the view is
 * created, the subclass hooks run first, and then the view-model's network state is observed so
 * that flagged errors appear as snackbars. Navigation by ScreenNavigation looks up a priority in
 * the activity's map and asks NavigationUtil for the next destination. When no destination is
 * left, it either opens the user information screen or finishes with an OK result.
 */
package com.ixrimex.ixrimex_sdk.core.base.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.delegation.viewBinding
import com.ixrimex.ixrimex_sdk.core.common.extension.canNavigate
import com.ixrimex.ixrimex_sdk.core.common.extension.hideKeyboard
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.core.domain.model.NetworkViewState
import com.ixrimex.ixrimex_sdk.core.util.NavigationUtil
import com.ixrimex.ixrimex_sdk.core.util.SnackbarUtil
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

abstract class BaseFragment<VB : ViewBinding, ViewModel : BaseViewModel>(
    contentLayoutId: Int,
    bindingFunction: KFunction<VB>,
    viewModelClass: KClass<ViewModel>
) : Fragment(contentLayoutId) {

    /**
     * The cast only holds if the passed function takes one View and returns VB, such as a
     * generated binding's bind function.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by viewBinding(bindingFunction as (View) -> VB)
    /**
     * The view-model is stored in this fragment's own viewModelStore, so it is not shared with the
     * activity or with other fragments.
     */
    val viewModel by createViewModelLazy(
        viewModelClass, { viewModelStore })

    /**
     * Lazy because the activity is only available once attached; the cast throws if the host is
     * not IxrimexSdkActivity.
     */
    protected val navigationUtil: NavigationUtil by lazy {
        (requireActivity() as IxrimexSdkActivity).navigationUtil
    }
    /**
     * The keys of this map are read with getValue in navigate(ScreenNavigation), so every screen
     * passed there must have an entry.
     */
    protected val navigationPriorities: Map<ScreenNavigation, Int> by lazy {
        (requireActivity() as IxrimexSdkActivity).navigationPriorities
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        initObservers()
        // This observer is registered after the subclass hooks and tied to viewLifecycleOwner, so
        // it is removed when the view is destroyed.
        viewModel.networkViewState.observe(viewLifecycleOwner) { state ->
            if (state.showErrorToast) {
                showErrorMessage(state)
            }
        }
    }

    protected abstract fun onViewCreated()
    protected abstract fun initObservers()

    fun showErrorMessage(state: NetworkViewState) {
        val error = getErrorFromApiResult(state)
        error?.let {
            SnackbarUtil.showSnackbar(view = binding.root, message = it, isSticky = false)
        }
    }

    // Returns the pending error once and clears it from the state so it is not shown again
    fun getErrorFromApiResult(state: NetworkViewState): String? {
        // Zero is the "no resource" value. With serverErrorMessage "x" and errorMessage 0, it
        // returns "x" and nulls the server text. With resource id 5 and no server text, it returns
        // that string and resets the id to 0. If both are set, or errorMessage is null, it returns
        // null and changes nothing.
        var resultError: String? = null
        val errorMessage = state.errorMessage
        if (state.serverErrorMessage!=null && errorMessage != null && errorMessage == 0) {
            resultError = state.serverErrorMessage
            state.serverErrorMessage = null
        } else if (errorMessage != null && errorMessage != 0 && state.serverErrorMessage == null) {
            resultError = getString(errorMessage)
            state.errorMessage = 0
        }
        return resultError
    }


    open fun backButtonClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onPause() {
        // Hiding the keyboard and clearing focus before pausing keeps the input from staying
        // active on the next screen.
        hideKeyboard()
        requireView().clearFocus()
        super.onPause()
    }

    private fun provideNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in_pop)
            .setPopExitAnim(R.anim.fade_out_pop)
            .build()
    }

    /**
     * Directions go through the activity's navigate, while the resId overload uses this fragment's
     * own NavController; both share the fade animations.
     */
    fun navigate(directions: NavDirections) {
        // If canNavigate() returns false, the request is dropped without any signal.
        if (canNavigate())
            (requireActivity() as IxrimexSdkActivity).navigate(directions, provideNavOptions())
    }

    fun navigate(resId: Int, args: Bundle? = null) {
        if (canNavigate())
            findNavController().navigate(resId, args, provideNavOptions())
    }

    fun navigate(screenNavigation: ScreenNavigation) {
        // getValue throws NoSuchElementException when the screen has no priority entry.
        val sectionPriority = navigationPriorities.getValue(screenNavigation)
        navigationUtil.getNextDestinationId(sectionPriority)?.let {
            navigate(it)
        } ?: run {
            navigationUtil.apply {
                // This branch is reached only when NavigationUtil reports no next destination for
                // this priority.
                if (shouldGenerateCSR)
                    navigate(R.id.userInformationFragment)
                else
                    setResultOk()
            }
        }
    }

    /**
     * These helpers use as?, so they do nothing under a different host activity, whereas the lazy
     * properties above throw instead.
     */
    protected fun setResultOk(message: String? = null) {
        (requireActivity() as? IxrimexSdkActivity)?.setResultOk(message)
    }

    protected fun setResultPersonData(identificationId: String, message: String) {
        (requireActivity() as? IxrimexSdkActivity)?.setResultPersonData(identificationId, message)
    }

    protected fun setResultCancel(failure: EFailure? = null) {
        (requireActivity() as? IxrimexSdkActivity)?.setResultCancel(failure)
    }

    protected fun isVisibleLoading(isVisible: Boolean) {
        (requireActivity() as? IxrimexSdkActivity)?.isVisibleLoading(isVisible)
    }

    protected fun getProgressWizard(screenNavigation: ScreenNavigation): Float {
        val sectionCurrentOrder = navigationUtil.getCurrentOrder(screenNavigation)
        // For example, order 2 of 5 available screens gives 0.4. Because the division is in
        // floats, a length of 0 yields Infinity or NaN rather than an exception.
        return sectionCurrentOrder.toFloat() / navigationUtil.getLengthScreenAvailable().toFloat()
    }
}
