package com.ixrimex.ixrimex_sdk.core.data.di

import com.ixrimex.ixrimex_sdk.core.data.repository.AuthRepositoryImpl
import com.ixrimex.ixrimex_sdk.core.data.repository.CertificateRepositoryImpl
import com.ixrimex.ixrimex_sdk.core.data.repository.DocumentRepositoryImpl
import com.ixrimex.ixrimex_sdk.core.data.repository.SignPDFRepositoryImpl
import com.ixrimex.ixrimex_sdk.core.data.repository.UserRepositoryImpl
import com.ixrimex.ixrimex_sdk.core.domain.repository.AuthRepository
import com.ixrimex.ixrimex_sdk.core.domain.repository.CertificateRepository
import com.ixrimex.ixrimex_sdk.core.domain.repository.DocumentRepository
import com.ixrimex.ixrimex_sdk.core.domain.repository.SignPDFRepository
import com.ixrimex.ixrimex_sdk.core.domain.repository.UserRepository

/**
 * A singleton module that provides access to various repository implementations
 * used within the application.
 *
 * This object encapsulates the creation and access of repositories such as:
 * - UserRepository
 * - CertificateRepository
 * - SignPDFRepository
 * - DocumentRepository
 * - AuthRepository
 *
 * Each repository is instantiated once when the module is initialized and provides
 * its implementation to be used throughout the app.
 */
internal object RepositoryModule {

    /**
     * All five repositories are created eagerly when RepositoryModule is first touched, unlike the
     * lazy sources in LocalDataModule.
     */
    private val userRepository: UserRepository = UserRepositoryImpl()

    private val certificateRepository: CertificateRepository = CertificateRepositoryImpl()

    private val signPdfRepository: SignPDFRepository = SignPDFRepositoryImpl()

    private val documentRepository: DocumentRepository = DocumentRepositoryImpl()

    private val authRepository: AuthRepository = AuthRepositoryImpl()

    /**
     * Returns the same instance on every call; callers share its state.
     */
    fun getAuthRepository(): AuthRepository {
        return authRepository
    }

    /**
     * Returns the single shared certificate repository held by this object.
     */
    fun getCertificateRepository(): CertificateRepository {
        return certificateRepository
    }

    /**
     * Returns the single shared document repository held by this object.
     */
    fun getDocumentRepository(): DocumentRepository {
        return documentRepository
    }

    /**
     * Returns the single shared PDF signing repository held by this object.
     */
    fun getSignPdfRepository(): SignPDFRepository {
        return signPdfRepository
    }

    /**
     * Returns the single shared user repository held by this object.
     */
    fun getUserRepository(): UserRepository {
        return userRepository
    }
}
