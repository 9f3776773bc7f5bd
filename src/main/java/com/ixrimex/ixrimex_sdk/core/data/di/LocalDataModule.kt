package com.ixrimex.ixrimex_sdk.core.data.di

import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.local.datastore.StoreUserData
import com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences.AuthenticationSharedPreferences
import com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences.CertificateSharedPreferences
import com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences.NetworkSharedPreferences
import com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences.UserSharedPreferences

/**
 * Provides local data sources including DataStore and SharedPreferences instances.
 * These are used for persisting user-related data such as certificates, network settings,
 * and authentication data locally on the device.
 */
internal object LocalDataModule {

    /**
     * Provides a singleton StoreUserData instance for DataStore operations.
     * Used for storing user data or preferences in a DataStore file.
     *
     * @return Instance of StoreUserData
     */
    val storeUserData by lazy {
        // Built on first access, so IxrimexSDKManager.appContext must already be set by then;
        // reading it earlier fails here rather than at startup.
        StoreUserData(
            context = IxrimexSDKManager.appContext,
        )
    }

    /**
     * Provides a singleton instance of UserSharedPreferences.
     * Stores basic user-specific information in local shared preferences.
     *
     * @return Instance of UserSharedPreferences
     */
    val userPreferences by lazy {
        // The lazy delegate is synchronized by default, so concurrent first reads still create a
        // single instance.
        UserSharedPreferences(IxrimexSDKManager.appContext)
    }

    /**
    * Provides a singleton instance of CertificateSharedPreferences.
    * Stores certificate information.
    *
    * @return Instance of CertificateSharedPreferences
    */
    val certificatePreferences by lazy {
        // Every preference holder here shares the application context, never an activity, so the
        // singletons outlive screens without holding one.
        CertificateSharedPreferences(IxrimexSDKManager.appContext)
    }

    /**
    * Provides a singleton instance of NetworkSharedPreferences.
    * Stores network configurations like the API base URL.
    *
    * @return Instance of NetworkSharedPreferences
    */
    val networkPreferences by lazy {
        // NetworkModule reads baseUrl from this instance each time it builds Retrofit, so a
        // changed URL applies to the next apiService request.
        NetworkSharedPreferences(IxrimexSDKManager.appContext)
    }

    /**
    * Provides a singleton instance of AuthenticationSharedPreferences.
    * Stores authentication-related data.
    *
    * @return Instance of AuthenticationSharedPreferences
    */
    val authenticationPreferences by lazy {
        // Once created, this instance stays for the process lifetime; a later change to appContext
        // is not picked up.
        AuthenticationSharedPreferences(IxrimexSDKManager.appContext)
    }
}
