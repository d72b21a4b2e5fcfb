// Stand-in for Toothpick's Kotlin extension (ktp 3.1.0) binding DSL, toothpick.ktp.binding:
// `bind<T>().toClass<Impl>()`, `toInstance`, `toProviderInstance { }` over toothpick.config.Binding.
package toothpick.ktp.binding

import javax.inject.Provider
import toothpick.config.Binding
import toothpick.config.Module

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

/**
 * Unlike ktp's CanBeNamed, this offers no withName, so bindings cannot be named.
 */
class CanBeNamed<T : Any>(val delegate: Binding<T>.CanBeNamed) {
    fun toInstance(instance: T) = delegate.toInstance(instance)

    inline fun <reified P : T> toClass(): Binding<T>.CanBeSingleton = delegate.to(P::class.java)

    fun toProviderInstance(providerInstance: () -> T): Binding<T>.CanProvideSingleton =
        delegate.toProviderInstance(Provider { providerInstance() })
}
