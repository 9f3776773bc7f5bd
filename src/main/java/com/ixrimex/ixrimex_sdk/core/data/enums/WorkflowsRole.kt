package com.ixrimex.ixrimex_sdk.core.data.enums

/**
 * Represents the different roles a user can have in a workflow or participant context.
 *
 * @property value The integer code representing the role:
 * - SIGNER: User is responsible for signing.
 * - VIEWER: User can only view the document or process.
 * - VERIFIER: User is responsible for verifying a signature or completion.
 */
enum class WorkflowsRole(val value: Int) {

    /**
     * Role indicating the user is responsible for signing the document or step.
     */
    SIGNER(0),

    /**
     * Role indicating the user has view-only permissions.
     */
    VIEWER(1),

    /**
     * Role indicating the user is responsible for verifying the signature or process.
     */
    VERIFIER(2)
}
