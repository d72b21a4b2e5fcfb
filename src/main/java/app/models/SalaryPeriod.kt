/*
 * Pay periods a salary can be quoted in, from hourly to yearly.
 */
package app.models

enum class SalaryPeriod {

    HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
}
