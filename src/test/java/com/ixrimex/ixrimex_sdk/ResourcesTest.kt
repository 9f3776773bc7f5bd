/*
 * Checks that resource ids the code takes from androidx library R classes resolve, through the
 * app's resources, to names under the SDK's own package.
 */
package com.ixrimex.ixrimex_sdk

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun checkedInLibraryIdsResolveToTheirResources() {
        val res = context.resources
        // Both the attr and the id must map back to these names under this package.
        assertEquals("com.ixrimex.ixrimex_sdk:attr/enterAnim", res.getResourceName(androidx.navigation.common.R.attr.enterAnim))
        assertEquals("com.ixrimex.ixrimex_sdk:id/view_tree_lifecycle_owner",
            res.getResourceName(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner))
    }
}
