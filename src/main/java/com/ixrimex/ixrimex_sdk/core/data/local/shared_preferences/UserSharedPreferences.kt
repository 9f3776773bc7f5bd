/*
 * Keeps the identification id, national code, phone number and serial number, plus two boolean
 * flags, in one SharedPreferences file through BaseSharedPreference. Every string getter maps a
 * missing value to an empty string, so callers cannot tell an unset value from one saved as empty.
 * Both flags read true until they are saved as false. removeAllValues deletes all six keys, which
 * returns both flags to true.
 */
package com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.base.data.shared_preferences.BaseSharedPreference

class UserSharedPreferences(private val context: Context) :
    BaseSharedPreference(context, PREFS_NAME) {

    companion object {
        private const val PREFS_NAME = "emz@no-user-preferences"
        private const val IDENTIFICATION_ID = "IDENTIFICATION_ID"
        /**
         * The stored key is spelled NATIONAL_Code, and changing its case would orphan values
         * already written under it.
         */
        private const val NATIONAL_CODE = "NATIONAL_Code"
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val SERIAL_NUMBER = "SERIAL_NUMBER"
        private const val CHECK_SHAHKAAR = "CHECK_SHAHKAAR"
        private const val VIEW_PHONE_NUMBER_PAGE = "VIEW_PHONE_NUMBER_PAGE"
    }

    fun saveIdentificationId(identificationId: String) =
        save(IDENTIFICATION_ID, identificationId)

    val identificationId: String get() =
        getString(IDENTIFICATION_ID, null).orEmpty()

    fun saveNationalCode(nationalCode: String?) = save(NATIONAL_CODE, nationalCode)

    val nationalCode: String get() =
        getString(NATIONAL_CODE, null).orEmpty()

    fun savePhoneNumber(phoneNumber: String?) = save(PHONE_NUMBER, phoneNumber)

    /**
     * Unlike the other getters, this one passes an empty default, but orEmpty gives the same
     * result either way.
     */
    val phoneNumber: String get() =
        getString(PHONE_NUMBER, "").orEmpty()

    fun saveSerialNumber(serialNumber: String?) = save(SERIAL_NUMBER, serialNumber)

    val serialNumber: String get() =
        getString(SERIAL_NUMBER, null).orEmpty()

    fun saveCheckShahkaar(shahkaar: Boolean) =
        save(CHECK_SHAHKAAR, shahkaar)

    /**
     * Defaults to true, so this returns true until saveCheckShahkaar(false) is called.
     */
    fun shouldCheckShahkaar(): Boolean =
        getBoolean(CHECK_SHAHKAAR, true)

    fun saveViewPhoneNumberPage(viewPhoneNumberPage: Boolean) =
        save(VIEW_PHONE_NUMBER_PAGE, viewPhoneNumberPage)

    fun shouldViewPhoneNumberPage(): Boolean =
        getBoolean(VIEW_PHONE_NUMBER_PAGE, true)

    override fun removeAllValues() {
        remove(IDENTIFICATION_ID)
        remove(NATIONAL_CODE)
        remove(PHONE_NUMBER)
        remove(SERIAL_NUMBER)
        remove(CHECK_SHAHKAAR)
        remove(VIEW_PHONE_NUMBER_PAGE)
    }
}
