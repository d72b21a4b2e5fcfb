package com.stepstone.feature.skills.presentation.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.skills.presentation.viewmodel.SCSkillsViewModel
import injection.ScopedInjector
import ln.R

/**
 * The profile's skills screen: hosts the skills list, whose state comes from this screen's
 * [SCSkillsViewModel]; a typed skill is added to it. The view model synchronises the user's skills with the server when it is made.
 */
class SCSkillsActivity : SCActivity() {

    private val skillsViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(SCSkillsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_skills)
        findViewById<Toolbar>(R.id.sc_skills_toolbar).setNavigationOnClickListener { finish() }
        val newSkillInput = findViewById<EditText>(R.id.sc_skills_new_skill)
        findViewById<Button>(R.id.sc_skills_add).setOnClickListener {
            newSkillInput.text.toString().trim().takeIf { it.isNotEmpty() }?.let { name ->
                skillsViewModel.addSkill(name)
                newSkillInput.text.clear()
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.sc_skills_list_container, SkillsListFragment()).commit()
            skillsViewModel.trackPageView()
        }
    }
}
