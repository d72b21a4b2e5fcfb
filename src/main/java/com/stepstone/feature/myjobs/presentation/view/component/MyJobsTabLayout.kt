/*
 * A TabLayout that builds three fixed tabs (saved, applied, viewed) when it is created. It keeps
 * the selected tab across save and restore by wrapping the superclass state in its own SavedState
 * parcel, along with the selected position. It can also show or hide a badge on the second tab,
 * with the badge colour taken from the theme. On restore, the inner superclass state is handed
 * back first, then the stored tab is reselected.
 */
package com.stepstone.feature.myjobs.presentation.view.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.stepstone.base.core.common.os.ContextColorUtils.resolveColor
import tabs.MyJobsTab
import app.drawable2.ThemeAttributes

@SuppressLint("PrivateResource")
class MyJobsTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    init {
        addTab(MyJobsTab.SAVED_JOBS.createTab(this))
        addTab(MyJobsTab.APPLIED_JOBS.createTab(this))
        addTab(MyJobsTab.VIEWED_JOBS.createTab(this))
        // The framework calls onSaveInstanceState/onRestoreInstanceState only for views with
        // saving enabled, and the view also needs an id.
        isSaveEnabled = true
    }

    private fun showBadge(tab: Tab): BadgeDrawable {
        val badge = tab.orCreateBadge
        badge.backgroundColor =
            resolveColor(context, ThemeAttributes.brandNotificationBadgeColor)
        badge.isVisible = true
        return badge
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // selectedTabPosition is -1 when no tab is selected, so a saved -1 leaves the
            // selection to the superclass state.
            if (state.selectedTab >= 0) {
                selectTabAt(state.selectedTab)
            }
            requestLayout()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.selectedTab = selectedTabPosition
        return savedState
    }

    fun setPendingJobsBadgeVisibility(visible: Boolean) {
        // position of the applied jobs tab
        val tab = getTabAt(1)
        tab?.run {
            if (visible) {
                showBadge(this)
            } else {
                removeBadge()
            }
        }
    }

    private fun selectTabAt(index: Int) {
        selectTab(getTabAt(index))
    }

    /**
     * writeToParcel and the Parcel constructor must handle fields in the same order: superclass
     * data first, then selectedTab.
     */
    class SavedState : View.BaseSavedState {

        var selectedTab: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(selectedTab)
        }

        constructor(inParcel: Parcel) : super(inParcel) {
            selectedTab = inParcel.readInt()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(inParcel: Parcel): SavedState {
                    return SavedState(inParcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
