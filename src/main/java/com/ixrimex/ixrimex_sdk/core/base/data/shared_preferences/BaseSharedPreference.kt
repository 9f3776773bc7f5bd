/*
 * Wraps one named SharedPreferences file, opened in private mode, with typed reads that fall back
 * to a default and typed writes that ignore null values. Reads go straight to the preferences
 * object, while every save and remove goes through one shared editor and is applied
 * asynchronously. Subclasses decide how all values are cleared.
 */
package com.ixrimex.ixrimex_sdk.core.base.data.shared_preferences

import android.content.Context
import android.content.SharedPreferences

abstract class BaseSharedPreference(
    private val context: Context,
    private val preferencesName: String
) {
    companion object {
        const val BASE_NAME = "emz@no"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    /**
     * Created once with the instance and shared by every save and remove call below, each of which
     * applies its own change right away.
     */
    private val sharesPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * A missing key returns defValue, which can be null if the caller passes null explicitly.
     */
    fun getString(key: String, defValue: String? = ""): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun save(key: String, value: Boolean?) {
        // A null value writes nothing and leaves any stored value for the key untouched; use
        // remove to delete it.
        value?.let { sharesPreferencesEditor.putBoolean(key, it).apply() }
    }

    fun save(key: String, value: String?) {
        value?.let { sharesPreferencesEditor.putString(key, it).apply() }
    }

    fun save(key: String, value: Int?) {
        value?.let { sharesPreferencesEditor.putInt(key, it).apply() }
    }

    fun save(key: String, value: Long?) {
        value?.let { sharesPreferencesEditor.putLong(key, it).apply() }
    }

    /**
     * remove item saved by this key from SharedPreference
     * @param key the key that this value saved in SharedPreference
     * */
    fun remove(key: String) {
        sharesPreferencesEditor.remove(key).apply()
    }

    /**
     * Clear all SharedPreference values
     * */
    abstract fun removeAllValues()
}
