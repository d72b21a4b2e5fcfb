package app.repository

import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import app.models.LanguageSuggestion
import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2

interface LanguageSelectionRepository {

    fun getLanguages(): v_2<List<SCLanguageItemModel>>

    fun saveLanguage(languageItemModel: SCLanguageItemModel): b_2

    /**
     * Deletion takes an Int id, while save and update take the full language item model.
     */
    fun deleteLanguage(id: Int): b_2

    fun updateLanguage(languageItemModel: SCLanguageItemModel): b_2

    /**
     * Takes a LanguageSuggestion and returns autosuggestion models, a type separate from the saved
     * language items.
     */
    fun fetchLanguageAutosuggestions(paramsModel: LanguageSuggestion): v_2<List<SCLanguageAutosuggestionModel>>
}
