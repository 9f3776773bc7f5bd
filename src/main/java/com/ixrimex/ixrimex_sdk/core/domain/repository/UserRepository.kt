/*
 * Declares the suspend user calls: getting a token from username, password and client credentials,
 * reading user information by birthdate, and checking a certificate for a phone and national code.
 * It also covers uploading two signature images and a video with its random text, and fetching
 * identification records. Every result is wrapped in ApiResult.
 */
package com.ixrimex.ixrimex_sdk.core.domain.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.data.network.model.CheckUserCertificateResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.UserInformationResponse
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import com.ixrimex.ixrimex_sdk.core.domain.model.IdentificationModel
import java.io.File

internal interface UserRepository {

	/**
	 * The return type allows a null token inside a successful ApiResult, so callers have to handle
	 * that case.
	 */
	suspend fun getToken(
		username: String,
		password: String,
		clientId: String,
		clientSecret: String
	): ApiResult<String?>

	suspend fun getUserInformation(
		birthdate: String
	): ApiResult<UserInformationResponse?>

	suspend fun checkUserCertificate(
		phoneNumber: String,
		nationalCode: String
	): ApiResult<CheckUserCertificateResponse>

	suspend fun uploadSignatureImage(
		signatureJpgFile: File,
		signaturePngFile: File
	): ApiResult<Boolean>

	suspend fun getRandomText(
	): ApiResult<String?>

	suspend fun uploadVideo(
		randomText: String,
		videoFile: File
	): ApiResult<Boolean>

	suspend fun getIdentificationId(
		phoneNumber: String,
		nationalCode: String,
		deviceInformation: String
	): ApiResult<EnrollModel?>

	suspend fun getIdentificationById(
		id: String
	): ApiResult<IdentificationModel>
}
