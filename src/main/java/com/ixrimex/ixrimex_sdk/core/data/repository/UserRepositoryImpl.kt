/*
 * Fetches and uploads identity-verification data for the SDK's user over the network, and turns
 * the raw responses into ApiResult values holding domain models, flags or strings. Most operations
 * follow one path: a request step gets the service from NetworkModule.apiService, makes the call
 * and hands the response to checkApiResult; safeApiCall runs that step with an error label; and
 * the public override maps Success and Error into the type the UserRepository contract returns.
 * State is shared through LocalDataModule. getIdentificationId stores the identification id that
 * the signature upload, video upload and identification lookup later read back, and getToken
 * stores the access token, refresh token and token type. Within this class, getIdentificationId is
 * the only writer of that id.
 */
package com.ixrimex.ixrimex_sdk.core.data.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.Exceptions
import com.ixrimex.ixrimex_sdk.core.base.data.network.safeApiCall
import com.ixrimex.ixrimex_sdk.core.base.network.BaseNetworkHandler
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.NetworkModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.CheckUserCertificateResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.UserInformationResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.IdentificationIdRequest
import com.ixrimex.ixrimex_sdk.core.data.network.service.ApiUrlHelper
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import com.ixrimex.ixrimex_sdk.core.domain.model.IdentificationInvoiceModel
import com.ixrimex.ixrimex_sdk.core.domain.model.IdentificationModel
import com.ixrimex.ixrimex_sdk.core.domain.model.IdentificationPaymentGatewaysModel
import com.ixrimex.ixrimex_sdk.core.domain.repository.UserRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * Gets checkApiResult from BaseNetworkHandler and keeps no fields of its own, so every call reads
 * its ids and tokens from LocalDataModule at the moment it runs.
 */
internal class UserRepositoryImpl : UserRepository, BaseNetworkHandler() {

    /**
     * Sends both signature images in one multipart request, together with the stored
     * identification id and serial number. The raw response body is returned as is, and
     * uploadSignatureImage later drops it.
     */
    private suspend fun requestUploadSignatureImage(
        signatureJpgFile: File,
        signaturePngFile: File
    ): ApiResult<ResponseBody> {
        // Form field "image" carries the JPG file. asRequestBody is called without a media type,
        // so this part is sent with no content type of its own.
        val fileJpgMultiPart =
            MultipartBody.Part.createFormData(
                "image",
                "image",
                signatureJpgFile.asRequestBody()
            )
        // The PNG goes under field "pngImage" but reuses the file name "image", so the two parts
        // differ only by field name.
        val filePngMultiPart =
            MultipartBody.Part.createFormData(
                "pngImage",
                "image",
                signaturePngFile.asRequestBody()
            )
        val service = NetworkModule.apiService
        // Both ids are read from userPreferences here rather than passed in, so the upload belongs
        // to whichever identification getIdentificationId last stored.
        val apiResponse = service.uploadSignatureImage(
            LocalDataModule.userPreferences.identificationId,
            LocalDataModule.userPreferences.serialNumber,
            fileJpgMultiPart,
            filePngMultiPart
        )
        return checkApiResult(apiResponse)
    }

    private suspend fun uploadSignatureImageSafeCall(
        signatureJpgFile: File,
        signaturePngFile: File
    ): ApiResult<ResponseBody> {
        // Runs the request step inside safeApiCall with a label naming this call. The same pairing
        // of one wrapper per request step is used for the random text and video uploads.
        return safeApiCall(
            call = { requestUploadSignatureImage(signatureJpgFile,signaturePngFile) },
            error = "uploadSignatureImageSafeCall error"
        )
    }

    override suspend fun uploadSignatureImage(
        signatureJpgFile: File,
        signaturePngFile: File
    ): ApiResult<Boolean> {
        val result = uploadSignatureImageSafeCall(signatureJpgFile,signaturePngFile)
        // Callers only learn the outcome. A successful upload becomes Success(true) whatever the
        // body holds, and an Error is rebuilt with the same exception, so only the value type
        // changes from ResponseBody to Boolean.
        return when (result) {
            is ApiResult.Success ->
                ApiResult.Success(true)
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    private suspend fun requestGetRandomText(): ApiResult<List<String>> {
        val service = NetworkModule.apiService
        // Unlike the uploads, this endpoint's address is passed in from
        // ApiUrlHelper.GET_RANDOM_TEXT_API, and the response is read as a list of strings.
        val apiResponse =
            service.getRandomText(ApiUrlHelper.GET_RANDOM_TEXT_API)
        return checkApiResult(apiResponse)
    }

    private suspend fun getRandomTextSafeCall(): ApiResult<List<String>> {
        return safeApiCall(
            call = { requestGetRandomText() },
            error = "getRandomTextSafeCall error"
        )
    }

    override suspend fun getRandomText(): ApiResult<String> {
        val result = getRandomTextSafeCall()
        // Only the first string is used. A list of ["abc", "xyz"] yields Success("abc"), while a
        // null or empty list becomes Error(Exceptions.Unknown) rather than a success with no text.
        return when (result) {
            is ApiResult.Success ->
                if (result.data?.isNotEmpty() == true) ApiResult.Success(result.data.first()) else
                    ApiResult.Error(Exceptions.Unknown)
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    private suspend fun requestUploadVideo(
        serialNumber: String,
        randomText: String,
        videoFile: File
    ): ApiResult<ResponseBody> {
        // The whole video file becomes the body with media type multipart/form-data.
        // toMediaTypeOrNull gives null only for a malformed type string, and this literal parses
        // as type and subtype.
        val requestFile =
            videoFile.asRequestBody(("multipart/form-data").toMediaTypeOrNull())
        // Field "File" keeps the video's own file name, unlike the signature parts, which both use
        // "image".
        val fileMultiPart =
            MultipartBody.Part.createFormData("File", videoFile.name, requestFile)
        val service = NetworkModule.apiService
        // randomText and serialNumber are sent exactly as given, next to the identification id
        // read from preferences at this point.
        val apiResponse = service.uploadVideo(
            LocalDataModule.userPreferences.identificationId,
            randomText,
            serialNumber,
            fileMultiPart
        )
        return checkApiResult(apiResponse)

    }

    private suspend fun uploadVideoSafeCall(
        serialNumber: String,
        randomText: String,
        videoFile: File
    ): ApiResult<ResponseBody> {
        return safeApiCall(
            call = { requestUploadVideo(serialNumber, randomText, videoFile) },
            error = "uploadVideoSafeCall error"
        )
    }

    override suspend fun uploadVideo(
        randomText: String,
        videoFile: File
    ): ApiResult<Boolean> {

        // The serial number is read here and passed down as an argument, while the identification
        // id is still read inside the request step.
        val serialNumber = LocalDataModule.userPreferences.serialNumber
        val result = uploadVideoSafeCall(serialNumber, randomText, videoFile)
        // Same mapping as uploadSignatureImage: the body is dropped and only success or the
        // original exception is kept.
        return when (result) {
            is ApiResult.Success ->
                ApiResult.Success(true)
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    // The request uses the stored identification id, not the given one.
    override suspend fun getIdentificationById(id: String): ApiResult<IdentificationModel> {
        // The request step is written inline rather than as separate request and safe-call
        // methods, but it runs the same service call and checkApiResult sequence. Its error label
        // is the same text used by getIdentificationId.
        val result = safeApiCall(
            call = {
                        val service = NetworkModule.apiService
                        val apiResponse = service.getIdentificationById(
                            LocalDataModule.userPreferences.identificationId
                        )
                        checkApiResult(apiResponse)
            },
            error = "getIdentificationId error"
        )
        // The network model is copied field by field with null-safe access, so a Success carrying
        // null data still yields a model, with every field null, instead of an error. An
        // IdentificationInvoiceModel is always built, even when the response has no invoice, in
        // which case all its fields are null.
        return when (result) {
            is ApiResult.Success ->
                ApiResult.Success(IdentificationModel(
                    id = result.data?.id,
                    contact = result.data?.contact,
                    nationalCode = result.data?.nationalCode,
                    userId = result.data?.userId,
                    faceRecognitionVerifiedDateTime = result.data?.faceRecognitionVerifiedDateTime,
                    signatureVerifiedDateTime = result.data?.signatureVerifiedDateTime,
                    createdAt = result.data?.createdAt,
                    createdBy = result.data?.createdBy,
                    lastUpdatedAt = result.data?.lastUpdatedAt,
                    lastUpdatedBy = result.data?.lastUpdatedBy,

                    certificateInfoCertificate = result.data?.certificateInfoCertificate,
                    certificateInfoCn = result.data?.certificateInfoCn,
                    certificateInfoDescription = result.data?.certificateInfoDescription,
                    certificateInfoPaymentStatus = result.data?.certificateInfoPaymentStatus,
                    certificateInfoIssuerName = result.data?.certificateInfoIssuerName,
                    certificateInfoIsRevoke = result.data?.certificateInfoIsRevoke,
                    certificateInfoIsSuccess = result.data?.certificateInfoIsSuccess,
                    certificateInfoValidFrom = result.data?.certificateInfoValidFrom,
                    certificateInfoValidTo = result.data?.certificateInfoValidTo,

                    certificateRegistrationDescription = result.data?.certificateRegistrationDescription,
                    certificateRegistrationInfoBirthCertificateId = result.data?.certificateRegistrationInfoBirthCertificateId,
                    certificateRegistrationInfoBirthDate = result.data?.certificateRegistrationInfoBirthDate,
                    certificateRegistrationInfoCity = result.data?.certificateRegistrationInfoCity,
                    certificateRegistrationInfoEnName = result.data?.certificateRegistrationInfoEnName,
                    certificateRegistrationInfoEnLastName = result.data?.certificateRegistrationInfoEnLastName,
                    certificateRegistrationInfoIsForeign = result.data?.certificateRegistrationInfoIsForeign,
                    certificateRegistrationInfoIsMan = result.data?.certificateRegistrationInfoIsMan,
                    certificateRegistrationInfoLastName = result.data?.certificateRegistrationInfoLastName,
                    certificateRegistrationInfoName = result.data?.certificateRegistrationInfoName,
                    certificateRegistrationInfoPostalCode = result.data?.certificateRegistrationInfoPostalCode,
                    certificateRegistrationIsSuccess = result.data?.certificateRegistrationIsSuccess,
                    certificateRegistrationProvinceName = result.data?.certificateRegistrationProvinceName,
                    certificateRegistrationTrackingCode = result.data?.certificateRegistrationTrackingCode,

                    paid = result.data?.paid,
                    payMethod = result.data?.payMethod,
                    payUserResponsibleId = result.data?.payUserResponsibleId,
                    invoiceId = result.data?.invoiceId,
                    invoice = IdentificationInvoiceModel(
                        id = result.data?.invoice?.id,
                        createdAt = result.data?.invoice?.createdAt,
                        invoiceNumber = result.data?.invoice?.invoiceNumber,
                        title = result.data?.invoice?.title,
                        type = result.data?.invoice?.type,
                        discount = result.data?.invoice?.discount,
                        expiresAt = result.data?.invoice?.expiresAt,
                        couponValue = result.data?.invoice?.couponValue,
                        amount = result.data?.invoice?.amount,
                        total = result.data?.invoice?.total,
                        walletAmount = result.data?.invoice?.walletAmount,
                        onlineAmount = result.data?.invoice?.onlineAmount,
                        paidAt = result.data?.invoice?.paidAt,
                        paymentGateways = result.data?.invoice?.paymentGateways?.map {
                            // Each gateway keeps only its title and url. A missing gateway list
                            // stays null rather than becoming an empty list.
                            IdentificationPaymentGatewaysModel(
                                title = it.title,
                                url = it.url
                            )
                        },
                        errors = result.data?.invoice?.errors
                    )
                ))
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    override suspend fun getIdentificationId(
        phoneNumber: String,
        nationalCode: String,
        deviceInformation: String,
    ): ApiResult<EnrollModel> {
        // The request combines the caller's phone number, national code and device information
        // with a checkShahkar flag from userPreferences.shouldCheckShahkaar(). Whether that check
        // is requested therefore depends on stored settings, not on the caller.
        val result = safeApiCall(
            call = {
                val service = NetworkModule.apiService
                val identificationIdRequest = IdentificationIdRequest(
                    phoneNumber = phoneNumber,
                    nationalCode = nationalCode,
                    checkShahkar = LocalDataModule.userPreferences.shouldCheckShahkaar(),
                    deviceInformation = deviceInformation
                )
                val apiResponse = service.getIdentificationId(
                    url = ApiUrlHelper.GET_IDENTIFICATION_ID_API,
                    request = identificationIdRequest
                )
                checkApiResult(apiResponse)
            },
            error = "getIdentificationId error"
        )
        return when (result) {
            is ApiResult.Success -> {
                // The id is stored only when the response carries one. A success without an id
                // leaves any previously stored id in place, and the uploads and
                // getIdentificationById then keep using it.
                if (result.data != null && result.data.id != null) {
                    LocalDataModule.userPreferences.apply {
                        saveIdentificationId(result.data.id)
                    }
                }
                // The three verification timestamps are reduced to flags. A non-empty value gives
                // true, while a missing or empty one gives false, so callers learn whether each
                // step happened but not when.
                ApiResult.Success(
                    EnrollModel(
                        id = result.data?.id,
                        type = result.data?.type,
                        phoneNumber = result.data?.phoneNumber,
                        nationalCode = result.data?.nationalCode,
                        shahkarVerifiedDateTime = result.data?.shahkarVerifiedDateTime.isNullOrEmpty().not(),
                        faceRecognitionVerifiedDateTime = result.data?.faceRecognitionVerifiedDateTime.isNullOrEmpty().not(),
                        signatureVerifiedDateTime = result.data?.signatureVerifiedDateTime.isNullOrEmpty().not(),
                        hasCertificate = result.data?.hasCertificate,
                        autoIssueCertificate = result.data?.autoIssueCertificate
                    )
                )
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    /**
     * Returns the certificate check response without reshaping it. The phone number and national
     * code go to the service as separate arguments rather than as a request object.
     */
    override suspend fun checkUserCertificate(
        phoneNumber: String,
        nationalCode: String,
    ): ApiResult<CheckUserCertificateResponse> {
        val result = safeApiCall(
            call = {
                val service = NetworkModule.apiService
                val apiResponse = service.checkUserCertificate(
                    url = ApiUrlHelper.CHECK_USER_CERTIFICATE,
                    phoneNumber = phoneNumber,
                    nationalCode = nationalCode
                )
                checkApiResult(apiResponse)
            },
            error = "checkUserCertificate error"
        )
        // Success data is passed through as is, including null.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    override suspend fun getToken(
        username: String,
        password: String,
        clientId: String,
        clientSecret: String
    ): ApiResult<String> {
        // Uses the OAuth 2.0 password grant, so the user's credentials and the client id and
        // secret all go in one token request.
        val result = safeApiCall(
            call = {
                val service = NetworkModule.apiService
                val apiResponse = service.getToken(
                    url = ApiUrlHelper.GET_TOKEN,
                    grantType = "password",
                    clientId = clientId,
                    clientSecret = clientSecret,
                    username = username,
                    password = password,
                )
                checkApiResult(apiResponse)
            },
            error = "getToken error"
        )
        return when (result) {
            is ApiResult.Success -> {
                // When a body is present, all three token parts are saved before the result is
                // built, so anything reading authenticationPreferences afterwards sees the new
                // token.
                result.data?.let {
                    LocalDataModule.authenticationPreferences.apply {
                        saveAccessToken(it.accessToken)
                        saveRefreshToken(it.refreshToken)
                        saveTokenType(it.tokenType)
                    }
                    // The result joins token type and access token with one space. For example, a
                    // type of Bearer and a token abc give "Bearer abc", the form used in an HTTP
                    // Authorization header.
                    ApiResult.Success("${it.tokenType} ${it.accessToken}")
                } ?: run {
                    // A success with no body still counts as success, but it yields an empty
                    // string and leaves the stored tokens unchanged.
                    ApiResult.Success("")
                }
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    override suspend fun getUserInformation(birthdate: String,): ApiResult<UserInformationResponse> {
        // The birthdate string is forwarded unchanged, with no format check done in this method.
        val result = safeApiCall(
            call = {
                val service = NetworkModule.apiService
                val apiResponse = service.getUserInformation(
                    url = ApiUrlHelper.GET_USER_INFORMATION,
                    birthDate = birthdate
                )
                checkApiResult(apiResponse)
            },
            error = "getUserInformation error"
        )
        // Like checkUserCertificate, this returns the response model directly, so a success may
        // carry null data.
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(result.data)
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

}
