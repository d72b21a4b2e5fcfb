/*
 * Builds an explicit intent for the basic profile info update screen from the caller's context; it
 * holds no state.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.presentation.applynow.profile.update.basic.view.SCBaseUpdateBasicProfileInfoActivity
import navigation.ProfileUpdateIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCProfileUpdateIntentFactoryImpl : ProfileUpdateIntentFactory {
    override fun create(context: Context): Intent {
        return Intent(context, SCBaseUpdateBasicProfileInfoActivity::class.java)
    }
}
