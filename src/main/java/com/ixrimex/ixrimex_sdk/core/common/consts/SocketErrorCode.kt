/*
 * Turns a numeric error code, given as a decimal string, into a readable symbolic name. The object
 * holds only private constants that pair each name with its code, plus one lookup method that
 * compares the input against them. getErrorName checks each constant in a single `when` and
 * returns the matching name, or the fixed text "UNKNOWN_ERROR" when nothing matches. There is no
 * mutable state and no required call order, so the lookup can be called from any thread at any
 * time. Because the constants are private, the only way to read them from outside is through this
 * lookup.
 */
package com.ixrimex.ixrimex_sdk.core.common.consts

/**
 * A singleton object, so the constants and lookup exist once and need no instance or setup before
 * getErrorName is called.
 */
object SocketErrorCode {

    /**
     * Codes are kept as strings rather than integers, so matching is exact text equality: "10"
     * matches, but "010", " 10" or "10 " do not and fall through to "UNKNOWN_ERROR". The code "10"
     * itself maps to "E_UNKNOWN", which stays distinguishable from the "UNKNOWN_ERROR" given for
     * unmatched input.
     */
    private const val E_UNKNOWN = "10"
    private const val E_CERTIFICATE_NOT_SELECTED = "11"
    private const val E_HASH_ALG_NOT_SUPPORTED = "12"
    private const val E_PIN_WINDOW_TIMEOUT = "13"
    private const val E_WRONG_PIN = "14"
    private const val E_ALLOCATE_MEMORY_ERROR = "15"
    private const val E_KEYLENGTH_NOT_SUPPORTED = "16"
    private const val E_EVENT_ALREADY_SET = "17"
    /**
     * The returned text repeats each constant's identifier letter for letter, spelling included.
     * Renaming a constant without also changing its string in getErrorName would make the two
     * drift apart, and any caller comparing against the returned text would see the change.
     */
    private const val E_CANCLED_BY_USER = "18"

    /**
     * Values are not declared in numeric order, and some numbers in the range have no constant:
     * 28, 37 to 40, 46, 47, 51 to 55, 58, 59, 61, 62, 68, 70, 71 and 76. Each of these currently
     * returns "UNKNOWN_ERROR".
     */
    private const val E_NOT_SUPPORTED = "19"
    private const val E_WRONG_SUBJECTDN = "22"
    private const val E_SELECTCERTIFICATE_NOT_FOUND = "23"
    private const val E_SELECTCERTIFICATE_HARDWAREINFO_CHECK_ERROR = "24"
    private const val E_SELECTCERTIFICATE_NO_CERTIFICATE_ON_TOKEN = "25"
    private const val E_SELECTCERTIFICATE_WRONG_PASSWORD = "26"
    private const val E_SELECTCERTIFICATE_FILE_CURRUPT = "27"
    private const val E_PIN_BLOCKED = "29"
    private const val E_NO_PRIVATEKEY = "30"
    private const val E_SIGN_GENERATE_HASH_ERROR = "31"
    private const val E_SIGN_GENERATE_SIGNATURE_ERROR = "32"
    private const val E_SIGN_RELEASE_CONTEXT_ERROR = "33"
    private const val E_INPUT_DATA_NOT_B64 = "34"
    private const val E_INVALID_INPUT_DATA = "35"
    private const val E_LISTTOKENS_ENUM_CSPS_ERROR = "36"


    /**
     * Codes "20" and "21" sit here, apart from their numeric neighbours. Order does not matter for
     * the lookup because every value is distinct. A new constant reusing an existing value would
     * make the later `when` branch unreachable, since the first match wins.
     */
    private const val E_PERMISSION_DENIED = "20"
    private const val E_WRONG_PUK = "21"
    private const val E_GENERATECSR_AQUIRECONTEXT_ERROR = "41"
    private const val E_GENERATECSR_GENERATE_KEYPAIR_ERROR = "42"
    private const val E_GENERATECSR_WRONG_PUBLICKEY = "43"
    private const val E_GENERATECSR_SIGN_CSR_ERROR = "44"
    private const val E_GENERATECSR_ADMINKEY_ERROR = "45"
    private const val E_CMSSIGN_SIGN_ERROR = "56"
    private const val E_CMSSIGN_INVALID_ATTRIBUTE = "57"
    private const val E_CMSDECRYPT_DECRYPT_ERROR = "60"
    /**
     * The import-certificate group is split: "48" and "49" are here and "50" is declared further
     * down. Adding a code to this group means checking the whole list for its number, not just
     * nearby lines.
     */
    private const val E_IMPORTCERTIFICATE_CERTIFICATE_NOT_B64 = "48"
    private const val E_IMPORTCERTIFICATE_HANDLE_NOT_VALID = "49"
    private const val E_REMOVECERTIFICATE_NO_PROVIDER = "63"
    private const val E_REMOVECERTIFICATE_ERROR = "64"
    private const val E_REMOVECERTIFICATE_ADMINKEY_ERROR = "65"
    private const val E_REMOVEGENERATEDKEYPAIR_NO_PROVIDER = "66"
    private const val E_REMOVEGENERATEDKEYPAIR_ERROR = "67"
    private const val E_IMPORTCERTIFICATE_WRITE_CERTIFICATE_ERROR = "50"
    private const val E_SETPINPOLICY_WRONG_POLICY = "69"
    private const val E_CHANGEPIN_NEW_PINS_MISMATCH = "72"
    private const val E_CHANGEPIN_NEW_PIN_WRONG_LENGTH = "73"
    private const val E_CHANGEPIN_NEW_PIN_NOT_SAFE = "74"
    private const val E_CHANGEPIN_ERROR = "75"
    private const val E_SETADMINKEY_NO_TOKEN_CONNECTED = "77"

    private const val E_FUNCTION_NOT_FOUND = "78"
    private const val E_SETPIN_CONFIG_NOT_ALLOWED = "79"
    private const val E_INVALID_CONFIG = "80"

    /**
     * "87" is declared among 81 to 86 rather than in numeric sequence. The 81 to 90 block is
     * otherwise complete, so every code in that range resolves to a name.
     */
    private const val E_READSIGNATUREIMAGE_FILE_NOT_FOUND = "81"
    private const val E_READFINGERPRINTIMAGE_FILE_NOT_FOUND = "82"
    private const val E_READCUSTOMFIELD_FILE_NOT_FOUND = "83"
    private const val E_READFACEIMAGE_FILE_NOT_FOUND = "87"
    private const val E_SETCONFIG_BAD_PARAM = "84"
    private const val E_SETCONFIG_PARSE_ERROR = "85"
    private const val E_SETCONFIG_INVALID_SIGNATURE = "86"
    private const val E_KEYCONTAINER_NOT_AVAILABLE = "88"
    private const val E_TOKEN_NOT_AVAILABLE = "89"
    private const val E_PUK_BLOCKED = "90"
    /**
     * Nine consecutive codes, "91" to "99", each get their own branch. The name's final digit
     * equals the code's final digit: "93" returns "E_NOT_AUTHENTICATED_RETRY_3". Code "90" belongs
     * to a different name, so the pattern covers only 91 to 99.
     */
    private const val E_NOT_AUTHENTICATED_RETRY_1 = "91"
    private const val E_NOT_AUTHENTICATED_RETRY_2 = "92"
    private const val E_NOT_AUTHENTICATED_RETRY_3 = "93"
    private const val E_NOT_AUTHENTICATED_RETRY_4 = "94"
    private const val E_NOT_AUTHENTICATED_RETRY_5 = "95"
    private const val E_NOT_AUTHENTICATED_RETRY_6 = "96"
    private const val E_NOT_AUTHENTICATED_RETRY_7 = "97"
    private const val E_NOT_AUTHENTICATED_RETRY_8 = "98"
    private const val E_NOT_AUTHENTICATED_RETRY_9 = "99"

    /**
     * Three-digit codes start here. Because matching compares whole strings, "101" is never
     * confused with "10" or "1". There is no constant for "100".
     */
    private const val E_FINGERPRINT_DEVICE_NOT_SUPPORT = "101"
    private const val E_FINGERPRINT_LOAD_DLL_ERROR = "102"
    private const val E_FINGERPRINT_DEVICE_OPEN_ERROR = "103"
    private const val E_FINGERPRINT_DEVICE_CAPTURE_ERROR = "104"
    private const val E_FINGERPRINT_DEVICE_CLOSE_ERROR = "105"
    private const val E_FINGERPRINT_DEVICE_DLL_ERROR = "106"
    private const val E_FINGERPRINT_GET_SUPPORTED_DEVICES_ERROR = "107"
    private const val E_FINGERPRINT_DEVICE_NOT_FOUND = "108"
    private const val E_FINGERPRINT_FAKE_FINGER_DETECT = "109"

    /**
     * This block, "110" to "119", includes names for progress or status rather than failures, such
     * as downloading or complete. The lookup treats them exactly like errors and returns their
     * names the same way.
     */
    private const val E_DASTINE_IS_UP_TO_DATE = "110"
    private const val E_DASTINE_IS_OUT_OF_DATE = "111"
    private const val E_UPDATE_OUT_OF_MEMORY = "112"
    private const val E_UPDATE_DOWNLOAD_FAILURE = "113"
    private const val E_UPDATE_UNKNOWN_ERROR = "114"
    private const val E_UPDATE_IS_DOWNLOADING = "115"
    private const val E_UPDATE_DOWNLOAD_COMPLETE = "116"
    private const val E_UPDATE_INSTALL_RUNED = "117"
    private const val E_UPDATE_FILE_NOT_EXIST = "118"
    private const val E_UPDATE_IS_CHECKING_VERSION = "119"

    /**
     * After "120" the numbering jumps to "200", and "121" to "199" have no constants. "212" to
     * "219" are also unassigned, so all of these fall through to "UNKNOWN_ERROR".
     */
    private const val E_RESPONSE_TIMEOUT = "120"
    private const val E_NID_NOT_SUPPORT = "200"
    private const val E_NID_VERSION_NOT_SUPPORT = "201"
    private const val E_NID_LOAD_DLL_ERROR = "202"
    private const val E_NID_LOAD_FUNCTION_ERROR = "203"
    private const val E_NID_INITIALIZE_ERROR = "204"
    private const val E_NID_GET_FINGER_INDEX_ERROR = "205"
    private const val E_NID_DS_SERVER_ACCESS_ERROR = "206"
    private const val E_NID_GET_SIGNER_CER_ERROR = "207"
    private const val E_NID_AUTHENTICATE_ERROR = "208"
    private const val E_NID_SIGN_ERROR = "209"
    private const val E_NID_UNBLOCK_PIN_ERROR = "210"
    private const val E_NID_SIGN_SERVER_NOT_AVAILABLE = "211"
    private const val E_PROVIDER_NAME_NOT_FOUND = "220"
    private const val E_WRONG_EXTENSION = "221"
    private const val E_SET_PIN_GUIDE_ERROR = "222"

    /**
     * Returns the symbolic name for errorCode by exact string comparison against every known
     * constant, and never returns null. For example, "14" gives "E_WRONG_PIN", "222" gives
     * "E_SET_PIN_GUIDE_ERROR", "28" gives "UNKNOWN_ERROR" because no constant holds it, and ""
     * also gives "UNKNOWN_ERROR". The parameter is a non-null String, so Kotlin callers cannot
     * pass null.
     */
    fun getErrorName(errorCode: String): String {
        // A `when` on a String subject tests branches top to bottom using equality and stops at
        // the first match. Since all values are distinct, branch order does not change any result.
        return when (errorCode) {
            E_UNKNOWN -> "E_UNKNOWN"
            E_CERTIFICATE_NOT_SELECTED -> "E_CERTIFICATE_NOT_SELECTED"
            E_HASH_ALG_NOT_SUPPORTED -> "E_HASH_ALG_NOT_SUPPORTED"
            E_PIN_WINDOW_TIMEOUT -> "E_PIN_WINDOW_TIMEOUT"
            E_WRONG_PIN -> "E_WRONG_PIN"
            E_ALLOCATE_MEMORY_ERROR -> "E_ALLOCATE_MEMORY_ERROR"
            E_KEYLENGTH_NOT_SUPPORTED -> "E_KEYLENGTH_NOT_SUPPORTED"
            E_EVENT_ALREADY_SET -> "E_EVENT_ALREADY_SET"
            E_CANCLED_BY_USER -> "E_CANCLED_BY_USER"
            E_NOT_SUPPORTED -> "E_NOT_SUPPORTED"
            // From here the branch order departs from declaration order: "20" and "21" follow "19"
            // and precede "22". Keeping branches roughly numeric makes gaps easier to spot, but
            // correctness relies only on each constant having exactly one branch.
            E_PERMISSION_DENIED -> "E_PERMISSION_DENIED"
            E_WRONG_PUK -> "E_WRONG_PUK"
            E_WRONG_SUBJECTDN -> "E_WRONG_SUBJECTDN"
            E_SELECTCERTIFICATE_NOT_FOUND -> "E_SELECTCERTIFICATE_NOT_FOUND"
            E_SELECTCERTIFICATE_HARDWAREINFO_CHECK_ERROR -> "E_SELECTCERTIFICATE_HARDWAREINFO_CHECK_ERROR"
            E_SELECTCERTIFICATE_NO_CERTIFICATE_ON_TOKEN -> "E_SELECTCERTIFICATE_NO_CERTIFICATE_ON_TOKEN"
            E_SELECTCERTIFICATE_WRONG_PASSWORD -> "E_SELECTCERTIFICATE_WRONG_PASSWORD"
            E_SELECTCERTIFICATE_FILE_CURRUPT -> "E_SELECTCERTIFICATE_FILE_CURRUPT"
            E_PIN_BLOCKED -> "E_PIN_BLOCKED"
            E_NO_PRIVATEKEY -> "E_NO_PRIVATEKEY"
            E_SIGN_GENERATE_HASH_ERROR -> "E_SIGN_GENERATE_HASH_ERROR"
            E_SIGN_GENERATE_SIGNATURE_ERROR -> "E_SIGN_GENERATE_SIGNATURE_ERROR"
            E_SIGN_RELEASE_CONTEXT_ERROR -> "E_SIGN_RELEASE_CONTEXT_ERROR"
            E_INPUT_DATA_NOT_B64 -> "E_INPUT_DATA_NOT_B64"
            E_INVALID_INPUT_DATA -> "E_INVALID_INPUT_DATA"
            E_LISTTOKENS_ENUM_CSPS_ERROR -> "E_LISTTOKENS_ENUM_CSPS_ERROR"
            E_GENERATECSR_AQUIRECONTEXT_ERROR -> "E_GENERATECSR_AQUIRECONTEXT_ERROR"
            E_GENERATECSR_GENERATE_KEYPAIR_ERROR -> "E_GENERATECSR_GENERATE_KEYPAIR_ERROR"
            E_GENERATECSR_WRONG_PUBLICKEY -> "E_GENERATECSR_WRONG_PUBLICKEY"
            E_GENERATECSR_SIGN_CSR_ERROR -> "E_GENERATECSR_SIGN_CSR_ERROR"
            E_GENERATECSR_ADMINKEY_ERROR -> "E_GENERATECSR_ADMINKEY_ERROR"
            E_CMSSIGN_SIGN_ERROR -> "E_CMSSIGN_SIGN_ERROR"
            E_CMSSIGN_INVALID_ATTRIBUTE -> "E_CMSSIGN_INVALID_ATTRIBUTE"
            E_CMSDECRYPT_DECRYPT_ERROR -> "E_CMSDECRYPT_DECRYPT_ERROR"
            E_IMPORTCERTIFICATE_CERTIFICATE_NOT_B64 -> "E_IMPORTCERTIFICATE_CERTIFICATE_NOT_B64"
            E_IMPORTCERTIFICATE_HANDLE_NOT_VALID -> "E_IMPORTCERTIFICATE_HANDLE_NOT_VALID"
            E_REMOVECERTIFICATE_NO_PROVIDER -> "E_REMOVECERTIFICATE_NO_PROVIDER"
            E_REMOVECERTIFICATE_ERROR -> "E_REMOVECERTIFICATE_ERROR"
            E_REMOVECERTIFICATE_ADMINKEY_ERROR -> "E_REMOVECERTIFICATE_ADMINKEY_ERROR"
            E_REMOVEGENERATEDKEYPAIR_NO_PROVIDER -> "E_REMOVEGENERATEDKEYPAIR_NO_PROVIDER"
            E_REMOVEGENERATEDKEYPAIR_ERROR -> "E_REMOVEGENERATEDKEYPAIR_ERROR"
            E_IMPORTCERTIFICATE_WRITE_CERTIFICATE_ERROR -> "E_IMPORTCERTIFICATE_WRITE_CERTIFICATE_ERROR"
            E_SETPINPOLICY_WRONG_POLICY -> "E_SETPINPOLICY_WRONG_POLICY"
            E_CHANGEPIN_NEW_PINS_MISMATCH -> "E_CHANGEPIN_NEW_PINS_MISMATCH"
            E_CHANGEPIN_NEW_PIN_WRONG_LENGTH -> "E_CHANGEPIN_NEW_PIN_WRONG_LENGTH"
            E_CHANGEPIN_NEW_PIN_NOT_SAFE -> "E_CHANGEPIN_NEW_PIN_NOT_SAFE"
            E_CHANGEPIN_ERROR -> "E_CHANGEPIN_ERROR"
            E_SETADMINKEY_NO_TOKEN_CONNECTED -> "E_SETADMINKEY_NO_TOKEN_CONNECTED"
            E_FUNCTION_NOT_FOUND -> "E_FUNCTION_NOT_FOUND"
            E_SETPIN_CONFIG_NOT_ALLOWED -> "E_SETPIN_CONFIG_NOT_ALLOWED"
            E_INVALID_CONFIG -> "E_INVALID_CONFIG"
            E_READSIGNATUREIMAGE_FILE_NOT_FOUND -> "E_READSIGNATUREIMAGE_FILE_NOT_FOUND"
            E_READFINGERPRINTIMAGE_FILE_NOT_FOUND -> "E_READFINGERPRINTIMAGE_FILE_NOT_FOUND"
            E_READCUSTOMFIELD_FILE_NOT_FOUND -> "E_READCUSTOMFIELD_FILE_NOT_FOUND"
            E_READFACEIMAGE_FILE_NOT_FOUND -> "E_READFACEIMAGE_FILE_NOT_FOUND"
            E_SETCONFIG_BAD_PARAM -> "E_SETCONFIG_BAD_PARAM"
            E_SETCONFIG_PARSE_ERROR -> "E_SETCONFIG_PARSE_ERROR"
            E_SETCONFIG_INVALID_SIGNATURE -> "E_SETCONFIG_INVALID_SIGNATURE"
            E_KEYCONTAINER_NOT_AVAILABLE -> "E_KEYCONTAINER_NOT_AVAILABLE"
            E_TOKEN_NOT_AVAILABLE -> "E_TOKEN_NOT_AVAILABLE"
            E_PUK_BLOCKED -> "E_PUK_BLOCKED"
            // Each retry code maps to its own fixed string, so extracting the retry digit as a
            // number must be done from the code or name outside this method.
            E_NOT_AUTHENTICATED_RETRY_1 -> "E_NOT_AUTHENTICATED_RETRY_1"
            E_NOT_AUTHENTICATED_RETRY_2 -> "E_NOT_AUTHENTICATED_RETRY_2"
            E_NOT_AUTHENTICATED_RETRY_3 -> "E_NOT_AUTHENTICATED_RETRY_3"
            E_NOT_AUTHENTICATED_RETRY_4 -> "E_NOT_AUTHENTICATED_RETRY_4"
            E_NOT_AUTHENTICATED_RETRY_5 -> "E_NOT_AUTHENTICATED_RETRY_5"
            E_NOT_AUTHENTICATED_RETRY_6 -> "E_NOT_AUTHENTICATED_RETRY_6"
            E_NOT_AUTHENTICATED_RETRY_7 -> "E_NOT_AUTHENTICATED_RETRY_7"
            E_NOT_AUTHENTICATED_RETRY_8 -> "E_NOT_AUTHENTICATED_RETRY_8"
            E_NOT_AUTHENTICATED_RETRY_9 -> "E_NOT_AUTHENTICATED_RETRY_9"
            E_FINGERPRINT_DEVICE_NOT_SUPPORT -> "E_FINGERPRINT_DEVICE_NOT_SUPPORT"
            E_FINGERPRINT_LOAD_DLL_ERROR -> "E_FINGERPRINT_LOAD_DLL_ERROR"
            E_FINGERPRINT_DEVICE_OPEN_ERROR -> "E_FINGERPRINT_DEVICE_OPEN_ERROR"
            E_FINGERPRINT_DEVICE_CAPTURE_ERROR -> "E_FINGERPRINT_DEVICE_CAPTURE_ERROR"
            E_FINGERPRINT_DEVICE_CLOSE_ERROR -> "E_FINGERPRINT_DEVICE_CLOSE_ERROR"
            E_FINGERPRINT_DEVICE_DLL_ERROR -> "E_FINGERPRINT_DEVICE_DLL_ERROR"
            E_FINGERPRINT_GET_SUPPORTED_DEVICES_ERROR -> "E_FINGERPRINT_GET_SUPPORTED_DEVICES_ERROR"
            E_FINGERPRINT_DEVICE_NOT_FOUND -> "E_FINGERPRINT_DEVICE_NOT_FOUND"
            E_FINGERPRINT_FAKE_FINGER_DETECT -> "E_FINGERPRINT_FAKE_FINGER_DETECT"
            E_DASTINE_IS_UP_TO_DATE -> "E_DASTINE_IS_UP_TO_DATE"
            E_DASTINE_IS_OUT_OF_DATE -> "E_DASTINE_IS_OUT_OF_DATE"
            E_UPDATE_OUT_OF_MEMORY -> "E_UPDATE_OUT_OF_MEMORY"
            E_UPDATE_DOWNLOAD_FAILURE -> "E_UPDATE_DOWNLOAD_FAILURE"
            E_UPDATE_UNKNOWN_ERROR -> "E_UPDATE_UNKNOWN_ERROR"
            E_UPDATE_IS_DOWNLOADING -> "E_UPDATE_IS_DOWNLOADING"
            E_UPDATE_DOWNLOAD_COMPLETE -> "E_UPDATE_DOWNLOAD_COMPLETE"
            E_UPDATE_INSTALL_RUNED -> "E_UPDATE_INSTALL_RUNED"
            E_UPDATE_FILE_NOT_EXIST -> "E_UPDATE_FILE_NOT_EXIST"
            E_UPDATE_IS_CHECKING_VERSION -> "E_UPDATE_IS_CHECKING_VERSION"
            // "120" is the only code between the update block and the "200" block.
            E_RESPONSE_TIMEOUT -> "E_RESPONSE_TIMEOUT"
            E_NID_NOT_SUPPORT -> "E_NID_NOT_SUPPORT"
            E_NID_VERSION_NOT_SUPPORT -> "E_NID_VERSION_NOT_SUPPORT"
            E_NID_LOAD_DLL_ERROR -> "E_NID_LOAD_DLL_ERROR"
            E_NID_LOAD_FUNCTION_ERROR -> "E_NID_LOAD_FUNCTION_ERROR"
            E_NID_INITIALIZE_ERROR -> "E_NID_INITIALIZE_ERROR"
            E_NID_GET_FINGER_INDEX_ERROR -> "E_NID_GET_FINGER_INDEX_ERROR"
            E_NID_DS_SERVER_ACCESS_ERROR -> "E_NID_DS_SERVER_ACCESS_ERROR"
            E_NID_GET_SIGNER_CER_ERROR -> "E_NID_GET_SIGNER_CER_ERROR"
            E_NID_AUTHENTICATE_ERROR -> "E_NID_AUTHENTICATE_ERROR"
            E_NID_SIGN_ERROR -> "E_NID_SIGN_ERROR"
            E_NID_UNBLOCK_PIN_ERROR -> "E_NID_UNBLOCK_PIN_ERROR"
            E_NID_SIGN_SERVER_NOT_AVAILABLE -> "E_NID_SIGN_SERVER_NOT_AVAILABLE"
            E_PROVIDER_NAME_NOT_FOUND -> "E_PROVIDER_NAME_NOT_FOUND"
            E_WRONG_EXTENSION -> "E_WRONG_EXTENSION"
            // "222" is the highest mapped code. Any other string, including larger numbers or
            // non-numeric text, reaches the final else and returns "UNKNOWN_ERROR". A newly
            // declared constant gets no name until a matching branch is added here.
            E_SET_PIN_GUIDE_ERROR -> "E_SET_PIN_GUIDE_ERROR"
            else -> "UNKNOWN_ERROR"
        }
    }
}
