package com.stepstone.feature.resultlist.domain

/** A result-list reload was asked for without search criteria. */
class NoSearchCriteria : IllegalArgumentException("Search criteria cannot be null")
