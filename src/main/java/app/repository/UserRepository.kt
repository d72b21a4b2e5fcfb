/*
 * Declares user account access: synchronous, nullable UserInfo reads and writes, Rx lookups and
 * updates, and Observables of Optional UserInfo and AuthEvent. Registration emits a TokenResponse,
 * aliased AuthResult, the same type AuthRepository returns.
 */
package app.repository

import app.contracts.AuthEvent
import model.TokenResponse as AuthResult
import app.models.LoginResult
import app.models.NameParts
import app.models.UserInfo
import app.models.UserInfoDraft
import java.util.Optional
import com.stepstone.base.domain.model.SCUserRegisterModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {

    /**
     * getCurrentUser and getCachedUser both return the UserInfo directly, without a wrapper, and
     * null when no user is stored.
     */
    fun getCurrentUser(): UserInfo?

    fun getUserSettings(): Single<UserInfoDraft>

    /**
     * This accepts null, in line with the nullable results of the two user getters.
     */
    fun setLoggedInUser(info: UserInfo?)

    fun getUserByEmail(email: String): Single<LoginResult>

    fun getCachedUser(): UserInfo?

    fun setRegisterUserModel(userModel: SCUserRegisterModel?)

    /**
     * UserInfo is wrapped in Optional because RxJava 2 streams cannot emit null.
     */
    fun observeCurrentUser(): Observable<Optional<UserInfo>>

    fun updateProfile(profileUpdateModel: NameParts): Completable

    fun observeSession(): Observable<AuthEvent>

    fun verifySecret(secretHash: String): Completable

    fun registerUser(user: SCUserRegisterModel, loginFlow: String): Single<AuthResult>
}
