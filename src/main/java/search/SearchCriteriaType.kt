/*
 * Lists the two kinds of search criteria, sectors and locations. Each constant carries the
 * resource ids for its form component, a view tag string, and its matching database and API type
 * values. Each constant also overrides setCriteria and getCriteria to route reads and writes to
 * its own collection on a SearchCriteriaModel. Callers can therefore handle either kind through
 * one type instead of branching on it.
 */
package search

import app.drawable2.ButtonPropertiesApplier
import app.drawable2.ResourceIds
import app.models.SearchCriteriaModel
import com.stepstone.base.api.SearchCriteriaApiType
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.SearchCriteriaMapper

/**
 * Enum class of SearchCriteria types. Used to distinguish more precise search criteria between set in the app forms.
 * Also mapping to db type enum to reduce complexity of code using or accessing search criteria.
 */
enum class SearchCriteriaType(val criteriaComponentHintResourceId: Int,
                              val criteriaComponentDialogTitleResourceId: Int,
                              val criteriaComponentAllCriteriaLabel: Int,
                              val criteriaComponentMultipleChoiceDialogEnabled: Int,
                              val viewTag: String,
                              val dbType: CriteriaType,
                              val apiType: SearchCriteriaApiType) {

    /**
     * Writes go through replaceSectors, and reads return sectorCriteria. The constructor arguments
     * are positional, so their order must follow the enum's constructor parameters.
     */
    SECTORS(
            ResourceIds.sc_lbl_form_sector_type,
            ResourceIds.sc_lbl_form_choose_sector_type,
            ResourceIds.search_form_all_sectors_label,
            ButtonPropertiesApplier.sc_settings_categories_component_with_multiple_choice,
            "sectors",
            CriteriaType.SECTORS,
            SearchCriteriaApiType.SECTORS
    ) {
        override fun setCriteria(search: SearchCriteriaModel, searchCriteria: List<SearchCriteriaMapper>) {
            search.replaceSectors(searchCriteria)
        }

        override fun getCriteria(search: SearchCriteriaModel): Collection<SearchCriteriaMapper> {
            return search.sectorCriteria
        }
    },
    /**
     * Writes go through replaceLocations, and reads return locationCriteria. The view tag
     * "locations" and the CriteriaType and API values pair with this constant in the same way as
     * for sectors.
     */
    LOCATIONS(
            ResourceIds.search_form_where_label,
            ResourceIds.search_form_choose_location_label,
            ResourceIds.search_form_all_locations_label,
            ButtonPropertiesApplier.sc_settings_locations_component_with_multiple_choice,
            "locations",
            CriteriaType.LOCATIONS,
            SearchCriteriaApiType.LOCATIONS
    ) {
        override fun setCriteria(search: SearchCriteriaModel, searchCriteria: List<SearchCriteriaMapper>) {
            search.replaceLocations(searchCriteria)
        }

        override fun getCriteria(search: SearchCriteriaModel): Collection<SearchCriteriaMapper> {
            return search.locationCriteria
        }
    };

    /**
     * Passes the whole list to the model's replace method for this constant's kind, so only that
     * kind of criteria on the model is affected.
     */
    abstract fun setCriteria(search: SearchCriteriaModel, searchCriteria: List<SearchCriteriaMapper>)

    /**
     * Returns the model's sectorCriteria or locationCriteria collection, depending on the
     * constant.
     */
    abstract fun getCriteria(search: SearchCriteriaModel): Collection<SearchCriteriaMapper>
}
