package radius

/** A control that shows one of the configured radius values, by its index. */
interface RadiusView {

    fun setRadius(radiusIndex: Int)
}
