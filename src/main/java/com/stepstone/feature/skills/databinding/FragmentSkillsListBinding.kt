/*
 * Binds the skills list layout to typed views. inflate inflates the layout without attaching it,
 * adds it to the parent itself when asked, then hands the root to bind. bind looks up the count
 * text and the chip group by id.
 */
package com.stepstone.feature.skills.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import ln.R

/** View binding of layout fragment_skills_list. */
class FragmentSkillsListBinding private constructor(
    private val rootView: View,
    val skillsCount: TextView,
    val skillsChips: ChipGroup
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSkillsListBinding {
            val root = inflater.inflate(R.layout.fragment_skills_list, parent, false)
            // Adding the view here, rather than through inflate's attach flag, keeps root as the
            // inflated view instead of the parent. A null parent attaches nothing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentSkillsListBinding = FragmentSkillsListBinding(
            rootView,
            rootView.findViewById(R.id.skills_count),
            rootView.findViewById(R.id.skills_chips)
        )
    }
}
