/*
 * ActivityModel exposes read-only views of the event flows held by ActivityRepository. The init
 * extension then collects each flow inside the activity's lifecycleScope and turns events into UI
 * actions: toasts, CommonDialog dialogs, camera captures and activities started for a result. Each
 * flow has its own coroutine, so a pending dialog or camera request does not hold up toasts.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.DialogEvent
import com.zenmeno.tpms.entity.StartActivityForResultEvent
import com.zenmeno.tpms.entity.TakePictureEvent
import com.zenmeno.tpms.entity.ToastUiState
import com.zenmeno.tpms.repository.ActivityRepository
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.evtavo.baseres.widget.CommonDialog
import java.io.File

@HiltViewModel
class ActivityModel @Inject constructor(private val activityRepository: ActivityRepository) :
    BaseViewModel() {

    /**
     * asSharedFlow hides emit, so only the repository can send these events.
     */
    val toast: SharedFlow<ToastUiState> = activityRepository.toast.asSharedFlow()
    val dialogEvent: SharedFlow<DialogEvent> = activityRepository.dialogEvent.asSharedFlow()
    val startActivityForResultEvent: SharedFlow<StartActivityForResultEvent> = activityRepository.startActivityForResultEvent.asSharedFlow()
    val takePictureEvent: SharedFlow<TakePictureEvent> = activityRepository.takePictureEvent.asSharedFlow()

}

/**
 * Binds the UI events of [activityModel] (toasts, dialogs, taking pictures,
 * starting activities for a result) to this activity.
 */
fun AppCompatActivity.init(activityModel: ActivityModel) {
    lifecycleScope.launchWhenCreated {
        activityModel.toast.collect {
            Toast.makeText(this@init, it.text, it.duration).show()
        }
    }
    lifecycleScope.launchWhenCreated {
        activityModel.dialogEvent.collect { event ->
            val dialog = CommonDialog(this@init,
                event.title, event.content,
                {
                    // The first button reports buttonIds[0], or -1 when the event supplies no IDs.
                    event.onClick.invoke(event.buttonIds.getOrNull(0) ?: -1)
                },
                {
                    event.onClick.invoke(event.buttonIds.getOrNull(1) ?: -1)
                })
            // Cancelling the dialog calls event.cancel instead of onClick.
            dialog.setOnCancelListener { event.cancel() }
            dialog.show()
        }
    }
    lifecycleScope.launchWhenCreated {
        // Handler of the picture request currently in progress
        var callBack: ((Boolean) -> Unit)? = null
        // The launcher is registered once, and the result is routed through callBack. Because each
        // event replaces callBack, the result goes to the latest request.
        val takePictureLauncher: ActivityResultLauncher<Uri> =
            registerForActivityResult(ActivityResultContracts.TakePicture()) {
                callBack?.invoke(it)
            }
        activityModel.takePictureEvent.collect { takePictureEvent ->
            val file = takePictureEvent.path?.let { File(it) } ?: File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "tpms_${System.currentTimeMillis()}.jpg"
            )
            callBack = {
                if (it) {
                    // A true result passes the file path to success; false calls cancel.
                    takePictureEvent.success.invoke(file.path)
                } else {
                    takePictureEvent.cancel()
                }
            }
            // The authority must match a FileProvider set up for the app, so the camera app can
            // write to this file.
            val uri = FileProvider.getUriForFile(
                this@init, "com.venu.tpms.fileProvider",
                file
            )
            takePictureLauncher.launch(uri)
        }
    }
    lifecycleScope.launchWhenCreated {
        // Handler of the activity result currently awaited
        var callBack: ((ActivityResult) -> Unit)? = null
        val launcher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                callBack?.invoke(it)
            }
        activityModel.startActivityForResultEvent.collect { event ->
            callBack = {
                event.result.invoke(it)
            }
            launcher.launch(event.intent)
        }
    }
}
