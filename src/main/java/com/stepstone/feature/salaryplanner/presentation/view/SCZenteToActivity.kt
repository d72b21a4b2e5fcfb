package com.stepstone.feature.salaryplanner.presentation.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.zenteto.binding.ActivityZenteToBinding
import com.stepstone.base.common.activity.SCActivity
import resources.R

/**
 * The salary planner: a toolbar with the planner's step progress over the step being answered.
 */
class SCZenteToActivity : SCActivity() {

    private lateinit var binding: ActivityZenteToBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZenteToBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<Toolbar>(R.id.salary_planner_toolbar).setNavigationOnClickListener { finish() }
    }
}
