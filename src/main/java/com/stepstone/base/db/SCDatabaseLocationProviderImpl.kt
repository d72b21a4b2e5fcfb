package com.stepstone.base.db

import toothpick.InjectConstructor

/** The database lives in the app's default database folder under one fixed name. */
@InjectConstructor
class SCDatabaseLocationProviderImpl : DatabaseLocationProvider {
    override val databaseName: String = "jobs.db"
}
