package com.stepstone.base.db

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager

/** Runs [block] in one transaction on [dao]'s database: all its writes commit together or none. */
fun <T> executeInTransaction(dao: Dao<*, *>, block: () -> T): T =
    TransactionManager.callInTransaction(dao.connectionSource) { block() }
