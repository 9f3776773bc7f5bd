/*
 * Holds relative endpoint paths, built from a shared API prefix and version, for the ApiService
 * methods that take their address from the caller.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.service

object ApiUrlHelper {
    const val VERSION = "V1"
    const val API_PREFIX = "API"

    /**
     * No API/version prefix here. This is the same path that refreshToken uses as its fixed
     * address.
     */
    const val GET_TOKEN = "Identity/connect/token"
    const val FILL_DOCUMENT_API = "$API_PREFIX/$VERSION/CLM/Documents/Fill"
    const val GET_IDENTIFICATION_ID_API = "$API_PREFIX/$VERSION/Identification/Identifications/Enroll"
    const val SDK_LOG = "$API_PREFIX/$VERSION/Identification/SdkLogs"
    const val GET_RANDOM_TEXT_API = "$API_PREFIX/$VERSION/Identification/Identifications/Media/Text"
    const val CHECK_USER_CERTIFICATE = "$API_PREFIX/$VERSION/Identification/Identifications/CheckUserCertificate"
    const val GET_USER_INFORMATION = "$API_PREFIX/$VERSION/Identity/Users/personal-info-inquiry"
}
