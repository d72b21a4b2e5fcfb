// Stand-in for Toothpick's Kotlin extension (com.github.stephanenicolas.toothpick:ktp 3.1.0,
// toothpick.ktp.delegate), which no Maven registry serves: property delegates that Toothpick
// fills when their owner is injected (see toothpick.ktp.delegate.DelegateNotifier).
package toothpick.ktp.delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import toothpick.Scope

/**
 * `val x: T by EagerDelegateProvider(T::class.java)`: registers a delegate for its owner; the
 * instance is taken from the scope as soon as the owner is injected ([DelegateNotifier]).
 */
class EagerDelegateProvider<T : Any>(private val clazz: Class<T>, private val name: String? = null) {
    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): ReadOnlyProperty<Any, T> =
        EagerDelegate(clazz, name).also { DelegateNotifier.registerDelegate(thisRef, it) }
}

class EagerDelegate<T : Any>(private val clazz: Class<T>, private val name: String?) : ReadOnlyProperty<Any, T> {
    private var instance: T? = null

    fun onEntryPointInjected(scope: Scope) {
        instance = if (name == null) scope.getInstance(clazz) else scope.getInstance(clazz, name)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        instance ?: throw IllegalStateException("${property.name} is read before ${thisRef.javaClass.name} was injected")
}

/** Shorthand for [EagerDelegateProvider]: `val x: T by inject()`. */
inline fun <reified T : Any> inject(name: String? = null) = EagerDelegateProvider(T::class.java, name)

inline fun <reified T : Any> eagerInject(name: String? = null) = EagerDelegateProvider(T::class.java, name)
