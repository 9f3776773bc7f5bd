/*
 * Holds a document with its base64 content and workflows, and exposes the current user's
 * participant id, questions, state and role. Each getter picks the workflow whose national code
 * equals the one in LocalDataModule.userPreferences; with no match it yields null or an empty
 * list.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsRole
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsState
import com.google.gson.annotations.SerializedName

data class DocumentResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("base64")
    val base64: String?,

    @SerializedName("workflows")
    val workflows: List<Workflows>?
) {

    val participantId: String? get() {
        val workflow = findMyWorkflowByMyNationalCode()

        return workflow?.id
    }

    val questions: List<WorkflowData> get() {
        if (workflows == null) {
            return emptyList()
        } else {
            val workflow = findMyWorkflowByMyNationalCode()
            return workflow?.workflowFields?.data ?: emptyList()
        }
    }

    val state: WorkflowsState? get() {
        val workflow = findMyWorkflowByMyNationalCode()
        // Codes 1 to 6 map to states; any other code, or no matching workflow, gives null.
        return when (workflow?.state) {
            1 -> WorkflowsState.Unseen
            2 -> WorkflowsState.Seen
            3 -> WorkflowsState.Filled
            4 -> WorkflowsState.Approved
            5 -> WorkflowsState.Rejected
            6 -> WorkflowsState.Signed
            else -> null
        }
    }

    val role: WorkflowsRole? get() {
        val workflow = findMyWorkflowByMyNationalCode()
        // Unlike state, role codes start at 0, so 0 is SIGNER; unknown codes give null.
        return when (workflow?.role) {
            0 -> WorkflowsRole.SIGNER
            1 -> WorkflowsRole.VIEWER
            2 -> WorkflowsRole.VERIFIER
            else -> null
        }
    }


    /**
     * Returns the first match, so later workflows with the same national code are ignored; each
     * getter call repeats this scan.
     */
    private fun findMyWorkflowByMyNationalCode(): Workflows? {
        var myWorkflows: Workflows? = null
        val myNationalCode = LocalDataModule.userPreferences.nationalCode
        workflows?.let { workflowsList ->
            for (workflow in workflowsList) {
                if (workflow.nationalCode == myNationalCode) {
                    myWorkflows = workflow
                    break
                }
            }
        }

        return myWorkflows
    }
}
