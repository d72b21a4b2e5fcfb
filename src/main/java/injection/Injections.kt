package injection

import android.app.Activity
import androidx.fragment.app.Fragment

/** Injects this object from the scope of [activity], or from the application scope when null. */
fun Any.inject(activity: Activity? = null) =
    if (activity == null) ScopedInjector.inject(this) else ScopedInjector.inject(this, activity)

fun injectWithActivityScope(target: Any, activity: Activity) = ScopedInjector.inject(target, activity)

/** Gets an instance from the scope of this fragment's activity. */
fun <T> Fragment.getScopedInstance(clazz: Class<T>): T = ScopedInjector.get(clazz, requireActivity())
