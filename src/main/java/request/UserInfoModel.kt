package request

import app.network.response.BannerResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** The user's applications, confirmed and pending (GET applications/status). */
class UserInfoModel(requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<BannerResponse>("applications/status", RequestMethod.GET, requestComponentsHolder, BannerResponse::class.java)
