/*
 * Wraps a Context so its resources use the Persian locale (tag "fa") and its layout direction, and
 * also makes that locale the JVM default.
 */
package com.ixrimex.ixrimex_sdk.core.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    fun setLocale(context: Context): Context {
        return updateResources(context)
    }

    private fun updateResources(context: Context, language: Locale = Locale("fa")): Context {
        Locale.setDefault(language)

        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(language)
        configuration.setLayoutDirection(language)

        // Callers need to use the returned context for the locale to apply to resources loaded
        // through it.
        return context.createConfigurationContext(configuration)
    }
}
