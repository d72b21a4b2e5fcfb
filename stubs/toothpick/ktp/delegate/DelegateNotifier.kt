// Stand-in for Toothpick's Kotlin extension (ktp 3.1.0) toothpick.ktp.delegate.DelegateNotifier:
// remembers the delegates of each object until the object is injected.
package toothpick.ktp.delegate

import java.util.WeakHashMap
import toothpick.Scope
import toothpick.Toothpick

object DelegateNotifier {
    private val delegates = WeakHashMap<Any, MutableList<EagerDelegate<*>>>()

    @Synchronized
    fun registerDelegate(owner: Any, delegate: EagerDelegate<*>) {
        delegates.getOrPut(owner) { mutableListOf() }.add(delegate)
    }

    /** Injects [target]'s @Inject members (its MemberInjector) and then its delegates from [scope]. */
    fun inject(target: Any, scope: Scope) {
        Toothpick.inject(target, scope)
        val targetDelegates = synchronized(this) { delegates[target]?.toList() }
        targetDelegates?.forEach { it.onEntryPointInjected(scope) }
    }
}
