/*
 * Keeps a nullable observer list; while it is null, registering and notifying do nothing.
 */
package app.search.form

interface Observable {

    val observers: ArrayList<Observer>?

    fun registerObserver(observer: Observer) {
        observers?.add(observer)
    }

    fun notifyObservers() {
        observers?.forEach {
            it.onChange()
        }
    }
}
