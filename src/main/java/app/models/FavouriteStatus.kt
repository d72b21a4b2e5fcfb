package app.models

/** Where a saved job stands against the server: not saved, being saved, or saved on the server. */
enum class FavouriteStatus {
    DEFAULT,
    CREATING,
    SYNCED
}
