package app.contracts

import com.stepstone.base.db.model.RecentSearch

/**
 * Keeps the launcher shortcut of the user's most recent search up to date.
 */
interface AppShortcutService {

    /**
     * Points the recent-search shortcut at [recentSearch].
     */
    fun setShortcut(recentSearch: RecentSearch)

    /**
     * Rebuilds the recent-search shortcut for the user with [userId].
     */
    fun updateShortcut(userId: Int)
}
