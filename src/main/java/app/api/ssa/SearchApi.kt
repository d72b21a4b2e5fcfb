/*
 * Posts a list of values to the ssa path and returns the raw response as an Observable.
 */
package app.api.ssa

import http.ApiPath
import http.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Observable

interface SearchApi {
    @ApiPath("ssa")
    fun postSearch(@RequestBody data : List<Any>) : Observable<ResponseBody>
}
