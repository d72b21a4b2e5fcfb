package jobboard

/**
 * The job boards the app serves, by the domain name their sites use.
 */
enum class JobBoard(private val domain: String) {
    NIJOBS("nijobs"),
    IRISHJOBS("irishjobs");

    fun domain(): String = domain
}
