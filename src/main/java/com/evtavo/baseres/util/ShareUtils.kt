/*
 * Shares a PDF through the system chooser. The file is exposed as a content URI from the app's
 * FileProvider, the receiving app gets read permission, and the file name is the chooser title.
 */
package com.evtavo.baseres.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.evtavo.baseres.constant.AppConfig
import java.io.File

/**
 * 分享
 */
object ShareUtils {

    /**
     * 通过系统分享面板分享 PDF 文件
     */
    fun sharePdf(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, AppConfig.VALUE_FILE_PROVIDER, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }
}
