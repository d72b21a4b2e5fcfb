package app.search.form

/** A screen that reports itself to analytics under a name of its own; by default its class name. */
interface ScreenTrackable {

    fun getScreenName(): String = javaClass.simpleName
}
