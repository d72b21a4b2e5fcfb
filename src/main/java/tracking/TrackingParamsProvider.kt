package tracking

/** Values the serialized tracking events carry besides the listing id. */
interface TrackingParamsProvider {

    /** A fresh id for one serialized event, so the same event is never counted twice. */
    fun getEventParameter(): String
}
