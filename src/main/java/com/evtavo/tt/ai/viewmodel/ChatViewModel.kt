/*
 * Loads all stored chat records from the local database after a two-second pause and publishes the
 * list through LiveData for observers.
 */
package com.evtavo.tt.ai.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.tt.ai.db.DBManager
import com.evtavo.tt.ai.entity.AiChatEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatViewModel: BaseViewModel() {

    /**
     * Holds no value until a getAll call finishes.
     */
    val data: MutableLiveData<List<AiChatEntity>> = MutableLiveData()

    fun getAll() {
        viewModelScope.launch {
            // Suspends without blocking; clearing the ViewModel cancels viewModelScope, so the
            // query and post are skipped.
            delay(2000)
            val all = DBManager.db(Utils.getApp()).aiChatDao.getAll()
            // postValue hands the list to the main thread later, so overlapping calls may deliver
            // only the latest list.
            data.postValue(all)
        }

    }
}
