/*
 * Answers the salary planner's look-ups from a single listing search kept in memory. salaryCache
 * runs the search and keeps its offers, and every look-up goes through cached(), which reuses
 * those offers or runs the search first and then filters them by the user's input. The user's
 * answers are held only in a field that userSalary reads and storeUserSalary replaces.
 */
package com.stepstone.feature.salaryplanner.data

import app.models.JobOffer
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.repository.ListingSearchRepository
import app.salary.data.ZenteToDataSource
import app.salary.dto.Industry
import app.salary.dto.JobTitle
import app.salary.dto.Location
import app.salary.dto.SalaryRange
import app.salary.dto.UserSalary
import app.salary.model.SCFilter
import io.reactivex.Completable
import io.reactivex.Single
import toothpick.InjectConstructor

/**
 * The salary planner's data: the job titles, industries, places and pay of the listings the
 * backend offers, fetched once into [salaryCache], and the user's last answers.
 */
@InjectConstructor
class SCZenteToDataSourceImpl(
    private val listingSearchRepository: ListingSearchRepository
) : ZenteToDataSource {

    /**
     * Null until a search succeeds, so until then every cached() call runs its own search.
     */
    @Volatile
    private var offers: List<JobOffer>? = null

    @Volatile
    private var storedUserSalary = UserSalary()

    /**
     * fromCallable reads the field at subscription time, so a subscriber gets the answers stored
     * by then, not those from when the Single was built.
     */
    override val userSalary: Single<UserSalary>
        get() = Single.fromCallable { storedUserSalary }

    /**
     * Each subscription runs a new search, page 0 with empty criteria, and replaces offers with
     * the main, regional extended and recommended offers joined in that order.
     */
    override val salaryCache: Completable
        get() = listingSearchRepository.searchListings(
            SearchParamsModel(SearchCriteriaModel(), 0, SORT_KEY, SORT_ORDER, shouldRequestOffersFromMainSectionOnly = false)
        ).doOnSuccess { offers = it.mainOffers + it.regionalExtendedOffers + it.recommendedOffers }.ignoreElement()

    /**
     * Deferred: nothing is stored until the Completable is subscribed.
     */
    override fun storeUserSalary(userSalary: UserSalary): Completable = Completable.fromAction { storedUserSalary = userSalary }

    /**
     * Listings without a sector are dropped before matching.
     */
    override fun getIndustries(input: String): Single<List<Industry>> =
        cached().map { all -> all.mapNotNull { it.sector }.matching(input).map(::Industry) }

    override fun getLocations(input: String): Single<List<Location>> =
        cached().map { all -> all.map { it.location }.matching(input).map(::Location) }

    override fun getJobTitles(input: String): Single<List<JobTitle>> =
        cached().map { all -> all.map { it.title }.matching(input).map(::JobTitle) }

    /**
     * A listing counts only if its title and location equal the filters, ignoring case. From
     * "60000-75000 EUR" the first match gives min 60000, max 75000 and currency "EUR". A listing
     * whose pay does not match is skipped, and a digit run beyond Int range makes toInt throw and
     * fail the Single.
     */
    override fun getSalaryRanges(type: SCFilter, region: SCFilter): Single<List<SalaryRange>> =
        cached().map { all ->
            all.filter { it.title.equals(type.value, true) && it.location.equals(region.value, true) }
                .mapNotNull { offer ->
                    SALARY.find(offer.salary)?.destructured?.let { (min, max, currency) ->
                        SalaryRange(offer.title, offer.sector, offer.location, min.toInt(), max.toInt(), currency)
                    }
                }
        }

    private fun cached(): Single<List<JobOffer>> =
        offers?.let { Single.just(it) } ?: salaryCache.andThen(Single.fromCallable { offers.orEmpty() })

    /**
     * The input is trimmed and compared ignoring case, so " dev " finds "Android Developer". Blank
     * input matches every non-blank value. Repeats are removed and the result is sorted.
     */
    private fun List<String>.matching(input: String): List<String> =
        filter { it.isNotBlank() && it.contains(input.trim(), ignoreCase = true) }.distinct().sorted()

    private companion object {
        const val SORT_KEY = "date"
        const val SORT_ORDER = "desc"

        /** A listing's pay as the backend writes it, e.g. "60000-75000 EUR". */
        val SALARY = Regex("""(\d+)\s*-\s*(\d+)\s*(\S*)""")
    }
}
