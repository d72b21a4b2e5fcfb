/*
 * Reactive survey contract: three Single methods fetch a result, details or status for a
 * SurveyRequest, and Completable methods submit with a language or clear the cache; every return
 * type is nullable.
 */
package app.survey.data

import io.reactivex.Completable
import io.reactivex.Single
import surveys.SurveyRequest
import surveys.SurveyResult
import surveydetails.SurveyDetails

interface SurveyRepository {
    fun fetchSurveyResult(surveyRequest: SurveyRequest): Single<SurveyResult?>?
    fun fetchSurveyDetails(surveyRequest: SurveyRequest): Single<SurveyDetails?>?
    fun fetchSurveyStatus(surveyRequest: SurveyRequest): Single<SurveyResult?>?
    fun submitSurvey(surveyRequest: SurveyRequest, language: String?): Completable?
    fun clearSurveyCache(): Completable?
}
