/*
 * Keeps the last loaded languages and submits them to the adapter as items from the item list
 * factory on every resume. The adapter's edit and remove callbacks open the build screen or delete
 * by id and reload. The build screen gets the names of the other languages so they cannot be
 * chosen again.
 */
package com.stepstone.feature.profile.presentation.languages.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.interactor.SCDeleteLanguagesUseCase
import com.stepstone.base.domain.interactor.SCGetLanguagesUseCase
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.feature.languagesui.adapter.LanguagesAdapterItemListFactory
import com.stepstone.feature.languagesui.adapter.LanguagesRecyclerViewAdapter
import navigation.LanguagesIntentFactory
import profile.R
import toothpick.ktp.delegate.inject

/**
 * The languages of the user's profile: each can be edited or removed, new ones are added on the
 * build screen. The list is loaded again whenever the screen comes back to the front.
 */
class ProfileLanguagesActivity : SCActivity() {

    private val getLanguagesUseCase: SCGetLanguagesUseCase by inject()
    private val deleteLanguagesUseCase: SCDeleteLanguagesUseCase by inject()
    private val languagesAdapter: LanguagesRecyclerViewAdapter by inject()
    private val itemListFactory: LanguagesAdapterItemListFactory by inject()
    private val languagesIntentFactory: LanguagesIntentFactory by inject()

    /**
     * Empty until the first load, so opening the build screen before that excludes nothing.
     */
    private var languages: List<SCLanguageItemModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_profile_languages)
        findViewById<Toolbar>(R.id.sc_profile_languages_toolbar).setNavigationOnClickListener { finish() }
        // Callbacks are set before the adapter is attached, so every bound row already has them.
        languagesAdapter.onEditClick = { openBuildLanguage(it) }
        languagesAdapter.onRemoveClick = { removeLanguage(it) }
        with(findViewById<RecyclerView>(R.id.sc_profile_languages_list)) {
            layoutManager = LinearLayoutManager(context)
            adapter = languagesAdapter
        }
        findViewById<View>(R.id.sc_profile_languages_add_button).setOnClickListener { openBuildLanguage(null) }
    }

    override fun onResume() {
        super.onResume()
        loadLanguages()
    }

    override fun onDestroy() {
        getLanguagesUseCase.dispose()
        deleteLanguagesUseCase.dispose()
        super.onDestroy()
    }

    private fun loadLanguages() {
        showMainProgressBar()
        // The progress bar is hidden on both outcomes; on error the previous list stays.
        getLanguagesUseCase.executeSingle(
            onSuccess = { loaded ->
                hideMainProgressBar()
                languages = loaded
                languagesAdapter.submitList(itemListFactory.createItems(loaded))
            },
            onError = {
                hideMainProgressBar()
                showGenericError()
            }
        )
    }

    private fun removeLanguage(language: SCLanguageItemModel) {
        // A language without an id is not deleted and nothing is shown.
        val id = language.id ?: return
        // A successful delete reloads the whole list instead of removing the row locally.
        deleteLanguagesUseCase.executeCompletable(id, { loadLanguages() }, { showGenericError() })
    }

    /** A language already in the profile can't be picked twice: all others are excluded. */
    private fun openBuildLanguage(language: SCLanguageItemModel?) {
        // With English and German in the profile, editing German excludes only English, while
        // adding a new one (null) excludes both; entries are compared with !=.
        val excluded = languages.filter { it != language }.map { it.name }
        startActivity(languagesIntentFactory.createBuildLanguagesIntent(this, excluded, language, null))
    }
}
