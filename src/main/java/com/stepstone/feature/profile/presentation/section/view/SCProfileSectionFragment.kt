/*
 * Hosts the profile section screen: a toolbar carrying a settings menu, plus a child container
 * whose content the navigator switches between an authorized and a not-authorized fragment. The
 * presenter is attached when the view is ready and detached when it is destroyed. On every resume
 * it is asked to update the dialog, and a page view is tracked with the entrance source taken from
 * the arguments. The DialogView callbacks route to the navigator, and the shared view model is
 * refreshed once on creation.
 */
package com.stepstone.feature.profile.presentation.section.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.stepstone.base.common.fragment.ToolbarFragment
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.profile.R
import com.stepstone.feature.profile.presentation.section.navigator.SCProfileSectionNavigator
import com.stepstone.feature.profile.presentation.section.presenter.ProfileSectionPresenter
import com.stepstone.feature.profile.presentation.section.viewmodel.SCProfileNotAuthorizedViewModel
import app.settings.alerts.DialogView
import injection.ScopedInjector
import javax.inject.Inject

class SCProfileSectionFragment : ToolbarFragment<Any>(), DialogView {

    @Inject
    internal lateinit var presenter: ProfileSectionPresenter
    @Inject
    internal lateinit var navigator: SCProfileSectionNavigator

    @BindView(R.id.sc_fragment_profile_section_toolbar)
    internal lateinit var toolbar: Toolbar

    private val titleResId = R.string.profile_title
    override fun getTitleResId(): Int? = titleResId

    override fun getLayoutResId(): Int = R.layout.sc_fragment_profile_section_container

    /**
     * Scoped to the activity with the same factory the not-authorized child uses, so both
     * fragments get one shared instance. It is lazy so requireActivity runs only on first use in
     * onCreate, after attach.
     */
    private val viewModelProvider: SCProfileNotAuthorizedViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java)).get(SCProfileNotAuthorizedViewModel::class.java)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Pairs with attachView in onViewReady, so the presenter holds no view after the view is
        // gone.
        presenter.detachView()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        presenter.attachView(this)
        val menu: Menu = toolbar.menu
        val menuInflater: MenuInflater = scActivity.menuInflater
        // the toolbar is not the activity's action bar, so its menu is filled by hand
        onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on every resume.
        viewModelProvider.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sc_fragment_profile_section, menu)
        // The listener is set on the item itself, so the click is handled here rather than through
        // the activity's options callbacks.
        menu.findItem(R.id.sc_menu_profile_section_settings).setOnMenuItemClickListener { menuItem ->
            onSettingsMenuClicked(menuItem)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The Boolean returned by openSettingsSingleTop becomes the listener's consumed flag.
     */
    private fun onSettingsMenuClicked(menuItem: MenuItem) = navigator.openSettingsSingleTop()

    // region self logic
    override fun showDialog() {
        // The source is null when the fragment was built without arguments or with a null source,
        // and it is passed on unchanged.
        navigator.showAuthorizedFragment(childFragmentManager, arguments?.getString(BUNDLE_KEY_APP_ENTRANCE_SOURCE))
    }

    private fun loadProfileSection() {
        // The explicit null default matches the missing-key result, so tracking receives null
        // whenever no source was given.
        presenter.trackPageView(arguments?.getString(BUNDLE_KEY_APP_ENTRANCE_SOURCE, null))
    }

    override fun dismissDialog() {
        navigator.showNotAuthorizedFragment(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // The dialog state is updated before the page view is tracked, and both repeat on every
        // return to the foreground.
        presenter.updateDialog()
        loadProfileSection()
    }
    // endregion

    companion object {

        private const val BUNDLE_KEY_APP_ENTRANCE_SOURCE = "appEntranceSource"

        /**
         * A null source is allowed; the key is still stored, and readers get null back.
         */
        fun newInstance(appEntrySource: String?): SCProfileSectionFragment = SCProfileSectionFragment().apply {
            arguments = bundleOf(BUNDLE_KEY_APP_ENTRANCE_SOURCE to appEntrySource)
        }

    }
}
