/*
 * Toothpick module that makes any request for SearchResultsDataRepository resolve to
 * SearchResultsDataProxyRepository.
 */
package com.stepstone.feature.resultlist.di

import app.resultlist.SearchResultsDataRepository
import com.stepstone.feature.resultlist.data.SearchResultsDataProxyRepository
import toothpick.config.Module

class ResultListActivityModule : Module() {

  init {
    bind(SearchResultsDataRepository::class.java)
        .to(SearchResultsDataProxyRepository::class.java)
  }

}
