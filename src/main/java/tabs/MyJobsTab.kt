package tabs

import androidx.annotation.StringRes
import com.google.android.material.tabs.TabLayout
import resources.R

/**
 * The tabs of the my-jobs screen, in display order: a tab's ordinal is its position in the tab
 * layout. Saved and applied jobs belong to an account, so those tabs require login.
 */
enum class MyJobsTab(@StringRes private val titleResId: Int, private val loginRequired: Boolean) {
    SAVED_JOBS(R.string.myjobs_tab_saved, true),
    APPLIED_JOBS(R.string.myjobs_tab_applied, true),
    VIEWED_JOBS(R.string.myjobs_tab_viewed, false);

    fun requiresLogin(): Boolean = loginRequired

    fun createTab(tabLayout: TabLayout): TabLayout.Tab = tabLayout.newTab().setText(titleResId)
}
