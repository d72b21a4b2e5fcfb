// Stand-in for the authentication UI library's ContentComponent (authenticationui), which no Maven
// registry serves: the sign-in screen's Compose content. It offers signing in, signing up and
// closing; the host's callbacks do the work (the host signs in and reports success itself).
package authenticationui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ContentComponent {

    /**
     * [isInitialAuthentication]: the sign-in opens the app, so closing is "not now" rather than
     * "close". [successCallback] is the host's end of a sign-in finished inside this content; here
     * sign-in runs through [retryCallback] and [signUpCallback], whose results the host handles.
     */
    @Composable
    fun Content(
        isInitialAuthentication: Boolean,
        closeCallback: () -> Unit,
        retryCallback: () -> Unit,
        signUpCallback: () -> Unit,
        successCallback: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicText("Sign in to see your saved jobs, alerts and applications on every device")
            BasicText("Sign in", Modifier.clickable(onClick = retryCallback).padding(12.dp))
            BasicText("Create an account", Modifier.clickable(onClick = signUpCallback).padding(12.dp))
            BasicText(if (isInitialAuthentication) "Not now" else "Close", Modifier.clickable(onClick = closeCallback).padding(12.dp))
        }
    }
}
