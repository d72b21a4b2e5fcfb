/*
 * Database task that loads the CriterionItem list for one criteria type. It filters by the
 * notification id and region held in PreferencesStore. preferencesRepository is set by the
 * matching member injector, which must run before loadFromDatabase.
 */
package com.stepstone.base.screen.search.fragment.db;

import com.stepstone.base.db.model.CriteriaType;
import com.stepstone.base.db.model.CriterionItem;
import com.stepstone.base.util.task.background.SCDatabaseTask;
import com.stepstone.base.util.task.background.TaskCallback;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import app.repository.PreferencesStore;

/**
 * Task used to load criteria matching current device language
 */
public class SCLoadCriteriaFromDatabaseForCurrentLocalesTask extends SCDatabaseTask<List<CriterionItem>> {

    @Inject PreferencesStore preferencesRepository;

    private CriteriaType searchQuery;

    //region ----------------------  CONSTRUCTOR  ---------------------
    public SCLoadCriteriaFromDatabaseForCurrentLocalesTask(CriteriaType searchQuery, TaskCallback<List<CriterionItem>> taskCallback) {
        super(taskCallback);
        this.searchQuery = searchQuery;
    }
    //endregion

    @Override
    public List<CriterionItem> loadFromDatabase() throws SQLException {
        // Both preference values are read at load time, not at construction, so a region change
        // made in between is used.
        return databaseHelper.getCriteriaDao().getCriteria(preferencesRepository.getNotificationId(), preferencesRepository.getRegion(), searchQuery);
    }

}
