package com.stepstone.feature.salaryplanner.data.network.interceptor

import java.util.Locale
import toothpick.InjectConstructor

/** The language the salary planner's answer lists are asked in: the language the app is shown in. */
@InjectConstructor
class SCAnswersLanguageProvider {

    val language: String
        get() = Locale.getDefault().language
}
