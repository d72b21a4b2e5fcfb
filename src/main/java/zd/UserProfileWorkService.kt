package zd

/** Brings the locally kept user profile in line with the server's, in the background. */
interface UserProfileWorkService {

    /** [userJourneyPoint] says where in the app the sync was asked for (for failure reports). */
    fun synchroniseProfile(userJourneyPoint: String)
}
