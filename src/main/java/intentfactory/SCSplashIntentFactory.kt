package intentfactory

import android.content.Context
import android.content.Intent
import com.stepstone.feature.splash.presentation.view.SCSplashActivity
import toothpick.InjectConstructor

/** Intents that start the app anew from its splash screen. */
@InjectConstructor
class SCSplashIntentFactory {

    fun create(context: Context): Intent = Intent(context, SCSplashActivity::class.java)
}
