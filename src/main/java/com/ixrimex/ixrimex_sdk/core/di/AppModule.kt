package com.ixrimex.ixrimex_sdk.core.di

import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.util.IxrimexCrypto
import com.google.gson.Gson

object AppModule {

    /**
     * Built on first access, so IxrimexSDKManager.appContext must already be set by then.
     */
    val ixrimexCrypto: IxrimexCrypto by lazy {
        IxrimexCrypto(IxrimexSDKManager.appContext)
    }
    val gson: Gson by lazy {
        Gson()
    }
}
