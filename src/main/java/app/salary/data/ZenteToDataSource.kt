/*
 * Reactive contract for salary data: reading and storing the user's salary, a cache operation,
 * industry, location and job title lookups driven by text input, and salary ranges filtered by
 * type and region.
 */
package app.salary.data

import app.salary.dto.Industry
import app.salary.dto.JobTitle
import app.salary.dto.Location
import app.salary.dto.SalaryRange
import app.salary.dto.UserSalary
import app.salary.model.SCFilter
import io.reactivex.Completable
import io.reactivex.Single

interface ZenteToDataSource {
    val userSalary: Single<UserSalary>
    val salaryCache: Completable
    fun storeUserSalary(userSalary: UserSalary): Completable
    fun getIndustries(input: String): Single<List<Industry>>
    fun getLocations(input: String): Single<List<Location>>
    fun getJobTitles(input: String): Single<List<JobTitle>>
    fun getSalaryRanges(
        type: SCFilter,
        region: SCFilter
    ): Single<List<SalaryRange>>
}
