package com.ixrimex;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers {@link IxrimexSDKModule} with React Native: the application lists this package, and
 * React Native creates the module for JavaScript from it.
 */
public class IxrimexSDKPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Each call builds a new module bound to the context passed in.
        return Collections.singletonList(new IxrimexSDKModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // The SDK adds no native views to JavaScript, so no view managers are registered.
        return Collections.emptyList();
    }
}
