package com.stepstone.base.api

/** Whether the server's salary is the one the employer gave or an estimate; sent by name. */
enum class SalaryTypeApi {
    EXACT,
    PREDICTED
}
