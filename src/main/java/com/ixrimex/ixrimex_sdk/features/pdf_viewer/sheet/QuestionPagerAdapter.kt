/*
 * Gives a ViewPager2 one QuestionFragment per WorkflowData entry, in list order, and hands every
 * page the same two callbacks, so the host receives value changes and button state from whichever
 * page fires them.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData

internal class QuestionPagerAdapter(
    fragment: Fragment,
    private val questions: List<WorkflowData>,
    private val onValueChange: (WorkflowData) -> Unit,
    private val onEnableButton: (Boolean) -> Unit,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = questions.size

    override fun createFragment(position: Int) =
        QuestionFragment.newInstance(questions[position], onValueChange, onEnableButton)
}
