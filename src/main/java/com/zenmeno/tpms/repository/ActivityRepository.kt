/*
 * Turns UI requests into events on shared flows that an activity-side collector shows, and hands
 * any result back to the caller. Toasts are fire-and-forget, while dialogs, activity results,
 * pictures and shares are wrapped in callback flows. Each such flow emits its event when
 * collected, then waits until the event's callback sends one value and closes it. An event emitted
 * while nothing collects these shared flows is dropped.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.zenmeno.tpms.entity.DialogEvent
import com.zenmeno.tpms.entity.StartActivityForResultEvent
import com.zenmeno.tpms.entity.TakePictureEvent
import com.zenmeno.tpms.entity.ToastUiState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * One for the app, so the events a view model emits reach the ActivityModel that shows them.
 */
@Singleton
class ActivityRepository @Inject constructor(
    @ApplicationContext private val appContext: Context) {

    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the event.
     */
    val toast = MutableSharedFlow<ToastUiState>()
    val dialogEvent = MutableSharedFlow<DialogEvent>()
    val startActivityForResultEvent = MutableSharedFlow<StartActivityForResultEvent>()
    val takePictureEvent = MutableSharedFlow<TakePictureEvent>()

    suspend fun showToast(text: CharSequence,
                          duration: Int = Toast.LENGTH_LONG,
                          gravity: Int? = null) = toast.emit(ToastUiState(text, duration, gravity))

    fun showDialog(title: String,
                   content: String,
                   buttonIds: Array<Int>,
                   buttonTitles: Array<String>) = callbackFlow {
        // Nothing is shown until the flow is collected, and each collection emits a new dialog.
        // A button yields its id; dismissing the dialog yields -1.
        dialogEvent.emit(DialogEvent(title, content, buttonIds, buttonTitles,
            onClick ={ trySendBlocking(it);close() },cancel = {trySendBlocking(-1);close()} ))
        // Keeps the flow open until a button or dismiss callback closes it, or the collector
        // cancels.
        awaitClose()
    }

    fun startActivityForResult(intent: Intent) = callbackFlow {
        // The callback's value is sent as the flow's only element.
        startActivityForResultEvent.emit(StartActivityForResultEvent(intent) {
            trySendBlocking(it)
            close()
        })
        awaitClose()
    }

    fun takePicture(path: String? = null) = callbackFlow {
        // Success sends its value and cancel sends null, so collectors must treat null as a
        // cancelled capture.
        takePictureEvent.emit(TakePictureEvent(path, success = { trySendBlocking(it);close() },cancel = { trySendBlocking(null);close() }))
        awaitClose()
    }

    fun share(path: String): Flow<Boolean> {
        val flow = callbackFlow<Boolean> {
            val file = File(path)
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider authority.
            val contentUri = FileProvider.getUriForFile(appContext,
                "com.venu.tpms.fileProvider", file)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // The resolver may return null here, leaving the intent without a MIME type.
                type = appContext.contentResolver.getType(contentUri)
                putExtra(Intent.EXTRA_STREAM, contentUri)
                // The flow yields true only for RESULT_OK; any other result code gives false.
                startActivityForResultEvent.emit(StartActivityForResultEvent(this) { trySendBlocking(it.resultCode == AppCompatActivity.RESULT_OK);close() })
            }
            awaitClose()
        }
        // Ask for all-files access first; share only once it has been granted
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R  && !Environment.isExternalStorageManager()) {
            // The settings screen's result is ignored and the permission is checked again, so
            // returning without granting it yields a single false.
            startActivityForResult(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)).flatMapLatest {
                if (Environment.isExternalStorageManager()) flow else flowOf(false)
            }
        } else flow
    }

}
