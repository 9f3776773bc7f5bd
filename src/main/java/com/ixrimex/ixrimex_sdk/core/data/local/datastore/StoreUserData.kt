/*
 * Persists the userPickFromGallery flag in a Preferences DataStore and exposes it as a Flow.
 * saveUserData writes it through an edit transaction. isPickFromGalleryFlow maps the shared
 * preferencesFlow and yields false when the key was never written or when reading failed with an
 * IOException.
 */
package com.ixrimex.ixrimex_sdk.core.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class StoreUserData(private val context: Context) {

    companion object {
        /**
         * The delegate lives in the companion so every StoreUserData instance shares one DataStore
         * for this file name, since DataStore rejects two active instances on the same file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "emz@no-preferences")
        val userPickFromGallery = booleanPreferencesKey("userPickFromGallery")
    }

    // Read errors fall back to empty preferences; anything else is rethrown.
    private val preferencesFlow: Flow<Preferences> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }

    /**
     * Emits false until saveUserData has run, and after an IOException, because preferencesFlow
     * then supplies empty preferences.
     */
    fun isPickFromGalleryFlow(): Flow<Boolean> = preferencesFlow
        .map { preferences ->
            preferences[userPickFromGallery] ?: false
        }

    suspend fun saveUserData(pickFromGallery: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[userPickFromGallery] = pickFromGallery
        }
    }


}
