/*
 * Shows the current skills as closable chips with a count label, drawn from the Loaded states of
 * the activity-scoped SCSkillsViewModel. Closing a chip only asks SCSkillsListViewModel to delete
 * that skill. When the next list arrives, a single missing skill is removed by its index and any
 * other change rebuilds all chips.
 */
package com.stepstone.feature.skills.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.ui.utils.extensions.performWithoutLayoutTransition
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.skills.presentation.viewmodel.SCSkillsListViewModel
import com.stepstone.feature.skills.presentation.viewmodel.SCSkillsViewModel
import java.util.LinkedList
import ln.R
import com.stepstone.feature.skills.databinding.FragmentSkillsListBinding
import app.models.SkillModel
import injection.ScopedInjector
import app.logging.Logger

class SkillsListFragment : SCFragment() {

    private lateinit var binding: FragmentSkillsListBinding

    private val skillsListViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(SCSkillsListViewModel::class.java)
    }

    /**
     * Scoped to the hosting activity, so its screen state is shared with anything else that uses
     * that activity's instance.
     */
    private val skillsViewModel: SCSkillsViewModel by lazy {
        ViewModelProvider(scActivity, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(SCSkillsViewModel::class.java)
    }

    /**
     * Holds the skills in the same order as the chips in skillsChips; findRemovedSkillIndex relies
     * on this to map a skill to a chip position.
     */
    private var shownSkills = LinkedList<SkillModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSkillsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Loaded states are drawn; Empty, Loading and Error leave the chips and the count as
        // they are.
        skillsViewModel.screenState.observe(viewLifecycleOwner) { screenState ->
            when (screenState) {
                is SCSkillsViewModel.ScreenState.Loaded -> {
                    renderSkills(screenState.skills)
                    updateSkillsCount(screenState.skills.size)
                }
                else -> { /* Do nothing */
                }
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_skills_list

    /**
     * loadSkills only records a tracking event; the list itself arrives through screenState.
     */
    override fun loadData() {
        skillsListViewModel.loadSkills()
    }

    private fun updateSkillsCount(skillsSize: Int) {
        binding.skillsCount.text = getSkillsCountLabel(skillsSize)
    }

    private fun renderSkills(skills: List<SkillModel>) {
        val removedSkillIndex = findRemovedSkillIndex(skills)

        if (removedSkillIndex != -1) {
            binding.skillsChips.removeViewAt(removedSkillIndex)
        } else {
            // re-render all chips from scratch
            binding.skillsChips.performWithoutLayoutTransition {
                binding.skillsChips.removeAllViews()
                skills.forEach { addChip(it) }
            }
        }

        shownSkills = LinkedList(skills)
    }

    private fun addChip(skill: SkillModel) {
        (layoutInflater.inflate(R.layout.sc_chip_skill, binding.skillsChips, false) as Chip).also { chip ->
            chip.text = skill.name
            // The deletion result is not applied here; the chip goes away only when the view model
            // publishes the shortened list.
            chip.setOnCloseIconClickListener { removeSkill(skill.localId) }
            binding.skillsChips.addView(chip)
        }
    }

    private fun removeSkill(localId: Long?) {
        skillsListViewModel.removeSkill(localId)
    }

    private fun getSkillsCountLabel(skillCount: Int): String {
        // The plural form is chosen by skillCount and also filled in with it, then wrapped in the
        // label string.
        val plurals = resources.getQuantityString(R.plurals.profile_skills_item_count, skillCount, skillCount)
        return getString(R.string.profile_skills_item_count_label, plurals)
    }

    /**
     * When a new skills list is passed to our renderer we check which skill was removed and return its index
     * in [shownSkills]. If no single removed skill can be found, we return -1 and our renderer re-renders the
     * whole list with the `binding.skillsChips.performWithoutLayoutTransition` helper function.
     */
    private fun findRemovedSkillIndex(skills: List<SkillModel>): Int {
        // Example: shown [A, B, C] and new [A, C] give 1, so the check continues; the first render
        // starts from an empty list, so the delta is negative and all chips are built.
        val oldSizeNewSizeDelta = shownSkills.size - skills.size
        if (oldSizeNewSizeDelta != 1) {
            // the lists don't differ by exactly one removed item, don't remove old element
            Logger.debug("List sizes (old = ${shownSkills.size}, new = ${skills.size}). Item was not removed.")
            return -1
        }

        val removedItems = LinkedList(shownSkills)
        // Removes every element equal to any new skill, so with shown [A, A, B] and new [A, B]
        // nothing remains and the size check below forces a full rebuild.
        removedItems.removeAll(skills)

        if (removedItems.size != 1) {
            Logger.debug("Expected to have 1 element left. Actual elements left: $removedItems")
            return -1
        }

        val removedSkill = removedItems.first
        return shownSkills.indexOf(removedSkill)
    }

    companion object
}
