package tracking

/** Page views of the first-visit onboarding screens, one per screen. */
interface FirstVisitPageViewTrackingRepository {

    fun trackWelcome()

    fun trackRegistration()

    fun trackWhat()

    fun trackWhere()

    fun trackWhatSummary()

    fun trackWhereSummary()

    fun trackJobAlerts()
}
