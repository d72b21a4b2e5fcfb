package com.stepstone.base.api

/** The period a salary from the server is paid for; sent by name. */
enum class SalaryPeriodApi {
    HOURLY,
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY
}
