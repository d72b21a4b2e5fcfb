package connector

import android.content.Context
import com.stepstone.base.service.SCFiltersService
import com.stepstone.base.service.SCServiceConnector

/** One binding of [SCFiltersService]: connect hands its binder over, disconnect ends it. */
class FiltersServiceConnector(context: Context) :
    SCServiceConnector<SCFiltersService.FiltersBinder>(context, SCFiltersService::class.java)
