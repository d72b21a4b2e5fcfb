/*
 * A single callback, onChange, which an Observable calls when it notifies its observers.
 */
package app.search.form

interface Observer {

    fun onChange()
}
