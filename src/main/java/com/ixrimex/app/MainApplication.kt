package com.ixrimex.app

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.ixrimex.IxrimexSDKPackage

/**
 * The React Native application of [MainActivity]. Its host lists the packages whose native modules the
 * JavaScript side calls, among them the SDK's [IxrimexSDKPackage].
 */
class MainApplication : Application(), ReactApplication {

    override val reactNativeHost: ReactNativeHost =
        object : DefaultReactNativeHost(this) {
            // MainReactPackage supplies the core React Native modules. Without IxrimexSDKPackage,
            // JavaScript calls to the SDK module have no native side.
            override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), IxrimexSDKPackage())

            override fun getJSMainModuleName(): String = "index"

            // With developer support off, the host loads the bundled JavaScript instead of asking
            // a development server.
            override fun getUseDeveloperSupport(): Boolean = false
        }

    override fun onCreate() {
        super.onCreate()
        // SoLoader must be ready before React Native loads its native libraries.
        SoLoader.init(this, false)
    }
}
