package com.stepstone.base.screen.search.activity

import android.app.Activity
import android.os.Bundle
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.bottomnavigation.tabs.SearchFragmentProvider
import resources.R
import javax.inject.Inject

/**
 * The job search form (SearchIntentFactory's screen): the search fragment, which closes this
 * screen once it has stored the search it starts. The screen that opened it (the result list,
 * request 58) then runs the top recent search again.
 */
class SCSearchActivity : SCActivity() {

    @Inject
    lateinit var searchFragmentProvider: SearchFragmentProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_search)
        setResult(Activity.RESULT_OK)
        if (savedInstanceState == null) {
            showFragmentDefault(searchFragmentProvider.createFragment(intent.getStringExtra("appEntranceSource")), R.id.sc_activity_search_container)
        }
    }
}
