package com.stepstone.feature.apply.presentation.bottomsheet.navigator

import android.content.Context
import android.content.Intent
import app.models.UserInfo
import factory.ProfileScreenIntentFactory
import navigation.HomeIntentFactory
import navigation.ProfileUpdateIntentFactory
import toothpick.InjectConstructor
import toothpick.Lazy

/**
 * The apply flow's way to the profile: the home screen's profile tab, or the basic profile edit
 * screen when the user's data is incomplete (the edit screen loads the user's data itself).
 */
@InjectConstructor
class SCApplyProfileScreenIntentFactoryImpl(
    private val homeIntentFactory: HomeIntentFactory,
    private val profileUpdateIntentFactory: Lazy<ProfileUpdateIntentFactory>
) : ProfileScreenIntentFactory {

    override fun create(context: Context): Intent = homeIntentFactory.createProfileScreenIntent(context)

    override fun create(context: Context, userInfo: UserInfo): Intent = profileUpdateIntentFactory.get().create(context)
}
