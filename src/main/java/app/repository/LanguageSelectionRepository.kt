/*
 * Declares language item storage plus autosuggestions. Reads return Singles of lists, writes
 * return Completables, and deletion takes only the Int id.
 */
package app.repository

import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import app.models.LanguageSuggestion
import io.reactivex.Completable
import io.reactivex.Single

interface LanguageSelectionRepository {

    fun getLanguages(): Single<List<SCLanguageItemModel>>

    fun saveLanguage(languageItemModel: SCLanguageItemModel): Completable

    fun deleteLanguage(id: Int): Completable

    fun updateLanguage(languageItemModel: SCLanguageItemModel): Completable

    /**
     * Suggestions come back as SCLanguageAutosuggestionModel, a different type from the stored
     * SCLanguageItemModel.
     */
    fun fetchLanguageAutosuggestions(paramsModel: LanguageSuggestion): Single<List<SCLanguageAutosuggestionModel>>
}
