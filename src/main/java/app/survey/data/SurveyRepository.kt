package app.survey.data

import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2
import surveys.SurveyRequest
import surveys.SurveyResult
import surveydetails.SurveyDetails

interface SurveyRepository {
    /**
     * submitSurvey is the only method that takes a language. Every return is nullable.
     */
    fun fetchSurveyResult(surveyRequest: SurveyRequest): v_2<SurveyResult?>?
    fun fetchSurveyDetails(surveyRequest: SurveyRequest): v_2<SurveyDetails?>?
    fun fetchSurveyStatus(surveyRequest: SurveyRequest): v_2<SurveyResult?>?
    fun submitSurvey(surveyRequest: SurveyRequest, language: String?): b_2?
    fun clearSurveyCache(): b_2?
}
