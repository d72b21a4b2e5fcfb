package com.stepstone.installed.di

import android.app.Application
import com.stepstone.base.SCBaseApplicationModule

/**
 * The application module of the installed app: SCBaseApplicationModule's bindings as they stand.
 */
class SCInstalledApplicationModule(application: Application) : SCBaseApplicationModule(application)
