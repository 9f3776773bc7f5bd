package com.ixrimex.ixrimex_sdk.core.data.enums

/**
 * Represents the different states of a participant in a workflow.
 *
 * @property value The integer code representing the state:
 * - Unseen: Participant hasn't seen the workflow item yet.
 * - Seen: Participant has seen, but not completed, the item.
 * - Filled: Participant has filled out required information.
 * - Approved: Participant has approved the workflow item.
 * - Rejected: Participant has rejected the workflow item.
 * - Signed: Participant has signed the workflow item.
 */
enum class WorkflowsState(val value: Int) {

    /**
     * The item has not been seen by the participant.
     */
    Unseen(1),

    /**
     * The participant has seen the item but not yet taken action.
     */
    Seen(2),

    /**
     * The participant has completed filling in required information.
     */
    Filled(3),

    /**
     * The participant has approved the item.
     */
    Approved(4),

    /**
     * The participant has rejected the item.
     */
    Rejected(5),

    /**
     * The participant has digitally signed the item.
     */
    Signed(6)
}
