package app.storage

import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.table.TableUtils
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem

/** The criteria (locations, sectors, filters) kept per country and language. The table is made on first use. */
class CriterionDao(databaseHelper: SCDatabaseHelper) :
    BaseDao<CriterionItem, Int>(databaseHelper.connectionSource, CriterionItem::class.java) {

    init {
        TableUtils.createTableIfNotExists(connectionSource, CriterionItem::class.java)
    }

    fun getCriteria(countryCode: String, languageCode: String, type: CriteriaType): List<CriterionItem?> =
        queryBuilder().where()
            .eq("country_code", SelectArg(countryCode)).and()
            .eq("language_code", SelectArg(languageCode)).and()
            .eq("type", type)
            .query()
}
