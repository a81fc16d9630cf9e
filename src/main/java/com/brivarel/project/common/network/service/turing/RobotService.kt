/*
 * Declares one POST endpoint for a chat robot. It returns the raw RobotResponse without a
 * BaseResponse wrapper, so the transformers do not apply.
 */
package com.brivarel.project.common.network.service.turing

import com.brivarel.project.common.network.bean.turing.RobotRequest
import com.brivarel.project.common.network.bean.turing.RobotResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RobotService {

    @POST("openapi/api/v2")
    fun getRobotResponse(@Body requestBody: RobotRequest): Observable<RobotResponse>

}
