package az

/** Names the tracking profile the profile screens report their events under. */
abstract class ProfileSupportedTrackersProvider {

    abstract fun getTrackingProfile(): String
}
