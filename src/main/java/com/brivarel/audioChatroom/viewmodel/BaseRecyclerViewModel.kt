package com.brivarel.audioChatroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivarel.project.framework.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class BaseRecyclerViewModel<T> : BaseViewModel() {

    var refresh = false
    var dataList = MutableLiveData<List<T>>()
    private var pageNum = 0

    /**
     * pageNum moves once the request succeeds, so a plain call asks for the next page: after a refresh
     * loads page 1, the next call loads page 2.
     */
    fun fetchData(refresh: Boolean = false) {
        this.refresh = refresh
        val page = if (refresh) 1 else pageNum + 1
        addDisposable(
                this.getData(page)
                        .subscribe(Consumer {
                            pageNum = page
                            dataList.value = it
                        }, Consumer {
                            // Observers get null on error and must treat it as a failed load, not
                            // an empty page.
                            dataList.value = null
                        })
        )
    }

    abstract fun getData(pageNum: Int, pageSize: Int = 20): Observable<List<T>>

}
