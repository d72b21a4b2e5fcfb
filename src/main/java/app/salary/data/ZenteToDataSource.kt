package app.salary.data

import app.salary.dto.Industry
import app.salary.dto.JobTitle
import app.salary.dto.Location
import app.salary.dto.SalaryRange
import app.salary.dto.UserSalary
import app.salary.model.SCFilter
import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2

/**
 * Each lookup takes the typed text. Salary ranges are filtered by type and region.
 */
interface ZenteToDataSource {
    val userSalary: v_2<UserSalary>
    val salaryCache: b_2
    fun storeUserSalary(userSalary: UserSalary): b_2
    fun getIndustries(input: String): v_2<List<Industry>>
    fun getLocations(input: String): v_2<List<Location>>
    fun getJobTitles(input: String): v_2<List<JobTitle>>
    fun getSalaryRanges(
        type: SCFilter,
        region: SCFilter
    ): v_2<List<SalaryRange>>
}
