package com.stepstone.base.db

import android.content.Intent
import com.j256.ormlite.dao.Dao
import com.stepstone.base.db.model.SCAbstractSearch
import java.io.Serializable

/**
 * The table the searches of this type are stored in: recent searches (keyed by their Int id) or
 * alerts (keyed by their alert id). The id is passed through as given.
 */
@Suppress("UNCHECKED_CAST")
fun SearchType.getDao(databaseHelper: SCDatabaseHelper): Dao<SCAbstractSearch, Any> = when (this) {
    SearchType.SEARCH -> databaseHelper.recentSearchDao
    SearchType.ALERT -> databaseHelper.alertDao
} as Dao<SCAbstractSearch, Any>

/** Puts the id of the stored search of this type under "searchId", where the alert screens read it. */
fun SearchType.addCriteriaToIntent(intent: Intent, criteriaId: Any?) {
    intent.putExtra("searchId", criteriaId as? Serializable)
}
