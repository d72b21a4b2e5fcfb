package mvp

/** A presenter as its screen sees it: the screen attaches itself when shown and detaches when gone. */
interface BasePresenter2<V> {

    fun attachView(view: V)

    fun detachView()
}
