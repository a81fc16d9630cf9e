/*
 * Sends one chat request to the robot service built by RetrofitHolder.getTuringApiService.
 * getRobotResponse packs its three arguments into a new RobotRequest and returns the service
 * Observable without composing a transformer, so callers receive the raw RobotResponse.
 */
package com.brivarel.project.common.network.api.turing

import com.brivarel.project.common.network.bean.turing.RobotPerception
import com.brivarel.project.common.network.bean.turing.RobotRequest
import com.brivarel.project.common.network.bean.turing.RobotResponse
import com.brivarel.project.common.network.bean.turing.RobotUserInfo
import com.brivarel.project.common.network.common.RobotConst
import com.brivarel.project.common.network.service.turing.RobotService
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object RobotApi {

    private val service = RetrofitHolder.getTuringApiService(RobotService::class.java)


    /**
     * reqType defaults to REQ_TYPE_TEXT; callers pass only perception and userInfo in the common case.
     */
    fun getRobotResponse(
        reqType: Int = RobotConst.REQ_TYPE_TEXT,
        perception: RobotPerception,
        userInfo: RobotUserInfo
    ): Observable<RobotResponse> {
        // apply sets all three fields on one new RobotRequest before it is passed to the service.
        return service.getRobotResponse(RobotRequest().apply {
            this.reqType = reqType
            this.perception = perception
            this.userInfo = userInfo
        })
    }

}
