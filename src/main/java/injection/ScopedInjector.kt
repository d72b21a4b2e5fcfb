package injection

import android.app.Activity
import appconfig.AdditionalActivityModulesProvider
import com.stepstone.base.SCAbstractHarmonisedActivityModule
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.permissions.presentation.presenter.SCPermissionsPresenter
import locator.DependencyLocator
import scope.ActivityScope
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.delegate.DelegateNotifier
import wb.PermissionsPresenter

/**
 * Injects from the Toothpick scopes: the application (root) scope, and one scope per activity,
 * opened under it when the activity is created and closed when it is destroyed.
 */
object ScopedInjector {

    /**
     * Opens the scope of [activity] under the application scope. It supports [ActivityScope] and
     * holds the activity's bindings, the additional activity modules and [modules].
     */
    @JvmStatic
    fun createScope(activity: Activity, modules: List<Module>): Scope =
        DependencyLocator.scope.openSubScope(activity) { scope ->
            val additionalModules = scope.getInstance(AdditionalActivityModulesProvider::class.java).additionalModules
            scope.supportScopeAnnotation(ActivityScope::class.java)
            scope.installModules(ActivityModule(activity), *additionalModules, *modules.toTypedArray())
        }

    /** Closes the scope of [activity], dropping its activity-scoped instances. */
    @JvmStatic
    fun release(activity: Activity) = Toothpick.closeScope(activity)

    /** True while the scope of [activity] is open. */
    @JvmStatic
    fun canInject(activity: Activity): Boolean = Toothpick.isScopeOpen(activity)

    @JvmStatic
    fun inject(target: Any) = DependencyLocator.inject(target)

    /** Injects [target] from the scope of [activity], or from the application scope when it has none. */
    @JvmStatic
    fun inject(target: Any, activity: Activity) = DelegateNotifier.inject(target, scopeOf(activity))

    @JvmStatic
    fun <T> getInstance(clazz: Class<T>): T = DependencyLocator.get(clazz)

    @JvmStatic
    fun <T> get(clazz: Class<T>): T = getInstance(clazz)

    @JvmStatic
    fun <T> get(clazz: Class<T>, activity: Activity): T = scopeOf(activity).getInstance(clazz)

    private fun scopeOf(activity: Activity): Scope =
        if (canInject(activity)) Toothpick.openScope(activity) else DependencyLocator.scope

    /**
     * Binds the activity itself (also as the app's base activity, which navigators take), its Android services (Smoothie)
     * and its permissions presenter (which asks through the activity) in its scope.
     */
    private class ActivityModule(activity: Activity) : SCAbstractHarmonisedActivityModule(activity) {
        init {
            if (activity is SCActivity) bind(SCActivity::class.java).toInstance(activity)
            bind(PermissionsPresenter::class.java).to(SCPermissionsPresenter::class.java)
        }
    }
}
