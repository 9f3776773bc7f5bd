/*
 * Fetches an access token from the user repository on an IO coroutine tied to the activity's
 * lifecycle and stores it in the shared token field. It then reports the outcome on the main
 * thread: onSuccess after a Success result, or onFailure with the code and message that
 * ExceptionHelper maps from an Error result.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TokenManager {

    /**
     * Shared by all callers and empty until a fetch succeeds; a failed fetch leaves it unchanged.
     */
    var token: String = ""

    fun getTokenFromServer(
        activity: FragmentActivity,
        username: String,
        password: String,
        clientId: String,
        clientSecret: String,
        onSuccess: () -> Unit,
        onFailure: (Int?, String?) -> Unit,
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val response = RepositoryModule.userRepository.getToken(
                username = username,
                password = password,
                clientId = clientId,
                clientSecret = clientSecret
            )

            if (response is ApiResult.Success) {
                withContext(Dispatchers.Main) {
                    // Null data becomes an empty token. The token is set before onSuccess runs, so
                    // the callback can read it.
                    token = response.data.orEmpty()
                    onSuccess()
                }
            } else if (response is ApiResult.Error) {
                withContext(Dispatchers.Main) {
                    val error = ExceptionHelper.getError(response.exception)
                    onFailure(
                        error.code,
                        error.errorMessage
                    )
                }
            }
        }
    }
}
