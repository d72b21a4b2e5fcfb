/*
 * Forwards the search list to SearchApi.postSearch and returns that call's Observable unchanged.
 */
package app.api.ssa

import okhttp3.ResponseBody
import io.reactivex.Observable

open class SearchRepository(private val apiClient : SearchApi) {

    open fun search(value : List<Any>) : Observable<ResponseBody> {

          return apiClient.postSearch(value)
    }
}
