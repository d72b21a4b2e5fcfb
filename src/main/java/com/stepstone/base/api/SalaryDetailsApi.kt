package com.stepstone.base.api

/** A listing's salary range as the server sends it; any part may be missing. */
class SalaryDetailsApi(
    var min: Double? = null,
    var max: Double? = null,
    var currency: String? = null,
    var period: SalaryPeriodApi? = null,
    var type: SalaryTypeApi? = null
)
