/*
 * Sends register, login and self-delete calls to ServiceApiKotlin through BaseViewModel's request
 * helper, and posts each success to its own LiveData. Login writes the answer into CacheUtils, and
 * delete clears it.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.request
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.vo.LoginData
import com.ly.tool.util.CacheUtils

class LoginViewModel : BaseViewModel() {

    /**
     * A successful login, already cached. Failures go to loadStateLiveData with the server's message.
     */
    val loginResult = MutableLiveData<DataResponse<LoginData>>()
    val registerResult = MutableLiveData<Boolean>()

    /**
     * A successful delete; the login is cleared by then.
     */
    val deleteUserBySelfLiveData = MutableLiveData<ApiResponse>()

    /**
     * A getter, so the service is fetched from HttpUtils on each access.
     */
    private val api get() = HttpUtils.getService(ServiceApiKotlin::class.java)

    fun login(userName: String, password: String) {
        request({ api.login(LoginDto(userName, password)) }) {
            // Cached before the LiveData fires, so observers that read CacheUtils already see the
            // new token and features.
            CacheUtils.setLoginData(it.data)
            loginResult.value = it
        }
    }

    fun register(userName: String, password: String) {
        request({ api.register(LoginDto(userName, password)) }) {
            // Registering does not log in: nothing is cached, and only true is posted.
            registerResult.value = true
        }
    }

    fun deleteUserBySelf(password: String) {
        // The user name comes from the cached login, so only the password comes from the caller.
        request({ api.deleteUserBySelf(LoginDto(CacheUtils.getUserName(), password)) }) {
            CacheUtils.exitLogin()
            deleteUserBySelfLiveData.value = it
        }
    }
}
