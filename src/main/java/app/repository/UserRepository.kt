package app.repository

import app.contracts.AuthEvent
import model.TokenResponse as AuthResult
import app.models.LoginResult
import app.models.NameParts
import app.models.UserInfo
import app.models.UserInfoDraft
import java.util.Optional as a_2
import com.stepstone.base.domain.model.SCUserRegisterModel
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

interface UserRepository {

    /**
     * getCurrentUser and getCachedUser both return the UserInfo directly, without a wrapper, and
     * null when no user is stored.
     */
    fun getCurrentUser(): UserInfo?

    fun getUserSettings(): v_2<UserInfoDraft>

    fun setLoggedInUser(info: UserInfo?)

    fun getUserByEmail(email: String): v_2<LoginResult>

    fun getCachedUser(): UserInfo?

    fun setRegisterUserModel(userModel: SCUserRegisterModel?)

    fun observeCurrentUser(): o_2<a_2<UserInfo>>

    fun updateProfile(profileUpdateModel: NameParts): b_2

    fun observeSession(): o_2<AuthEvent>

    fun verifySecret(secretHash: String): b_2

    /**
     * loginFlow is a String here, the same type as in AuthRepository.login.
     */
    fun registerUser(user: SCUserRegisterModel, loginFlow: String): v_2<AuthResult>
}
