package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Recommendations could not be fetched: the kind of error and which recommender failed. */
class SCErrorEvent(application: Application, errorType: String, recommenderType: String) :
    AnalyticsEvent(application, "Recommendations error", mapOf("errorType" to errorType, "recommenderType" to recommenderType))
