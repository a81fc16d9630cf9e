/*
 * Client calls for room residency: listing residents, inviting, applying, answering records,
 * privilege settings, revoking, daily check-in and the current user's invitation list. Methods
 * that send a body build a HashMap by hand, converting string ids to Long where a number is
 * needed. They then call ResidentService and compose a transformer that unwraps the BaseResponse.
 * Invite and apply post to the same endpoint and are told apart by the type field, 0 for an
 * invitation and 1 for an application.
 */
package com.brivarel.audioChatroom.api

import com.brivarel.audioChatroom.bean.InteractionBean
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.bean.resident.ResidentUserModel
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable
import java.util.HashMap

object ResidentApi{
    /**
     * This is built on first access to the object and shared by every method.
     */
    private val service = RetrofitHolder.getApiService(ResidentService::class.java)

    //获取房间内入驻用户
    fun getRoomResidentList(roomId: String, userId: String? = null): Observable<List<ResidentUserModel>> {
        // userId is optional; Retrofit leaves out a @Query whose value is null, so a null userId
        // sends only roomId.
        return service.getRoomResidentList(roomId, userId)
                .compose(BaseTransformer())
    }

    //邀请他人入驻
    fun inviteResident(roomId: String, userId: String): Observable<Any> {
        val params = HashMap<String, Any>()
        // toLong() throws NumberFormatException for a non-numeric id before any request is made;
        // applyResident and cancelResident convert their ids the same way.
        params.put("userId", userId.toLong())
        params.put("type", 0)
        // roomId is sent here as a String, while applyResident converts it with toLong().
        params.put("roomId", roomId)
        return service.inviteResident(roomId, params)
                .compose(BaseAnyTransformer())
    }

    //同意邀请入驻
    fun acceptResidentInvite(recordId: Long): Observable<Boolean> {
        return service.handleResidentRecord(recordId)
                .compose(BaseTransformer())
    }

    //拒绝邀请入驻
    fun rejectResidentInvite(recordId: Long): Observable<Boolean> {
        return service.handleResidentRecord(recordId)
                .compose(BaseTransformer())
    }

    //申请入驻
    fun applyResident(roomId: String, userId: String, remark: String? = null): Observable<Any> {
        val params = HashMap<String, Any>()
        params.put("roomId", roomId.toLong())
        params.put("userId", userId.toLong())
        params.put("type", 1)
        // memo is added only for a remark that is neither null nor empty; both null and "" send
        // just roomId, userId and type.
        remark?.let {
            if (it.isNotEmpty()) {
                params.put("memo", remark)
            }
        }
        return service.applyResident(params).compose(BaseAnyTransformer())
    }

    //同意申请入驻
    fun agreeApplyResident(recordId: Long): Observable<Boolean> {
        return service.handleResidentRecord(recordId)
                .compose(BaseTransformer())
    }

    //拒绝申请入驻
    fun rejectApplyResident(recordId: Long): Observable<Boolean> {
        return service.handleResidentRecord(recordId)
                .compose(BaseTransformer())
    }

    //获取入驻权限设置
    fun getResidentPrivileges(roomId: String): Observable<ResidentPrivileges> {
        return service.getResidentPrivileges(roomId)
                .compose(BaseTransformer())
    }

    //配置入驻权限设置
    fun setResidentPrivileges(roomId: String, privileges: ResidentPrivileges): Observable<Any> {
        // All four privilege flags are always sent, so each call writes the complete setting
        // rather than a partial change.
        val params = HashMap<String, Boolean>()
        params.put("controlMic", privileges.controlMic)
        params.put("blockUser", privileges.blockUser)
        params.put("kickOutUser", privileges.kickOutUser)
        params.put("deleteComment", privileges.deleteComment)

        return service.setResidentPrivileges(roomId, params)
                .compose(BaseAnyTransformer())
    }

    //撤销入驻
    fun cancelResident(roomId: String, userId: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params.put("userId", userId.toLong())
        // The body travels with a DELETE request, which ResidentService allows through hasBody =
        // true.
        return service.cancelResident(roomId, params)
                .compose(BaseTransformer())
    }


    //点击打卡入驻
    fun residentCheckIn(roomId: String): Observable<Any> {
        // Check-in composes BaseTransformer with an Any payload, whereas invite and apply use
        // BaseAnyTransformer.
        return service.residentCheckIn(roomId)
                .compose(BaseTransformer())
    }

    //获取入驻打卡信息
    fun getResidentCheckInInfo(roomId: String): Observable<Boolean> {
        return service.getResidentCheckInInfo(roomId)
                .compose(BaseTransformer())
    }

    //获取入驻邀请列表
    fun getInteractionList(pageNum: Int, pageSize: Int = 20): Observable<List<InteractionBean>> {
        // pageSize defaults to 20. pageNum is passed on unchanged, so its first value follows the
        // server's paging rules.
        return service.getInteractionList(pageNum, pageSize)
                .compose(BaseTransformer())
    }
}
