/*
 * Groups request tag strings into four nested objects, User, Auth, Pdf and Certificate, where each
 * value equals its constant's own name.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

internal object RequestTag {

	internal object User {
		const val GET_IDENTIFICATION_BY_ID = "GET_IDENTIFICATION_BY_ID"
		const val GET_USER_INFORMATION     = "GET_USER_INFORMATION"
		const val GET_RANDOM_TEXT          = "GET_RANDOM_TEXT"
		const val UPLOAD_SIGNATURE_IMAGE   = "UPLOAD_SIGNATURE_IMAGE"
		const val CHECK_SHAHKAAR           = "CHECK_SHAHKAAR"
		const val UPLOAD_VIDEO_TEXT        = "UPLOAD_VIDEO_TEXT"
	}

	/**
	 * Values carry no group prefix, so a constant added to any group must not reuse another
	 * group's string, or the two tags become indistinguishable.
	 */
	internal object Auth {
		const val SEND_SMS        = "SEND_SMS"
		const val RESEND_SMS      = "RESEND_SMS"
		const val VERIFY_OTP_CODE = "VERIFY_OTP_CODE"
	}

	internal object Pdf {
		const val GET_DOCUMENT     = "GET_DOCUMENT"
		const val REJECT_DOCUMENT  = "REJECT_DOCUMENT"
		const val SIGN_PDF_DIGEST  = "SIGN_PDF_DIGEST"
		const val FILL_DOCUMENT    = "FILL_DOCUMENT"
		const val SEEN_DOCUMENT    = "SEEN_DOCUMENT"
		const val CONFIRM_DOCUMENT = "CONFIRM_DOCUMENT"
	}

	internal object Certificate {
		const val ISSUE_CERTIFICATE  = "ISSUE_CERTIFICATE"
		const val REVOKE_CERTIFICATE = "REVOKE_CERTIFICATE"
	}
}
