package com.stepstone.feature.login.presentation.authentication;

import com.stepstone.base.common.activity.SCActivity;

/**
 * Base of AuthenticationActivity in place of Hilt's generated one: the screen's members come from
 * its Toothpick activity scope, which SCActivity opens and injects in onCreate (the delegates
 * declared with {@code by inject()} included) and closes in onDestroy.
 */
public abstract class Hilt_AuthenticationActivity extends SCActivity {
}
