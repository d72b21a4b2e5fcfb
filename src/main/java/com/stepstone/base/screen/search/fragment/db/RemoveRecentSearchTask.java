/*
 * Database task that removes one recent search through the recent-search DAO. It returns the list
 * that removeRecentSearch yields as the task's result. The callback is passed on to the
 * SCDatabaseTask base.
 */
package com.stepstone.base.screen.search.fragment.db;

import com.stepstone.base.db.model.RecentSearch;
import com.stepstone.base.util.task.background.SCDatabaseTask;
import com.stepstone.base.util.task.background.TaskCallback;

import java.sql.SQLException;
import java.util.List;

public class RemoveRecentSearchTask extends SCDatabaseTask<List<RecentSearch>> {
    private final RecentSearch recentSearch;

    public RemoveRecentSearchTask(RecentSearch recentSearch, TaskCallback<List<RecentSearch>> callback) {
        super(callback);
        this.recentSearch = recentSearch;
    }

    @Override
    public List<RecentSearch> loadFromDatabase() throws SQLException {
        // databaseHelper comes from SCDatabaseTask; a SQLException from the DAO propagates to the
        // caller.
        return databaseHelper.getRecentSearchDao().removeRecentSearch(recentSearch);
    }
}
