package com.stepstone.base.db

/** Names the file of the app's local database. */
interface DatabaseLocationProvider {
    val databaseName: String
}
