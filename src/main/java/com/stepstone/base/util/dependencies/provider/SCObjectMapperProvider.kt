package com.stepstone.base.util.dependencies.provider

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject
import javax.inject.Provider

/** The JSON mapper of the app: fields the app does not know in a response are skipped, not failed on. */
class SCObjectMapperProvider @Inject constructor() : Provider<ObjectMapper> {

    override fun get(): ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
}
