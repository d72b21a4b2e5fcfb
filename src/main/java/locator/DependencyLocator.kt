package locator

import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.delegate.DelegateNotifier

/**
 * Looks dependencies up in the application scope: Toothpick's root scope, into which
 * InstalledScopeConfiguration installs the application's modules when the Application starts.
 */
object DependencyLocator {

    @JvmStatic
    val scope: Scope
        get() = Toothpick.openRootScope()

    @JvmStatic
    fun <T> get(clazz: Class<T>): T = scope.getInstance(clazz)

    /** Sets the @Inject members and the injection delegates of [target] from the application scope. */
    @JvmStatic
    fun inject(target: Any) = DelegateNotifier.inject(target, scope)
}
