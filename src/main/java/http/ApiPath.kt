package http

/** The path, relative to the API's base url, that a request method posts to. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiPath(val value: String)
