package com.stepstone.base.data.service

import android.app.Application
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.contracts.AppShortcutService
import app.repository.RecentSearchRepository
import com.stepstone.base.db.model.RecentSearch
import navigation.HomeIntentFactory
import resources.R
import toothpick.InjectConstructor

private const val RECENT_SEARCH_SHORTCUT_ID = "recent_search"
private const val APP_SHORTCUT_ENTRY_SOURCE = "3dtouch_menu"

/**
 * The launcher shortcut of the most recent search: it opens the home screen's result list with the
 * app shortcut as entry source, which runs that search again. Labelled with the search's what and
 * where.
 */
@InjectConstructor
class SCAppShortcutServiceImpl(
    private val application: Application,
    private val homeIntentFactory: HomeIntentFactory,
    private val recentSearchRepository: RecentSearchRepository
) : AppShortcutService {

    override fun setShortcut(recentSearch: RecentSearch) {
        val label = listOf(recentSearch.what.id, recentSearch.where).filter { it.isNotBlank() }.joinToString(", ")
        if (label.isEmpty()) return
        val intent = homeIntentFactory.createHomeIntentWithReferrer(application, null, null, APP_SHORTCUT_ENTRY_SOURCE)
            .setAction(Intent.ACTION_VIEW)
        val shortcut = ShortcutInfoCompat.Builder(application, RECENT_SEARCH_SHORTCUT_ID)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(application, R.drawable.ic_bottom_navigation_tab_search))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(application, shortcut)
    }

    /** The recent searches are the install's, so the user's shortcut is rebuilt from the latest one. */
    override fun updateShortcut(userId: Int) {
        val latest = recentSearchRepository.observeRecentSearches().blockingGet()
        if (latest.isPresent()) setShortcut(latest.get()) else ShortcutManagerCompat.removeDynamicShortcuts(application, listOf(RECENT_SEARCH_SHORTCUT_ID))
    }
}
