/*
 * Exposes a user's languages as RxJava sources. On subscription, each one builds a request through
 * the request factory, runs it synchronously on the network request manager, and passes any
 * payload to the user mapper. Reads pull a language list out of the response body and map it to
 * domain models. Writes ignore the response and complete once execute returns. Nothing is shared
 * between calls apart from the injected collaborators, and the subscriber decides which thread the
 * request runs on.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.api.LanguageApi
import com.stepstone.base.api.Language as LanguageAutosuggestionApi
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import app.models.LanguageSuggestion
import app.repository.LanguageSelectionRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository responsible for managing user languages.
 */
@Singleton
class UserLanguagesRepositoryImpl @Inject constructor(
    private val networkRequestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val userMapper: SCUserMapper
) : LanguageSelectionRepository {

    /**
     * Nothing is sent until subscription; the keyword and excludedIds taken from paramsModel make
     * up the request. The loaded list may be null, and it reaches mapLanguageAutosuggestions
     * unchanged.
     */
    override fun fetchLanguageAutosuggestions(paramsModel: LanguageSuggestion): Single<List<SCLanguageAutosuggestionModel>> =
        Single.fromCallable { loadLanguageAutosuggestions(paramsModel) }
            .map { mapLanguageAutosuggestions(it) }

    /**
     * Each subscription sends a new request, so subscribing twice fetches twice.
     */
    override fun getLanguages(): Single<List<SCLanguageItemModel>> =
        Single.fromCallable { loadLanguages() }
            .map { mapLanguages(it) }

    /**
     * Completes when execute returns; an exception thrown by the factory or the manager becomes
     * the Completable's error.
     */
    override fun saveLanguage(languageItemModel: SCLanguageItemModel): Completable =
        Completable.fromAction { languageCreateRequest(languageItemModel) }

    override fun deleteLanguage(id: Int): Completable =
        Completable.fromAction { languageDeleteRequest(id) }

    override fun updateLanguage(languageItemModel: SCLanguageItemModel): Completable =
        Completable.fromAction { languageUpdateRequest(languageItemModel) }

    /**
     * A missing body or profile yields an empty list, so mapLanguages never receives null from
     * here.
     */
    private fun loadLanguages(): List<LanguageApi> {
        val request = requestFactory.createEmptyRequest()
        return networkRequestManager.execute(request).body?.profile?.languages ?: emptyList()
    }

    /**
     * Unlike loadLanguages, this has no empty fallback; it returns null when the body is absent.
     */
    private fun loadLanguageAutosuggestions(paramsModel: LanguageSuggestion): List<LanguageAutosuggestionApi>? {
        val request = requestFactory.createKeywordRequest(paramsModel.keyword, paramsModel.excludedIds)
        return networkRequestManager.execute(request).body?.languages
    }

    private fun languageUpdateRequest(languageItemModel: SCLanguageItemModel) {
        networkRequestManager.execute(requestFactory.createLanguageRequest(languageItemModel))
    }

    private fun languageCreateRequest(languageItemModel: SCLanguageItemModel) {
        networkRequestManager.execute(requestFactory.createLanguageUpdateRequest(languageItemModel))
    }

    private fun languageDeleteRequest(id: Int) {
        networkRequestManager.execute(requestFactory.createIdCountRequest(id))
    }

    /**
     * orEmpty turns a null mapper result into an empty list, so subscribers always get a list.
     */
    private fun mapLanguages(languagesApi: List<LanguageApi>): List<SCLanguageItemModel> {
        return userMapper.mapLanguages(languagesApi).orEmpty()
    }

    /**
     * Whether the incoming list is null or the mapper returns null, orEmpty leaves an empty list.
     */
    private fun mapLanguageAutosuggestions(languagesAutosuggestionApi: List<LanguageAutosuggestionApi>?): List<SCLanguageAutosuggestionModel> {
        return userMapper.mapLanguageAutosuggestions(languagesAutosuggestionApi).orEmpty()
    }

}
