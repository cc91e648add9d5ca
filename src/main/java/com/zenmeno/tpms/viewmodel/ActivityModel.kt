package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.DialogEvent
import com.zenmeno.tpms.entity.StartActivityForResultEvent
import com.zenmeno.tpms.entity.TakePictureEvent
import com.zenmeno.tpms.entity.ToastUiState
import com.zenmeno.tpms.repository.ActivityRepository
import com.evtavo.baseres.base.mvvm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Exposes the repository's event flows read-only; anything else holding the same repository can
 * emit events that reach these collectors.
 */
class ActivityModel @Inject constructor(private val activityRepository: ActivityRepository) :
    BaseViewModel() {

    val toast: SharedFlow<ToastUiState> = activityRepository.toast.asSharedFlow()
    val dialogEvent: SharedFlow<DialogEvent> = activityRepository.dialogEvent.asSharedFlow()
    val startActivityForResultEvent: SharedFlow<StartActivityForResultEvent> = activityRepository.startActivityForResultEvent.asSharedFlow()
    val takePictureEvent: SharedFlow<TakePictureEvent> = activityRepository.takePictureEvent.asSharedFlow()

}
