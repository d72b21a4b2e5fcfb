/*
 * Receives deep link intents and passes each one on to BottomNavigationActivity. The intent's
 * target class is rewritten, the view model is given the intent, and that same intent object is
 * started. This happens for the launching intent in onCreate and for any later non-null intent in
 * onNewIntent. Activity results are only logged, together with a dump of the returned intent.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.extension.dumpIntent
import injection.ScopedInjector
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import res.R
import app.logging.Logger

class SCBottomNavigationDeepLinkResolverActivity : SCActivity() {
    private val viewModel: BottomNavigationDeepLinkResolverViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(BottomNavigationDeepLinkResolverViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sc_activity_bottomnavigation_deeplink_resolver)

        routeIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("Detaching view")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.log("onActivityResult -> requestCode: $requestCode, resultCode: $resultCode")
        dumpIntent(data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.also {
            routeIntent(it)
        }
    }

    private fun routeIntent(intent: Intent) {
        // Only the component is replaced, so the intent's action, data and extras reach the bottom
        // navigation screen unchanged.
        intent.setClass(this, BottomNavigationActivity::class.java)

        // The view model sees the intent after retargeting and before it is started.
        viewModel.onDeepLinkIntent(intent)

        startActivity(intent)
    }
}
