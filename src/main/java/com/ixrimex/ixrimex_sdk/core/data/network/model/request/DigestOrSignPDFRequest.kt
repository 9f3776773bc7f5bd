/*
 * Gson request body whose six optional fields map to capitalized JSON keys; with Gson's default
 * settings null properties are omitted, so callers send only what they set.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

internal data class DigestOrSignPDFRequest(
    @SerializedName("SignatureType")
    val signatureType: Int? = null,

    @SerializedName("SignerCertificate")
    val signerCertificate: String? = null,

    @SerializedName("CertificationLevel")
    val certificationLevel: Int? = null,

    @SerializedName("Reason")
    val reason: String? = null,

    @SerializedName("Location")
    val location: String? = null,

    @SerializedName("SignedDigest")
    val signedDigest: String? = null,

)
