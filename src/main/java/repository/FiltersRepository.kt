package repository

import io.reactivex.Completable

/** The search filters kept on the device. */
interface FiltersRepository {

    /** Fetches the filters anew and stores them; completes once they are stored. */
    fun refreshFilters(): Completable
}
