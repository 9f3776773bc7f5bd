/*
 * Base activity that wraps its context with the locale chosen by LocaleManager and gives the
 * status bar a white background with dark icons before the normal creation steps run.
 */
package com.ixrimex.ixrimex_sdk.core.base.presentation.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrimex.ixrimex_sdk.core.util.LocaleManager

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status bar styling is already in place when
        // subclasses build their UI.
        setStatusBarLightBrightness()
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Assumes the framework never passes a null context; a null one throws here.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun setStatusBarLightBrightness() {
        window.apply {
            decorView.apply {
                // ORing keeps the other system UI flags already set. This flag draws dark status
                // bar icons so they stay visible on the white background set below.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            statusBarColor = Color.WHITE
        }
    }
}
