/*
 * Declares the Retrofit endpoints that the SDK uses for token handling, identity enrollment, OTP,
 * certificates, signature and video uploads, and document confirmation and signing. Methods that
 * take an @Url argument let the caller supply the address. The other methods carry fixed relative
 * paths, which resolve against the base URL of the Retrofit instance that builds the interface.
 * Suspend methods return Response<T>, so an HTTP error status comes back as a value rather than an
 * exception, and callers such as AuthRepositoryImpl check it themselves. The two methods that
 * return Call send nothing until the caller executes or enqueues them.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.service

import com.ixrimex.ixrimex_sdk.core.data.network.model.CheckUserCertificateResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.DigestOrSignResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.DocumentResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.EnrollResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.FillDocumentResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.IdentificationResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.IssueCertificateResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.ServerToken
import com.ixrimex.ixrimex_sdk.core.data.network.model.UserInformationResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.DigestOrSignPDFRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.FillDocumentRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.IdentificationIdRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.OtpRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.RevokeCertificateRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.SdkLogRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Internal, so code outside the module reaches these endpoints only through repositories such as
 * AuthRepositoryImpl, which reads the instance from NetworkModule.apiService.
 */
internal interface ApiService {

    /**
     * The phoneNumber argument is sent under the query name contact, not phoneNumber.
     */
    @GET
    suspend fun checkUserCertificate(
        @Url url: String,
        @Query("contact") phoneNumber: String,
        @Query("nationalCode") nationalCode: String
    ): Response<CheckUserCertificateResponse>

    /**
     * No request body is sent. The raw ResponseBody lets the caller judge the result by status
     * alone, the same as the Rejection and Seen calls.
     */
    @PUT("API/V1/CLM/Documents/{documentId}/Participants/{participantId}/Confirmation")
    suspend fun confirmDocument(
        @Path("documentId") documentId: String,
        @Path("participantId") participantId: String
    ): Response<ResponseBody>

    @POST
    suspend fun fillDocument(
        @Url url: String,
        @Body request: FillDocumentRequest
    ): Response<FillDocumentResponse>

    /**
     * getDigest and signPDF take the same DigestOrSignPDFRequest type for the same participant.
     * Only the path differs: this one ends in /Signature/Digest, signPDF in /Signature.
     */
    @PUT("API/V1/CLM/Documents/{documentId}/Participants/{participantId}/Signature/Digest")
    suspend fun getDigest(
        @Path("documentId") documentId: String,
        @Path("participantId") participantId: String,
        @Body request: DigestOrSignPDFRequest
    ): Response<DigestOrSignResponse>

    @GET("API/V1/CLM/Documents/{id}")
    suspend fun getDocument(
        @Path("id") id: String,
        @Query("returnStructure") returnStructure: Int
    ): Response<DocumentResponse>

    @GET("API/V1/Identification/Identifications/ById/{id}")
    suspend fun getIdentificationById(
        @Path("id") id: String
    ): Response<IdentificationResponse>

    /**
     * Posts to an address the caller supplies and parses the reply as EnrollResponse.
     */
    @POST
    suspend fun getIdentificationId(
        @Url url: String,
        @Body request: IdentificationIdRequest
    ): Response<EnrollResponse>

    /**
     * Callers that omit type and count send 1 for each.
     */
    @GET
    suspend fun getRandomText(
        @Url url: String,
        @Query("type") type: Int = 1,
        @Query("count") count: Int = 1
    ): Response<List<String>>

    /**
     * The five fields are sent as a form-encoded body rather than JSON, to a token address the
     * caller supplies.
     */
    @FormUrlEncoded
    @POST
    suspend fun getToken(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<ServerToken>

    @GET
    suspend fun getUserInformation(
        @Url url: String,
        @Query("birthDate") birthDate: String
    ): Response<UserInformationResponse>

    /**
     * The body is the UserInformation request model, serialized as JSON.
     */
    @POST("API/V1/Identification/Identifications/{identificationId}/Certificate")
    suspend fun issueCertificate(
        @Path("identificationId") identificationId: String,
        @Body userInformation: UserInformation
    ): Response<IssueCertificateResponse>

    // Blocking call, usable outside of coroutines
    @FormUrlEncoded
    @POST("Identity/connect/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String
    ): Call<ServerToken>

    @PUT("API/V1/CLM/Documents/{documentId}/Participants/{participantId}/Rejection")
    suspend fun rejectDocument(
        @Path("documentId") documentId: String,
        @Path("participantId") participantId: String
    ): Response<ResponseBody>

    @POST("API/V1/Identification/Identifications/revoke-certificate")
    suspend fun revokeCertificate(
        @Body request: RevokeCertificateRequest
    ): Response<ResponseBody>

    @PUT("API/V1/CLM/Documents/{documentId}/Participants/{participantId}/Seen")
    suspend fun seenDocument(
        @Path("documentId") documentId: String,
        @Path("participantId") participantId: String
    ): Response<ResponseBody>

    /**
     * This is not a suspend function: the log is sent only when the returned Call is executed or
     * enqueued, so it can be used outside coroutines.
     */
    @POST
    fun sendLog(
        @Url url: String,
        @Body request: SdkLogRequest
    ): Call<ResponseBody>

    /**
     * sendSms and verifyOtpCode both hit the same PUT path with the same OtpRequest type.
     * AuthRepositoryImpl tells them apart only by the fields it fills: contact, nationalCode and
     * shahkaar here, and otp alone for verification.
     */
    @PUT("API/V1/Identification/Identifications/{identificationId}/Otp")
    suspend fun sendSms(
        @Path("identificationId") identificationId: String,
        @Body otpRequest: OtpRequest
    ): Response<ResponseBody>

    @PUT("API/V1/CLM/Documents/{documentId}/Participants/{participantId}/Signature")
    suspend fun signPDF(
        @Path("documentId") documentId: String,
        @Path("participantId") participantId: String,
        @Body request: DigestOrSignPDFRequest
    ): Response<ResponseBody>

    @Multipart
    @PUT("API/V1/Identification/Identifications/{id}/Signature")
    suspend fun uploadSignatureImage(
        @Path("id") id: String,
        @Query("serialNumber") serialNumber: String,
        @Part signatureJpgFile: MultipartBody.Part,
        @Part signaturePngFile: MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * randomText and serialNumber travel as query parameters. The video is the only multipart
     * part.
     */
    @Multipart
    @PUT("API/V1/Identification/Identifications/{id}/FaceRecognition")
    suspend fun uploadVideo(
        @Path("id") id: String,
        @Query("randomText") randomText: String,
        @Query("serialNumber") serialNumber: String,
        @Part videoPart: MultipartBody.Part
    ): Response<ResponseBody>

    @PUT("API/V1/Identification/Identifications/{identificationId}/Otp")
    suspend fun verifyOtpCode(
        @Path("identificationId") identificationId: String,
        @Body otpRequest: OtpRequest
    ): Response<ResponseBody>

}
