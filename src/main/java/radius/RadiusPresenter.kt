package radius

import app.models.SearchCriteriaModel

/**
 * Turns the index a radius control shows into the radius value of the config, and back. Index 0
 * is the first configured radius, [getLastIndex] the last one.
 */
interface RadiusPresenter {

    /** Stores the radius at [selectedIndex] in the criteria (-1 when they have no location). */
    fun applyRadiusToCriteria(criteria: SearchCriteriaModel, selectedIndex: Int)

    /** Moves the view to the index of the criteria's radius. */
    fun updateRadiusView(searchCriteria: SearchCriteriaModel)

    fun getLastIndex(): Int

    fun getRadiusValue(position: Int): Int

    fun getDefaultIndex(): Int
}
