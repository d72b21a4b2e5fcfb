/*
 * Abstracts something that launches activities for a result and names its search database, with a
 * screen type defaulting to NONE and no context data.
 */
package com.stepstone.base.util

import android.content.Intent
import android.os.Bundle
import app.analytics.CallToActionSource
import com.stepstone.base.db.SearchType

interface ActivityHost {

    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle)

    val database: SearchType

    val screenType: CallToActionSource
        get() = CallToActionSource.NONE

    val contextData: Any?
        get() = null

}
