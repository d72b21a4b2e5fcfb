package connectedaccounts

import app.repository.AuthSessionStore

/** The connected accounts presenter: which sign-in method the logged-in user's account is connected with. */
interface ConnectedAccountsContract {
    /** Null when nobody is logged in. */
    fun getConnectedLoginMethod(): AuthSessionStore.LoginMethod?
}
