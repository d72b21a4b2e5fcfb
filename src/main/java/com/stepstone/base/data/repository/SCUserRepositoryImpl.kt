/*
 * Keeps the signed-in user's account data: registration and login, email status lookup, secret
 * verification, profile name updates and session refresh, backed by network requests and local
 * storage. Each network call builds a request through requestFactory and runs it with
 * requestManager.execute inside fromCallable, so nothing is sent until the returned Single or
 * Completable is subscribed, and it then runs on the subscribing thread unless a scheduler is
 * applied. The current user and the registration model are persisted through two local data
 * sources, and their setters write storage first and then push an Optional into a matching
 * PublishSubject. Only registerUser and updateProfile check connectivity, and they do so when
 * called, not when subscribed.
 */
package com.stepstone.base.data.repository

import app.contracts.AuthEvent
import com.android.volley.NoConnectionError
import com.stepstone.base.api.OAuthApi
import com.stepstone.base.api.UserProfileApi
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.data.mapper.SCOAuthMapper
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.service.SCLoginService
import com.stepstone.base.service.login.SCLoginBinderFactory
import network.NetworkException as BusinessException
import network.NetworkException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import app.models.LoginResult
import app.models.NameParts
import model.TokenResponse as OAuthResult
import app.models.UserInfo
import app.models.UserInfoDraft
import app.network.response.OAuthResponse
import app.repository.UserRepository
import app.response.StatusResponse
import java.util.Optional

/**
 * One instance per injection scope, so every caller shares the same subjects and stored values.
 */
@Singleton
class SCUserRepositoryImpl @Inject constructor(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val connectionChecker: SCConnectionChecker,
    private val loginBinderFactory: SCLoginBinderFactory,
    private val userMapper: SCUserMapper,
    private val oAuthMapper: SCOAuthMapper,
    private val userProfileLocalDataSource: SCUserProfileLocalDataSource,
    private val userRegisterProfileLocalDataSource: SCRegisterUserProfileLocalDataSource
) : UserRepository {
    /**
     * A PublishSubject keeps no last value: a subscriber only sees users set after it subscribes
     * and must read getCachedUser for the current one.
     */
    private val userProfileSubject: Subject<Optional<UserInfo>> = PublishSubject.create()
    private val registerUserSubject: Subject<Optional<SCUserRegisterModel>> = PublishSubject.create()

    /**
     * Hands out the subject itself, so callers can both observe it and emit into it.
     */
    override fun observeCurrentUser(): Subject<Optional<UserInfo>> = userProfileSubject
    fun getRegisterUserSubject() = registerUserSubject

    /**
     * Connectivity is sampled when this method is called. If offline, the Single fails at once
     * with a NetworkException wrapping NoConnectionError and no request is built. Otherwise the
     * registration request runs on subscription and its OAuth response is mapped to the token
     * result.
     */
    override fun registerUser(user: SCUserRegisterModel, loginFlow: String): Single<OAuthResult> =
        if (connectionChecker.isConnected()) {
            Single.fromCallable { performLogin(this, user, loginFlow) }.map { mapOAuthResponse(this, it) }
        } else {
            Single.error(NetworkException(NoConnectionError()))
        }

    /**
     * Has no connectivity check, and any exception thrown by the request becomes the Completable's
     * error.
     */
    override fun verifySecret(secretHash: String): Completable = Completable.fromCallable {
        sendSecretHashRequest(this, secretHash)
    }

    /**
     * Delegated property: reading or assigning it goes through the getValue and setValue operators
     * of userProfileLocalDataSource.
     */
    private var storedUser by userProfileLocalDataSource

    /**
     * Reads storage on every call and converts the stored domain user into the API model.
     */
    override fun getCachedUser(): UserInfo? = userMapper.toApiUser(storedUser)

    override fun setLoggedInUser(info: UserInfo?) {
        // Storage is written before the emission, so a subscriber that reads getCachedUser in
        // onNext already sees the new value.
        storedUser = userMapper.toDomainUser(info)
        if (info != null) {
            observeCurrentUser().onNext(Optional.of(info))
        } else {
            observeCurrentUser().onNext(Optional.empty())
        }
    }

    // Cached user carrying the names of the registration model; null when either is missing or the names already match
    override fun getCurrentUser(): UserInfo? = getCachedUser()?.takeIf { value ->
        registerUserModel != null &&
            (value.firstName != registerUserModel?.firstName || value.lastName != registerUserModel?.lastName)
    }?.copy(
        firstName = registerUserModel?.firstName ?: "",
        lastName = registerUserModel?.lastName ?: ""
    )

    /**
     * Fetches the profile without a connectivity check, then maps the response data to the
     * settings draft.
     */
    override fun getUserSettings(): Single<UserInfoDraft> =
        Single.fromCallable { fetchUserProfile(this) }.map { mapUserProfile(this, it) }

    override fun updateProfile(profileUpdateModel: NameParts): Completable =
        if (!connectionChecker.isConnected()) {
            Completable.error(NetworkException(NoConnectionError()))
        } else {
            Completable.fromCallable { sendProfileUpdate(this, profileUpdateModel) }
        }

    /**
     * Waits for the login binder from the factory, then switches to the observable returned by its
     * refreshToken, so session events only start after the binder is delivered.
     */
    override fun observeSession(): Observable<AuthEvent> =
        loginBinderFactory.createLoginBinder().flatMapObservable { getRefreshToken(it) }

    /**
     * Errors from the request or the mapping are turned into a LoginResult by mapErrorStatus, so
     * callers get every outcome, failures included, in onSuccess.
     */
    override fun getUserByEmail(email: String) =
        Single.fromCallable { fetchUserStatus(this, email) }
            .map { mapUserStatusResponse(this, it) }
            .onErrorReturn { mapErrorStatus(this, it) }

    /**
     * Read from the registration data source on every access, passing this property's reference
     * the way a delegate would receive it.
     */
    val registerUserModel: SCUserRegisterModel?
        get() = userRegisterProfileLocalDataSource.getValue(this, this::registerUserModel)

    /**
     * This mirrors setLoggedInUser: write to storage, then emit, with null sent as an empty
     * Optional.
     */
    override fun setRegisterUserModel(value: SCUserRegisterModel?) {
        userRegisterProfileLocalDataSource.setValue(this, this::registerUserModel, value)
        if (value != null) {
            getRegisterUserSubject().onNext(Optional.of(value))
        } else {
            getRegisterUserSubject().onNext(Optional.empty())
        }
    }

    /**
     * Like the other helpers, this one takes the repository explicitly, and the public methods
     * pass this.
     */
    private fun sendProfileUpdate(
        repository: SCUserRepositoryImpl,
        profileUpdateModel: NameParts
    ) = repository.requestManager.execute(
        repository.buildUpdateProfileRequest(profileUpdateModel)
    )

    private fun sendSecretHashRequest(repository: SCUserRepositoryImpl, secretHash: String) =
        repository.requestManager.execute(repository.requestFactory.createSecretHashRequest(secretHash))

    private fun buildLoginRequest(
        user: SCUserRegisterModel,
        loginFlow: String
    ) = requestFactory.createRegistrationRequest(
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName,
        flow = loginFlow
    )

    private fun buildUpdateProfileRequest(profileUpdateModel: NameParts) = requestFactory.createNameRequest(
        firstName = profileUpdateModel.firstName,
        lastName = profileUpdateModel.lastName
    )

    /**
     * Sends the email status request and returns only the response data, whose status string
     * mapUserStatus interprets.
     */
    private fun fetchUserStatus(repository: SCUserRepositoryImpl, email: String) = repository.requestManager.execute(
        repository.requestFactory.createEmailSubscribeRequest(email)
    ).data

    /**
     * Matches exact strings: for example "USER_LOCKED" gives UserLocked, while any other text,
     * including a different letter case, falls to GeneralError.
     */
    private fun mapUserStatus(status: String): LoginResult = when (status) {
        "USER_NOT_EXISTS" -> LoginResult.UserDoesNotExist
        "USER_EXISTS" -> LoginResult.UserExists
        "USER_INACTIVE" -> LoginResult.UserInactive
        "USER_LOCKED" -> LoginResult.UserLocked
        else -> LoginResult.GeneralError
    }

    /**
     * True only when the code is exactly "403".
     */
    private fun isForbiddenError(businessErrorCode: String) =
        businessErrorCode.isNotEmpty() && businessErrorCode == "403"

    /**
     * BusinessException is NetworkException under another name. For any other throwable, or a null
     * errorCode, the code becomes empty and the result is GeneralError. A NetworkException with
     * errorCode "403" maps to TooManyLoginAttempts, and one with "500" maps to GeneralError.
     */
    private fun mapErrorToStatus(throwable: Throwable): LoginResult {
        val businessCode = (throwable as? BusinessException)?.errorCode ?: ""
        val result = if (isForbiddenError(businessCode)) {
            LoginResult.TooManyLoginAttempts
        } else {
            LoginResult.GeneralError
        }
        return result
    }

    private fun mapUserStatusResponse(repository: SCUserRepositoryImpl, userStatusResponseData: StatusResponse) =
        repository.mapUserStatus(userStatusResponseData.status)

    private fun mapErrorStatus(repository: SCUserRepositoryImpl, throwable: Throwable) =
        repository.mapErrorToStatus(throwable)

    private fun fetchUserProfile(repository: SCUserRepositoryImpl) = repository.requestManager.execute(
        repository.requestFactory.createListRequest()
    ).data

    /**
     * The !! turns a null from profileModelFromApi into a NullPointerException inside the Single's
     * map, which reaches subscribers as an error.
     */
    private fun mapUserProfile(repository: SCUserRepositoryImpl, userProfileApi: UserProfileApi) =
        repository.userMapper.profileModelFromApi(userProfileApi)!!

    private fun getRefreshToken(loginBinder: SCLoginService.LoginBinder) =
        loginBinder.refreshToken()

    /**
     * Builds the registration request from the user's email and names plus the flow string, and
     * executes it synchronously within the Single's callable.
     */
    private fun performLogin(
        repository: SCUserRepositoryImpl,
        user: SCUserRegisterModel,
        loginFlow: String
    ) = repository.requestManager.execute(
        repository.buildLoginRequest(user, loginFlow)
    )

    /**
     * Only the data part of the response is passed to the OAuth mapper.
     */
    private fun mapOAuthResponse(
        repository: SCUserRepositoryImpl,
        response: OAuthResponse
    ) = repository.oAuthMapper.transform(response.data)
}
