package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One participant of a document; state and role are the codes that DocumentResponse maps to
 * WorkflowsState and WorkflowsRole.
 */
data class Workflows(
    @SerializedName("id")
    val id: String?,
    @SerializedName("nationalCode")
    val nationalCode: String?,
    @SerializedName("state")
    val state: Int?,
    @SerializedName("role")
    val role: Int?,
    @SerializedName("workflowFields")
    val workflowFields: WorkflowFields?
)

/**
 * The questions are nested under "data" as the server sends them. Gson leaves the list null when
 * that key is absent.
 */
data class WorkflowFields(
    @SerializedName("data")
    val data: List<WorkflowData>?
)
