package mapping

import com.stepstone.base.db.model.AlertFrequency

/** The frequency as the alert API takes it (the constant's name); no frequency is sent as null. */
fun AlertFrequency?.toApiFrequency(): String? = this?.name
