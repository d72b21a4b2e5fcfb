/*
 * Builds the app's network request objects from injected locale and host components plus the
 * caller's arguments. Most public create methods call one of four private helpers, which wrap a
 * locale source and a host source in a new RequestComponentsHolder, and then pass that holder with
 * the arguments into one request class constructor. Search requests go through
 * createSearchRequestByVersion, which picks the request class from a config flag at call time. The
 * current search locale with the default host is the common pairing; alert lookup, alert status,
 * alert update, push registration and Pns requests use the Pns host, and email login, type and
 * filter requests use the UI locale. createUrlRequest, createTaggedRequest, createJsonRequest,
 * createBodyRequest and createBinaryRequest take no holder and only forward their arguments, and
 * since every field is a read-only injected dependency, calls need no particular order.
 */
package com.stepstone.base.network.factory

import android.app.Application
import android.net.Uri
import com.stepstone.base.network.request.answers.AnswerWithBoolean
import com.stepstone.base.network.request.answers.AnswerWithId
import com.stepstone.base.network.request.answers.AnswerWithText
import com.android.volley.Request
import com.android.volley.Response
import com.stepstone.base.api.ActiveEmailAlertApi
import com.stepstone.base.api.UserAttachmentApi as Attachment
import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.api.CounterApi
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.api.SearchApi
import com.stepstone.base.api.TypeApi
import app.models.SCFavouriteModel as FavouriteModel
import com.stepstone.base.db.model.FavouriteRecord
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.generic.GenericRequest
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.manager.RequestListener
import com.stepstone.base.network.request.ActiveEmailAlertCreateRequest
import com.stepstone.base.network.request.AlertCreateRequest
import com.stepstone.base.network.request.SCListingRequest
import com.stepstone.base.network.request.SCRefreshOAuthTokensRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.BinaryRequest
import com.stepstone.base.util.BodyRequest
import com.stepstone.base.util.JsonRequest
import com.stepstone.base.util.ListingApiModel
import com.stepstone.base.util.ResponseListener
import com.stepstone.base.util.SCSessionUtil
import components.RequestComponentsHolder
import locale.CountryLanguageModel
import app.logging.Logger
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import org.json.JSONObject
import app.repository.AppConfig
import app.repository.PreferencesStore
import request.AccountRequest
import request.AlertByIdRequest
import request.AlertStatusRequest
import request.AlertUpdateRequest
import request.DeleteJobAlertRequest
import request.ApplyToListingRequest
import request.BaseRequest
import request.CreateWorkExperienceRequest
import request.CreateWorkPreferencesLocationRequest
import request.CredentialsLoginRequest
import request.CriteriaCountRequest
import request.EducationRequest
import request.EducationUpdateRequest
import request.EmptyRequest
import request.EntityRequest
import request.FavouriteItemRequest
import request.FavouriteRequest
import request.FavouritesRequest
import request.FileUploadRequest
import request.FiltersRequest
import request.FollowRequest
import request.InputRequest
import request.InstallationCreateOrUpdateRequest
import request.ItemDeleteRequest
import request.ItemIdCountRequest
import request.ItemLookupRequest
import request.ItemRequest
import request.JobAgentsRequest
import request.JobTitleRequest
import request.JobTitleSkillsRequest
import request.LanguageRequest
import request.LanguageUpdateRequest
import request.LanguagesRequest
import request.LegacySearchRequest
import request.LoginRequest
import request.NoArgRequest
import request.OffersSearchRequest
import request.PnsRequest
import request.RecommendationsRequest
import request.RecordRequest
import request.RegistrationRequest
import request.ScreeningAnswersRequest
import request.ScreeningQuestionsRequest
import request.SaveJobRequest
import request.SecretHashRequest
import request.ServerIdLookupRequest
import request.ServerIdRequest
import request.ServerRequest
import request.SimilarListingsRequest
import request.SimpleRequest
import request.SkillIdRequest
import request.SkillNameRequest
import request.SkillsRequest
import request.SocialLoginRequest
import request.TypeRequest
import request.UpdateUserProfileRequest
import request.UserInfoModel
import request.UserProfileRequest
import request.UserStatusRequest
import request.WorkExperienceUpdateRequest
import request.WorkPreferencesRequest
import app.drawable2.ResourceIds
import kotlin.Unit
import session.SessionException
import upload.ProgressListener
import wrapper.TaggedRequest
import wrapper.UrlRequest
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCRequestFactory @Inject constructor(
    private val application: Application,
    private val preferencesRepository: PreferencesStore,
    private val configRepository: AppConfig,
    private val sessionUtil: SCSessionUtil,
    private val defaultHostRequestComponent: SCDefaultHostRequestComponent,
    private val pnsHostRequestComponent: SCPnsHostRequestComponent,
    private val currentLocaleRequestComponent: SCCurrentSearchLocaleRequestComponent,
    private val currentUiLocaleRequestComponent: SCCurrentUiLocaleRequestComponent,
    private val searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider,
) {

    /**
     * Picks the request class from the isFacetedSearchEnabled config flag, which is read on every
     * call. When the flag is true it builds OffersSearchRequest, otherwise LegacySearchRequest.
     * Both receive identical arguments and the same parameter provider, so callers only see the
     * SCBaseSearchRequest type.
     */
    private fun createSearchRequestByVersion(
        requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ): SCBaseSearchRequest =
        if (configRepository.isFacetedSearchEnabled()) {
            createOffersSearchRequest(
                requestComponentsHolder,
                searchApi,
                offset,
                sortKey,
                sortOrder,
                shouldRequestOffersFromMainSectionOnly
            )
        } else {
            createLegacySearchRequest(
                requestComponentsHolder,
                searchApi,
                offset,
                sortKey,
                sortOrder,
                shouldRequestOffersFromMainSectionOnly
            )
        }

    /**
     * Adds the shared searchCriteriaParameterProvider between the holder and the caller's
     * arguments. Being private, it is reached only through createSearchRequestByVersion when the
     * faceted-search flag is true.
     */
    private fun createOffersSearchRequest(
        requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ) = OffersSearchRequest(
        requestComponentsHolder,
        searchCriteriaParameterProvider,
        searchApi,
        offset,
        sortKey,
        sortOrder,
        shouldRequestOffersFromMainSectionOnly
    )

    /**
     * Takes the same argument order and provider as createOffersSearchRequest. It is chosen only
     * when the faceted-search flag is false.
     */
    private fun createLegacySearchRequest(
        requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ) = LegacySearchRequest(
        requestComponentsHolder,
        searchCriteriaParameterProvider,
        searchApi,
        offset,
        sortKey,
        sortOrder,
        shouldRequestOffersFromMainSectionOnly
    )

    /**
     * Pairs the current search locale with the default host, the pairing most builders below use.
     * A new holder is made on each call, while the two components are the same injected instances
     * every time.
     */
    private fun defaultLocaleHostPair() =
        RequestComponentsHolder(currentLocaleRequestComponent, defaultHostRequestComponent)

    /**
     * Keeps the search locale but swaps in the Pns host component. It serves push registration,
     * alert lookup, alert status and the plain Pns request.
     */
    private fun localePnsHostPair() =
        RequestComponentsHolder(currentLocaleRequestComponent, pnsHostRequestComponent)

    /**
     * Takes its locale from the UI locale component rather than the search locale component, still
     * with the default host. It is used for email login, type lookup and filter requests.
     */
    private fun uiLocaleDefaultHostPair() =
        RequestComponentsHolder(currentUiLocaleRequestComponent, defaultHostRequestComponent)

    /**
     * Puts a CountryLanguageModel built from the given codes in the locale slot, so a request can
     * target a country and language other than the current search locale. Only
     * createAlertUpdateRequest uses it.
     */
    private fun countryLanguagePnsHostPair(
        countryCode: String,
        languageCode: String
    ) = RequestComponentsHolder(CountryLanguageModel(countryCode, languageCode), pnsHostRequestComponent)

    /**
     * Reads the stored country from preferences and the app-name string resource on every call, so
     * a changed country setting shows up in the next registration request without rebuilding the
     * factory.
     */
    fun createPushRegistrationRequest(pushId: String) =
        InstallationCreateOrUpdateRequest(
            localePnsHostPair(),
            preferencesRepository.getCountry(),
            pushId,
            application.resources.getString(ResourceIds.sc_settings_host_app_name)
        )

    /**
     * Builds a JobTitleSkillsRequest with named arguments. createJobTitleRequest further down
     * builds the separate JobTitleRequest class.
     */
    fun createJobTitleSuggestRequest(jobTitle: String) =
        JobTitleSkillsRequest(
            jobTitle = jobTitle,
            requestComponentsHolder = defaultLocaleHostPair()
        )

    /**
     * The cover letter, attachments and screening answers are nullable and forwarded unchanged.
     * The factory does no checks, so an application with none of them is still built.
     */
    fun createApplicationRequest(
        listingServerId: String,
        coverLetterContent: String?,
        attachments: List<Attachment>?,
        screeningAnswerList: List<ScreeningAnswer>?
    ) = ApplyToListingRequest(
        defaultLocaleHostPair(),
        listingServerId,
        coverLetterContent,
        attachments,
        screeningAnswerList
    )

    /**
     * Builds a LanguagesRequest from the keyword and excluded ids as given. An empty exclusion
     * list is passed through as is.
     */
    fun createKeywordRequest(keyword: String, excludedIds: List<String>) =
        LanguagesRequest(keyword, excludedIds, defaultLocaleHostPair())

    /**
     * Wraps the criteria in a new CounterApi and passes the same shared parameter provider that
     * the search and alert-creation requests use.
     */
    fun createCriteriaRequest(criteriaModel: SearchCriteriaModel) =
        CriteriaCountRequest(defaultLocaleHostPair(), searchCriteriaParameterProvider, CounterApi(criteriaModel))

    /**
     * userId and excludedIds may be null and are forwarded as is. limit is not range-checked here.
     */
    fun createSimilarListingsRequest(listingServerId: String, limit: Int, userId: String?, excludedIds: List<String>?) =
        SimilarListingsRequest(defaultLocaleHostPair(), listingServerId, limit, userId, excludedIds)

    fun createListingRequest(listingRequestId: String) = SCListingRequest(defaultLocaleHostPair(), listingRequestId)

    /**
     * Uses the UI-locale pair, while the credential, social and secret-hash login builders use the
     * search-locale pair.
     */
    fun createEmailRequest(email: String) = LoginRequest(
        uiLocaleDefaultHostPair(),
        email
    )

    /**
     * Reads the refresh token stored in the session at call time. If that read throws
     * SessionException, the exception is logged at debug level and an empty string is passed
     * instead, so this method does not throw it and always returns a request object.
     */
    fun createStoredRefreshTokensRequest() =
        SCRefreshOAuthTokensRequest(
            defaultLocaleHostPair(),
            try {
                sessionUtil.getRefreshToken()
            } catch (e: SessionException) {
                Logger.d(e)
                ""
            }
        )

    /**
     * Takes the token from the caller and passes fromMagicLink. The stored-token variant above
     * does not pass that flag.
     */
    fun createRefreshTokensRequest(refreshToken: String, fromMagicLink: Boolean) =
        SCRefreshOAuthTokensRequest(defaultLocaleHostPair(), refreshToken, fromMagicLink)

    fun createRegistrationRequest(
        email: String,
        firstName: String,
        lastName: String,
        flow: String
    ) = RegistrationRequest(defaultLocaleHostPair(), email, firstName, lastName, flow)

    /**
     * Public entry for search. It fixes the default search-locale pair and leaves the choice
     * between the offers request and the legacy request to createSearchRequestByVersion.
     */
    fun createSearchRequest(
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ) = createSearchRequestByVersion(
        defaultLocaleHostPair(),
        searchApi,
        offset,
        sortKey,
        sortOrder,
        shouldRequestOffersFromMainSectionOnly
    )

    /**
     * Turns the page number into an offset. For example, pageToLoad 0 gives offset 0 and
     * pageToLoad 3 gives 150. Multiplying by the Long literal keeps the result a Long, which
     * matches the offset parameter.
     */
    fun createSearchRequestFromParams(searchParams: SearchParamsModel) = createSearchRequest(
        SearchApi(searchParams.searchCriteriaModel),
        // 50 offers per page
        50L * searchParams.pageToLoad,
        searchParams.sortKey,
        searchParams.sortOrder,
        searchParams.shouldRequestOffersFromMainSectionOnly
    )

    fun createActiveEmailAlertRequest(activeEmailAlertApi: ActiveEmailAlertApi) =
        ActiveEmailAlertCreateRequest(defaultLocaleHostPair(), activeEmailAlertApi)

    /**
     * Creating an alert needs the shared parameter provider, like search, and uses the default
     * host. Looking up an existing alert or reading its status goes to the Pns host instead.
     */
    fun createAlertCreateRequest(alertApi: ButtonPropertiesApplier) =
        AlertCreateRequest(defaultLocaleHostPair(), searchCriteriaParameterProvider, alertApi)

    fun createAlertByIdRequest(alertId: String) =
        AlertByIdRequest(localePnsHostPair(), alertId)

    /**
     * Builds the same request class with the same search-locale and default-host components as
     * AlertRequestFactory.createAlertRequest.
     */
    fun createDeleteJobAlertRequest(alertId: String) =
        DeleteJobAlertRequest(defaultLocaleHostPair(), alertId)

    fun createSkillsRequest(skills: Array<String>) =
        SkillsRequest(skills, hostPair = defaultLocaleHostPair())

    /**
     * Besides the alert id, passes the country stored in preferences, which is read again on each
     * call.
     */
    fun createAlertStatusRequest(alertId: String) = AlertStatusRequest(localePnsHostPair(), preferencesRepository.getCountry(), alertId)

    fun createSkillNameRequest(skillName: String) =
        SkillNameRequest(skillName, defaultLocaleHostPair())

    /**
     * The only builder that takes explicit country and language codes. They replace the current
     * search locale in the holder while the host stays Pns, and the shared parameter provider is
     * passed as in alert creation.
     */
    fun createAlertUpdateRequest(
        alertApi: ButtonPropertiesApplier,
        alertId: String,
        countryCode: String,
        languageCode: String
    ) =
        AlertUpdateRequest(
            countryLanguagePnsHostPair(countryCode, languageCode),
            searchCriteriaParameterProvider,
            alertApi, alertId
        )

    fun createSkillIdRequest(skillId: String) =
        SkillIdRequest(skillId, defaultLocaleHostPair())

    fun createPnsRequest() = PnsRequest(localePnsHostPair())

    fun createSimpleRequest() = SimpleRequest(defaultLocaleHostPair())

    fun createScreeningQuestionsRequest(listingId: String) = ScreeningQuestionsRequest(listingId, defaultLocaleHostPair())

    /**
     * Each answer list is nullable and forwarded as is. The three lists stay separate by answer
     * type: id, text and boolean.
     */
    fun createScreeningAnswersRequest(
        answersWithId: List<AnswerWithId>?,
        answersWithText: List<AnswerWithText>?,
        answersWithBoolean: List<AnswerWithBoolean>?
    ) = ScreeningAnswersRequest(
        defaultLocaleHostPair(),
        answersWithId,
        answersWithText,
        answersWithBoolean
    )

    fun createSocialLoginRequest(socialLoginProvider: String, token: String) =
        SocialLoginRequest(defaultLocaleHostPair(), socialLoginProvider, token)

    fun createBaseRequest() = BaseRequest(defaultLocaleHostPair())

    /**
     * Takes no holder: the caller supplies the full url and an existing GenericRequest. The
     * where-clause requires the Volley request class to be both a Request of the response type and
     * a ListingApiModel.
     */
    fun <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> createUrlRequest(
        url: String,
        request: GenericRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>
    ) where VOLLEY_REQUEST_CLASS : Request<VOLLEY_RESPONSE>, VOLLEY_REQUEST_CLASS : ListingApiModel =
        UrlRequest(url, request)

    /**
     * Uses the same type bounds as createUrlRequest and also forwards an optional response
     * listener, an optional tag and a required RequestListener in the order TaggedRequest receives
     * them.
     */
    fun <BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS> createTaggedRequest(
        url: String,
        request: GenericRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>,
        requestResponseListener: ResponseListener<BASE_REQUEST_RESPONSE>?,
        tag: String?,
        requestListener: RequestListener
    ) where VOLLEY_REQUEST_CLASS : Request<VOLLEY_RESPONSE>, VOLLEY_REQUEST_CLASS : ListingApiModel =
        TaggedRequest(
            url,
            request,
            requestResponseListener,
            tag,
            requestListener
        )

    fun createLanguageUpdateRequest(languageItemModel: SCLanguageItemModel) =
        LanguageUpdateRequest(languageItemModel, defaultLocaleHostPair())

    /**
     * Declares FileNotFoundException for its callers, although this method never opens the Uri
     * itself. Note that the constructor receives progressListener before type, the reverse of this
     * method's parameter order.
     */
    @Throws(FileNotFoundException::class)
    fun createFileUploadRequest(
        fileUri: Uri,
        type: String,
        progressListener: ProgressListener
    ) = FileUploadRequest(
        defaultLocaleHostPair(),
        fileUri,
        progressListener,
        type
    )

    /**
     * Username, password and login flow go straight into CredentialsLoginRequest; the factory
     * keeps none of them.
     */
    fun createLoginRequest(
        username: String,
        password: String,
        loginFlow: String
    ) = CredentialsLoginRequest(
        defaultLocaleHostPair(),
        username,
        password,
        loginFlow
    )

    fun createSecretHashRequest(secretHash: String) =
        SecretHashRequest(
            defaultLocaleHostPair(),
            secretHash
        )

    fun createInputRequest(input: String, types: Array<String>) =
        InputRequest(defaultLocaleHostPair(), input, types)

    fun createServerIdLookupRequest(serverId: String) =
        ServerIdLookupRequest(serverId, defaultLocaleHostPair())

    /**
     * Type lookups use the UI-locale pair, unlike the id and input lookups around it.
     */
    fun createTypeRequest(type: TypeApi) =
        TypeRequest(uiLocaleDefaultHostPair(), type)

    fun createServerIdRequest(serverId: String) =
        ServerIdRequest(defaultLocaleHostPair(), serverId)

    fun createEducationRequest(educationItemModel: SCEducationItemModel) =
        EducationRequest(educationItemModel, defaultLocaleHostPair())

    fun createAccountRequest() = AccountRequest(defaultLocaleHostPair())

    fun createEntityRequest(id: Int) = EntityRequest(id, defaultLocaleHostPair())

    /**
     * In several builders here the method name differs from the class it builds, for example
     * UserProfileRequest here and UserInfoModel in createPlainRequest. Trace callers by the
     * request class, not by the method name.
     */
    fun createListRequest() = UserProfileRequest(defaultLocaleHostPair())

    fun createRecordRequest() = RecordRequest(defaultLocaleHostPair())

    fun createEducationUpdateRequest(educationItemModel: SCEducationItemModel) =
        EducationUpdateRequest(educationItemModel, defaultLocaleHostPair())

    /**
     * Sends first and last name together through UpdateUserProfileRequest. There is no builder
     * here that sends only one of them.
     */
    fun createNameRequest(firstName: String, lastName: String) =
        UpdateUserProfileRequest(defaultLocaleHostPair(), firstName, lastName)

    /**
     * Builds a RecommendationsRequest from the user id, the limit and optional excluded ids, in
     * that order.
     */
    fun createUserListRequest(
        userId: String,
        limit: Int,
        excludedIds: List<String>?
    ) = RecommendationsRequest(defaultLocaleHostPair(), userId, limit, excludedIds)

    fun createEmailSubscribeRequest(email: String) = UserStatusRequest(defaultLocaleHostPair(), email)

    fun createFavouriteRequest(favouriteId: String) =
        FavouriteRequest(defaultLocaleHostPair(), favouriteId)

    fun createWorkExperienceRequest(workExperienceModel: WorkExperienceModel) =
        CreateWorkExperienceRequest(workExperienceModel, defaultLocaleHostPair())

    /**
     * The vararg is spread with * so the request receives the favourites one by one. Calling it
     * with no arguments passes zero favourites.
     */
    fun createFavouritesRequest(vararg favourites: FavouriteModel) =
        FavouritesRequest(defaultLocaleHostPair(), *favourites)

    fun createLocationRequest(jobLocation: String) =
        CreateWorkPreferencesLocationRequest(jobLocation, defaultLocaleHostPair())

    fun createItemRequest(id: Int) = ItemRequest(id, defaultLocaleHostPair())

    fun createJobTitleRequest(jobTitle: String) = JobTitleRequest(jobTitle, defaultLocaleHostPair())

    fun createItemLookupRequest(id: Int) = ItemLookupRequest(id, defaultLocaleHostPair())

    /**
     * Unlike the holder-based builders, this one takes a Volley method constant and a full url, so
     * no locale or host component is added. It differs from createBodyRequest and
     * createBinaryRequest only in its response type.
     */
    fun createJsonRequest(
        method: Int,
        url: String,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) = JsonRequest(method, url, listener, errorListener)

    fun createLanguageRequest(languageItemModel: SCLanguageItemModel) =
        LanguageRequest(languageItemModel, defaultLocaleHostPair())

    fun createIdCountRequest(id: Int) =
        ItemIdCountRequest(id, defaultLocaleHostPair())

    fun createEmptyRequest() = EmptyRequest(defaultLocaleHostPair())

    /**
     * Listener type is Unit, so success carries no parsed body.
     */
    fun createBodyRequest(
        method: Int,
        url: String,
        listener: Response.Listener<Unit>,
        errorListener: Response.ErrorListener
    ) = BodyRequest(method, url, listener, errorListener)

    /**
     * Builds a UserInfoModel, which is handed the same holder as the request classes.
     */
    fun createPlainRequest() = UserInfoModel(defaultLocaleHostPair())

    fun createServerRequest(serverId: String) =
        ServerRequest(serverId, defaultLocaleHostPair())

    /**
     * Delivers the response as a raw ByteArray to the listener.
     */
    fun createBinaryRequest(
        method: Int,
        url: String,
        listener: Response.Listener<ByteArray>,
        errorListener: Response.ErrorListener
    ) =
        BinaryRequest(method, url, listener, errorListener)

    /**
     * Builds the same FiltersRequest with the same UI-locale pair as createFiltersRequest.
     */
    fun createUiLocaleRequest() = FiltersRequest(uiLocaleDefaultHostPair())

    fun createWorkExperienceUpdateRequest(workExperienceModel: WorkExperienceModel) =
        WorkExperienceUpdateRequest(workExperienceModel, defaultLocaleHostPair())

    fun createFavouriteItemRequest() = FavouriteItemRequest(defaultLocaleHostPair())

    fun createItemDeleteRequest(id: Int) = ItemDeleteRequest(id, defaultLocaleHostPair())

    fun createFollowRequest() = FollowRequest(defaultLocaleHostPair())

    fun createNoArgRequest() = NoArgRequest(defaultLocaleHostPair())

    /**
     * Builds a JobAgentsRequest with the default search-locale pair.
     */
    fun createNotificationRequest() = JobAgentsRequest(defaultLocaleHostPair())

    /**
     * Filters are requested in the UI locale, like createUiLocaleRequest.
     */
    fun createFiltersRequest() = FiltersRequest(uiLocaleDefaultHostPair())

    /**
     * Only the record's listingServerId is sent; no other FavouriteRecord field is read. This is
     * the only SaveJobRequest builder that passes no path string.
     */
    fun createSaveFavouriteRequest(favourite: FavouriteRecord) =
        SaveJobRequest(defaultLocaleHostPair(), favourite.listingServerId)

    /**
     * Same record field as createSaveFavouriteRequest, with the added path string
     * "favourites/consolidated".
     */
    fun createConsolidatedSaveFavouriteRequest(favourite: FavouriteRecord) =
        SaveJobRequest(defaultLocaleHostPair(), favourite.listingServerId, "favourites/consolidated")

    /**
     * Takes the listing id directly instead of a FavouriteRecord and passes the path string
     * "jobs/saved".
     */
    fun createSaveJobRequest(listingServerId: String) =
        SaveJobRequest(defaultLocaleHostPair(), listingServerId, "jobs/saved")

    /**
     * Reads the work preferences of the profile.
     */
    fun createSyncRequest() = WorkPreferencesRequest(defaultLocaleHostPair())
}
