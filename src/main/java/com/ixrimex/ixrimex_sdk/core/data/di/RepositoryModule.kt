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
    private val _userRepository: UserRepository = UserRepositoryImpl()

    private val _certificateRepository: CertificateRepository = CertificateRepositoryImpl()

    private val _signPdfRepository: SignPDFRepository = SignPDFRepositoryImpl()

    private val _documentRepository: DocumentRepository = DocumentRepositoryImpl()

    private val _authRepository: AuthRepository = AuthRepositoryImpl()

    /**
     * Returns the same instance on every call; callers share its state.
     */
    val authRepository: AuthRepository get() {
        return _authRepository
    }

    /**
     * Returns the single shared certificate repository held by this object.
     */
    val certificateRepository: CertificateRepository get() {
        return _certificateRepository
    }

    /**
     * Returns the single shared document repository held by this object.
     */
    val documentRepository: DocumentRepository get() {
        return _documentRepository
    }

    /**
     * Returns the single shared PDF signing repository held by this object.
     */
    val signPdfRepository: SignPDFRepository get() {
        return _signPdfRepository
    }

    /**
     * Returns the single shared user repository held by this object.
     */
    val userRepository: UserRepository get() {
        return _userRepository
    }
}
