package app.storage

import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource

/** Base of the app's ORMLite DAOs: one table of [T] rows keyed by [ID], on the app's database. */
open class BaseDao<T, ID>(connectionSource: ConnectionSource, dataClass: Class<T>) :
    BaseDaoImpl<T, ID>(connectionSource, dataClass)
