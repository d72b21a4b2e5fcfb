package com.stepstone.base.app

/** Names that depend on which app (brand) this build is. */
interface ApplicationApkRelatedNamingProvider {

    fun getApplicationName(): String

    /** The title of the app's notification channel. */
    fun getChannelName(): String

    fun getPackageName(): String

    fun getFileProviderAuthority(): String
}
