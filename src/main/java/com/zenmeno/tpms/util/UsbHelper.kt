package com.zenmeno.tpms.util

import android.content.Context
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * Copies a folder of the app onto a USB stick. getDirSize measures the folder first, so that
 * copyDictionary can report its progress in percent.
 */
class UsbHelper(context: Context) {

    private var totalSize = 0L
    private var copiedSize = 0L

    fun getUsbFolderFileList(folder: UsbFile): List<UsbFile> = folder.listFiles().toList()

    /**
     * Adds the size of every file under dir to size, and keeps the total for copyDictionary.
     */
    fun getDirSize(size: Long, dir: File): Long {
        var total = size
        dir.listFiles()?.forEach {
            total = if (it.isDirectory) getDirSize(total, it) else total + it.length()
        }
        totalSize = total
        return total
    }

    /**
     * Copies src with its content into the folder target, reporting the percent copied after each
     * file.
     */
    fun copyDictionary(src: File, target: UsbFile, progress: (Int) -> Unit) {
        copiedSize = 0L
        copy(src, target, progress)
        progress(100)
    }

    private fun copy(src: File, target: UsbFile, progress: (Int) -> Unit) {
        if (src.isDirectory) {
            val folder = target.createDirectory(src.name)
            src.listFiles()?.forEach { copy(it, folder, progress) }
        } else {
            UsbFileOutputStream(target.createFile(src.name)).use { output ->
                FileInputStream(src).use { it.copyTo(output) }
            }
            copiedSize += src.length()
            if (totalSize > 0 && copiedSize < totalSize) {
                progress((copiedSize * 100 / totalSize).toInt())
            }
        }
    }
}
