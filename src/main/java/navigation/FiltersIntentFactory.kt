/*
 * Builds intents for the filters screen from the selected values per criteria tag and an optional
 * counter API. One variant also takes the current location, which may be null.
 */
package navigation

import android.content.Intent
import com.stepstone.base.api.CounterApi
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import java.util.ArrayList
import java.util.HashMap

interface FiltersIntentFactory {
    fun createFiltersIntentWithLocation(currentLocation: String?, selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>?, counterApi: CounterApi?): Intent
    fun createFiltersIntent(selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>?, counterApi: CounterApi?): Intent
}
