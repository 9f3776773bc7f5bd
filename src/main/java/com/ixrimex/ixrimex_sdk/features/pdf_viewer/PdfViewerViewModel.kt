/*
 * Sends document requests (fetch, mark seen, reject, confirm) to the document repository. Each
 * method launches a coroutine in viewModelScope, first reports loading through networkLoading
 * under a tag, then passes the repository's result to observeNetworkState under that same tag.
 * Results therefore come back through the base view model's state handling rather than as return
 * values.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData
import com.ixrimex.ixrimex_sdk.core.domain.repository.DocumentRepository
import kotlinx.coroutines.launch

internal class PdfViewerViewModel : BaseViewModel() {
    /**
     * A getter rather than a stored field, so RepositoryModule.documentRepository is read again on
     * every access.
     */
    private val repository: DocumentRepository
        get() = RepositoryModule.documentRepository

    /**
     * Plain mutable fields that no method here reads or writes; keeping them on the ViewModel lets
     * their values outlive configuration changes.
     */
    var participantId: String? = null
    var isCallApprovedApi: Boolean? = null
    var questions = listOf<WorkflowData>()

    fun getDocument(id: String) {
        viewModelScope.launch {
            networkLoading("GET_DOCUMENT")
            // The tag must match the one passed to networkLoading just above, so the loading state
            // and its result are reported under one key.
            observeNetworkState(repository.getDocument(id, 1), "GET_DOCUMENT")
        }
    }

    fun seenDocument(documentId: String, participantId: String) {
        viewModelScope.launch {
            networkLoading("SEEN_DOCUMENT")
            observeNetworkState(
                repository.seenDocument(
                    documentId = documentId,
                    participantId = participantId
                ), "SEEN_DOCUMENT"
            )
        }
    }

    /**
     * Reject and confirm follow the same pattern as seenDocument, each with its own tag.
     */
    fun rejectDocument(documentId: String, participantId: String) {
        viewModelScope.launch {
            networkLoading("REJECT_DOCUMENT")
            observeNetworkState(
                repository.rejectDocument(
                    documentId = documentId,
                    participantId = participantId
                ), "REJECT_DOCUMENT"
            )
        }
    }

    fun confirmDocument(documentId: String, participantId: String) {
        viewModelScope.launch {
            networkLoading("CONFIRM_DOCUMENT")
            observeNetworkState(
                repository.confirmDocument(
                    documentId = documentId,
                    participantId = participantId
                ), "CONFIRM_DOCUMENT"
            )
        }
    }
}
