/*
 * Checks that DocumentResponse takes its state, role, participantId and questions from the
 * workflow whose national code matches the one saved in userPreferences, passing over other
 * participants. It also checks that questions survive a round trip through a Parcel as a
 * navigation argument. The init block gives the SDK its context so that LocalDataModule can be
 * used, then saves the national code that the tests' documents match.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import android.os.Parcel
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsRole
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsState
import com.ixrimex.ixrimex_sdk.core.domain.enums.QuestionType
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet.QuestionsDialogArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DocumentResponseTest {
    /**
     * This is an unanswered question: its type and its value are both null.
     */
    private val question = WorkflowData("rent", "monthlyRent", "Monthly rent", null, true, null)

    init {
        IxrimexSDKManager.isDastineInstalled(RuntimeEnvironment.getApplication())
        LocalDataModule.userPreferences.saveNationalCode("0012345679")
    }

    /** A document where someone else comes first, as a settled viewer, then the user's own workflow. */
    private fun document(state: Int?, role: Int?) = DocumentResponse(
        "1001", "Lease", null, listOf(
            Workflows("1001-agent", "2234567890", 6, 1, null),
            Workflows("1001-tenant", "0012345679", state, role, WorkflowFields(listOf(question)))
        )
    )

    @Test
    fun stateAndRoleAreThoseOfTheUsersOwnWorkflow() {
        // State codes 1 to 6 map in order to Unseen through Signed, and code 7, outside that
        // range, gives null instead of an error.
        assertEquals(
            listOf(WorkflowsState.Unseen, WorkflowsState.Seen, WorkflowsState.Filled, WorkflowsState.Approved, WorkflowsState.Rejected, WorkflowsState.Signed, null),
            (1..7).map { document(it, 0).state }
        )
        // Role codes 0, 1 and 2 map to SIGNER, VIEWER and VERIFIER, and code 3 gives null.
        assertEquals(listOf(WorkflowsRole.SIGNER, WorkflowsRole.VIEWER, WorkflowsRole.VERIFIER, null), (0..3).map { document(1, it).role })
        // The agent's workflow comes first in the list, so matching the tenant's id shows that the
        // lookup goes by national code and not by position.
        assertEquals("1001-tenant", document(1, 0).participantId)
        assertEquals(listOf(question), document(1, 0).questions)
    }

    @Test
    fun documentWithoutTheUserHasNoRoleStateOrQuestions() {
        // Overwrites the code saved in init with one that no workflow in this document carries.
        LocalDataModule.userPreferences.saveNationalCode("0087654326")
        val document = document(1, 0)
        assertEquals(null, document.role)
        assertEquals(null, document.state)
        assertEquals(null, document.participantId)
        // With no matching workflow, questions fall back to an empty list, not to null.
        assertEquals(emptyList<WorkflowData>(), document.questions)
    }

    @Test
    fun questionsSurviveParcellingAsTheQuestionsDialogsArgument() {
        val answered = WorkflowData("rent", "monthlyRent", "Monthly rent", QuestionType.NUMBER, true, "1200")
        val arguments = ESdkNavGraphDirections.actionGlobalQuestionsDialog(FieldsArgs().apply { add(answered) }).arguments
        // setDataPosition(0) rewinds the parcel, so the bundle is read from its start just as it
        // was written.
        val parcel = Parcel.obtain().apply { writeBundle(arguments); setDataPosition(0) }
        // The class loader of FieldsArgs is passed so that its entries can be unparcelled.
        val restored = QuestionsDialogArgs.fromBundle(parcel.readBundle(FieldsArgs::class.java.classLoader)!!)
        assertEquals(listOf(answered), restored.fieldsArgs)
    }
}
