/*
 * Collects file helpers for an Android app: reading bytes and MD5 hashes, measuring files and
 * folders in a chosen unit, appending text, picking save locations, storing and downscaling JPEG
 * images, guessing MIME types, streaming an HTTP response body to disk, copying a file to USB
 * storage and extracting zip archives. Every member sits on one stateless object, so calls need no
 * setup and share no fields; the only shared state is the file system, such as the temp images
 * that saveBitmap clears and rewrites in the app data folder. Extraction runs each entry through
 * checkInsideDest before writing, builds missing folders through createFileSafely, and reports to
 * an UnZipListener that gets start first and finished on both return paths.
 */
package com.evtavo.baseres.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileOutputStream
import com.evtavo.tt.baseres.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Enumeration
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import okhttp3.ResponseBody

object FileUtil {
    /**
     * These codes pick the unit for getFileOrFilesSize; each step divides by a further 1024, so
     * SIZETYPE_MB divides by 1048576.
     */
    const val SIZETYPE_B = 1 //获取文件大小单位为B的double值
    const val SIZETYPE_KB = 2 //获取文件大小单位为KB的double值
    const val SIZETYPE_MB = 3 //获取文件大小单位为MB的double值
    const val SIZETYPE_GB = 4 //获取文件大小单位为GB的double值

    /**
     * 根据文件路径读取byte[] 数组
     */
    @Throws(IOException::class)
    fun readFileByteStream(path: String): ByteArray? {
        // Returns null for a missing path or a directory, while the File overload below returns an
        // empty array instead.
        val file = File(path)
        var byteArray: ByteArray? = null
        if (file.exists() && !file.isDirectory) {
            val fileInputStream = FileInputStream(file)
            byteArray = fileInputStream.readBytes()
            fileInputStream.close()
        }
        return byteArray
    }

    /**
     * Returns an empty array rather than null for a missing file or a directory, so the result can
     * go straight to getFileMD5; readBytes loads the whole file into memory.
     */
    fun readFileByteStream(file: File): ByteArray {
        var byteArray = ByteArray(0)
        if (file.exists() && !file.isDirectory) {
            val fileInputStream = FileInputStream(file)
            byteArray = fileInputStream.readBytes()
            fileInputStream.close()
        }
        return byteArray
    }

    /**
     * A null array yields the empty string instead of a digest.
     */
    fun getFileMD5(bytes: ByteArray?): String {
        var md5Code = ""
        bytes?.let { data ->
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(data)
            // toString(16) drops leading zeros, so the result is padded back to 32 hex
            // characters.
            val bigInt = BigInteger(1, messageDigest.digest())
            md5Code = bigInt.toString(16).padStart(32, '0')
        }
        return md5Code
    }

    /**
     * 获取文件md5
     */
    fun getFileMD5(file: File): String {
        // Streams the file through the digest in 1024-byte chunks, so memory use stays fixed for
        // any file size; a missing file or read error is printed and the empty string is returned.
        var result = ""
        try {
            var len: Int
            val buffer = ByteArray(1024)
            val digest = MessageDigest.getInstance("MD5")
            val inputStream = FileInputStream(file)
            while (inputStream.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            inputStream.close()
            val bigInt = BigInteger(1, digest.digest())
            result = bigInt.toString(16).padStart(32, '0')
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取 sd 卡路径
     */
    fun getSdCardPath(): String {
        // Root of shared external storage, used by createSaveFile on releases below Q when the
        // app-private folder is not requested.
        return Environment.getExternalStorageDirectory().absolutePath
    }

    /**
     * 获取沙盒内sd卡路径
     */
    fun getAppPath(dirName: String? = null): String {
        // Asks for the app-private external subfolder named dirName; when that lookup returns null
        // it retries with the root files folder, and the !! below throws if that is null too.
        var sdcardDir = Utils.getApp().getExternalFilesDir(dirName)
        if (sdcardDir == null) {
            sdcardDir = Utils.getApp().getExternalFilesDir(null) //Android/data/包名/files
        }
        return sdcardDir!!.absolutePath
    }

    /**
     * 删除文件
     */
    fun deleteFile(path: String) {
        // File.delete does not recurse, so a directory is removed only when empty, and the result
        // is discarded.
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获取文件或文件夹总大小
     */
    fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
        // Any error while measuring is logged and leaves blockSize at 0, so the caller gets 0.0
        // instead of an exception. A missing path goes to getFileSize, which creates an empty file
        // there.
        val file = File(filePath)
        var blockSize: Long = 0
        try {
            if (file.isDirectory) {
                blockSize = getFileSizes(file)
            } else {
                blockSize = getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("获取文件大小", "获取失败!")
        }
        return FormetFileSize(blockSize, sizeType)
    }

    @Throws(Exception::class)
    private fun getFileSizes(f: File): Long {
        // Sums depth-first, recursing into subfolders; a folder whose listing returns null
        // contributes 0.
        var size: Long = 0
        val flist = f.listFiles()
        if (flist != null) {
            for (i in flist.indices) {
                size = if (flist[i].isDirectory) {
                    size + getFileSizes(flist[i])
                } else {
                    size + getFileSize(flist[i])
                }
            }
        }
        return size
    }

    @Throws(Exception::class)
    fun getFileSize(file: File): Long {
        // available() on a fresh stream gives the bytes left to read, which for a regular file is
        // its length. A missing file is created empty and 0 is returned.
        var size: Long = 0
        if (file.exists()) {
            val fis: FileInputStream?
            fis = FileInputStream(file)
            size = fis.use { it.available().toLong() }
        } else {
            file.createNewFile()
            Log.e("获取文件大小", "文件不存在!")
        }
        return size
    }

    /**
     * 转换文件大小
     */
    private fun FormetFileSize(fileS: Long, sizeType: Int): Double {
        val df = DecimalFormat("#.00")
        df.decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        var fileSizeLong = 0.0
        when (sizeType) {
            SIZETYPE_B -> fileSizeLong = df.format(fileS.toDouble()).replace(",", ".").toDouble()
            SIZETYPE_KB -> fileSizeLong =
                df.format(fileS.toDouble() / 1024).replace(",", ".").toDouble()

            SIZETYPE_MB -> fileSizeLong =
                df.format(fileS.toDouble() / 1048576).replace(",", ".").toDouble()

            SIZETYPE_GB -> fileSizeLong =
                df.format(fileS.toDouble() / 1073741824).replace(",", ".").toDouble()
        }
        return fileSizeLong
    }

    private fun FormetFileSize(fileS: Long): String {
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        if (fileS == 0L) {
            fileSizeString = "0B"
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    /**
     * 追加写入文件内容
     */
    fun saveFileAppend(content: String, filePath: String): Boolean {
        // Creates missing parents and the file, then opens in append mode so earlier content is
        // kept; the buffered text reaches the file when the writer is closed in finally.
        var bw: BufferedWriter? = null
        try {
            val file = File(filePath)
            if (!file.exists()) {
                val parentFile = file.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                file.createNewFile()
            }
            bw = BufferedWriter(OutputStreamWriter(FileOutputStream(file, true)))
            bw.write(content)
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            bw?.let {
                try {
                    it.close()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * 支持不同系统版本创建文件
     *
     * @param isUseExternalFilesDir true使用这个，false使用共享存储
     */
    @Suppress("DEPRECATION")
    fun createSaveFile(
        isUseExternalFilesDir: Boolean, fileName: String, folderName: String? = ""
    ): File {

        // From Android Q on, the app-private data path is used whatever isUseExternalFilesDir
        // says; only older releases can use the shared storage root.
        val savePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PathUtils.getExternalAppDataPath()
        } else if (isUseExternalFilesDir) {
            PathUtils.getExternalAppDataPath()
        } else {
            getSdCardPath()
        }

        //若保存路径已存在则删除
        if (com.blankj.utilcode.util.FileUtils.isFileExists(savePath)) {
            deleteFile(savePath)
        }

        // With the app-private folder, the file sits directly in savePath and folderName is
        // ignored; otherwise folderName must be non-null because of !!, and that subfolder is
        // created first. Only a File object is returned; nothing is written.
        val saveFile: File
        if (isUseExternalFilesDir) {
            saveFile = File(savePath, fileName)
        } else {
            val file1 = File(savePath, folderName!!)
            if (!file1.exists()) {
                file1.mkdirs()
            } // 创建文件夹
            saveFile = File(file1, fileName)
        }

        return saveFile
    }

    fun saveBitmap2SelfDictionary(bitmap: Bitmap, file: File) {
        try {
            // Writes JPEG at quality 100, replacing existing content; errors are printed and not
            // reported to the caller.
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun saveBitmap(uri: Uri?, contentResolver: ContentResolver): String {
        // A null uri gives a null stream; use closes the stream once decoding is done.
        val inputStream = uri?.let { contentResolver.openInputStream(it) }
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        // The filter matches every name starting with temp, including earlier tempCompress
        // outputs, so previous results are cleared before new ones are written.
        com.blankj.utilcode.util.FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppDataPath()) {
            it.name.startsWith("temp")
        }
        // Millisecond suffixes keep successive calls apart; the full-size JPEG goes to tempFile
        // and the downscaled copy to tempCompressFile, whose path is returned.
        val tempFile =
            PathUtils.getExternalAppDataPath() + File.separator + "temp" + System.currentTimeMillis()
        val tempCompressFile =
            PathUtils.getExternalAppDataPath() + File.separator + "tempCompress" + System.currentTimeMillis()
        ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.JPEG)
        compressImageFile(tempFile, tempCompressFile)
        return tempCompressFile
    }

    /**
     * 压缩图片：长边不超过 1080 像素，JPEG 质量 80，写入 dstPath
     */
    fun compressImageFile(srcPath: String, dstPath: String) {
        // The first decode reads only bounds without allocating pixels, so the sample size is
        // chosen before the real decode.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, options)
        var sampleSize = 1
        // Doubles the sample size until the long side divided by it is at most 1080. Example:
        // 4000x3000 tests 4000, 2000, then 1000, giving 4 and about 1000x750. If the bounds decode
        // fails, the sizes are -1 and the loop is skipped.
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > 1080) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        // When the full decode fails, nothing is written to dstPath.
        val bitmap = BitmapFactory.decodeFile(srcPath, options) ?: return
        FileOutputStream(dstPath).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        // Frees the pixel memory after the stream is closed; the bitmap must not be used
        // afterwards.
        bitmap.recycle()
    }

    /**
     * 文件的 MIME 类型：按扩展名，无扩展名的图片按内容，其余为 application/octet-stream
     */
    fun getMimeType(file: File): String {
        // Lowercasing the extension makes .JPG map like .jpg.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT))?.let {
            return it
        }
        // With no type from the extension, the header is decoded for bounds only; outMimeType is
        // set just for formats BitmapFactory can decode, so other files fall back to
        // application/octet-stream.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outMimeType ?: "application/octet-stream"
    }

    /**
     * Callbacks from saveFileByResponse, run on the calling thread: onStart once the target is
     * opened, onProgress after each chunk, onEnd with the saved file, onError with a localized
     * message.
     */
    interface FileDownloadListener {
        fun onStart()
        fun onProgress(progress: Float)
        fun onEnd(file: File)
        fun onError(msg: String)
    }

    /**
     * 响应流保存到文件
     */
    fun saveFileByResponse(
        context: Context, responseBody: ResponseBody, fileName: String, downloadListener: FileDownloadListener
    ): File? {
        // Reads the body synchronously in 2048-byte chunks on the calling thread.
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        val bufferLength = 2048
        val data = ByteArray(bufferLength)
        var progress: Float
        var readCount: Int
        try {
            inputStream = responseBody.byteStream()
            var readSum = 0L
            val total = responseBody.contentLength()
            // Saves into the app-private Downloads folder; a file with the same name is deleted
            // first.
            val saveDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val file = File(saveDir, fileName)
            if (file.exists()) {
                file.delete()
            }
            outputStream = FileOutputStream(file)
            downloadListener.onStart()
            while (inputStream.read(data).also { readCount = it } != -1) {
                readSum += readCount
                outputStream.write(data, 0, readCount)
                // Progress is a 0..1 fraction, e.g. 1024 of 2048 bytes gives 0.5. When
                // contentLength is -1 (unknown length), progress stays 0 and onEnd is called after
                // the loop.
                progress = if (total > 0) (readSum / total.toFloat()) else 0f
                downloadListener.onProgress(progress)
                //如果已传输的值等于总大小证明传输完成了
                if (readSum == total) {
                    downloadListener.onEnd(file)
                }
            }
            outputStream.flush()
            // With an unknown length of -1, onEnd was not reached in the loop, so it is sent once
            // here after the flush.
            if (total < 0) {
                downloadListener.onEnd(file)
            }
            return file
        } catch (e: IOException) {
            downloadListener.onError(context.getString(R.string.file_save_error))
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                downloadListener.onError(context.getString(R.string.file_save_error))
                e.printStackTrace()
            }
        }
        return null
    }

    fun copyFolder() {

    }

    @Throws(IOException::class)
    fun copyFile(sourceFile: File?, targetFile: UsbFile?): Boolean {
        // 已有非目录的 firmware 条目时新建目录，否则沿用查找结果
        val fs: UsbFile? =
            if (targetFile?.search("firmware") != null) if (targetFile.search("firmware")?.isDirectory != false) {
                targetFile.search("firmware")
            } else {
                targetFile.createDirectory("firmware")
            } else {
                targetFile?.createDirectory("firmware")
            }

        // The entry name is fixed, so each call writes to the same file inside firmware; a null
        // targetFile leaves fs, firmwareFile and the stream null.
        val firmwareFile = fs?.createFile("CRTACN_V1_02_CN_960631000276.ZIP")
        val targetOutputStream = firmwareFile?.let { UsbFileOutputStream(it) }

        // Opened before the try, so a missing source throws to the caller instead of returning
        // false.
        val sourceInputStream = FileInputStream(sourceFile)


        try {
            val buffer = ByteArray(8192)
            // Returns true only after copying in 8192-byte chunks and flushing; without a target
            // stream it falls through to false, and finally closes both streams either way.
            if (targetOutputStream != null) {
                var bytesRead: Int
                while (sourceInputStream.read(buffer).also { bytesRead = it } != -1) {
                    targetOutputStream.write(buffer, 0, bytesRead)
                }
                targetOutputStream.flush()
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            targetOutputStream?.close()
            sourceInputStream.close()
        }

        return false
    }

    /**
     * 解压Zip文件。
     *
     * @param srcFile        要解压的zip文件路径。
     * @param dest           解压到的目录。
     * @param deleteFile     解压后是否删除zip文件
     * @param unZipCallBack  解压进度回调接口
     */
    fun unZipEx(srcFile: String?, dest: String, deleteFile: Boolean, unZipCallBack: UnZipListener?): String {

        unZipCallBack?.start()

        /* 读取的字节数 */
        var length: Int
        /* 待解压的文件 */
        val file = srcFile?.let { File(srcFile) }

        var outputStream: FileOutputStream? = null
        // A missing zip gives error code -1 without an exception. Below, -2, -3 and -4 separate
        // ZipException, other IOException and any other exception, and the returned string becomes
        // the exception message.
        if (file != null && !file.exists()) {
            unZipCallBack?.error(-1, null)
            unZipCallBack?.finished()
            return "File does not exist"
        }

        val unzipDestDir = File(dest)
        if (!unzipDestDir.exists()) {
            unzipDestDir.mkdir()
        }

        /* 缓冲区设置为1M，可以提高解压效率 */
        val buffer = ByteArray(1024 * 1024)
        var outputFile: File
        var inputStream: InputStream? = null
        var zipFile: ZipFile? = null
        val result = try {
            // Finds the canonical folder holding dest via the parent of dest plus an underscore.
            // Example: /data/out/ gives /data/out/_ and so /data/out. Entry paths are built as
            // dest + name with no separator, so dest needs a trailing one.
            val destBasePath = File(dest + "_").canonicalFile.parent ?: ""
            // Entry names are decoded as GBK.
            zipFile = ZipFile(file, Charset.forName("GBK"))
            val zipFileEntry: Enumeration<*> = zipFile.entries()
            val totalCount = zipFile.size()
            var currentCount = 0
            var zipEntry: ZipEntry
            while (zipFileEntry.hasMoreElements()) {
                zipEntry = zipFileEntry.nextElement() as ZipEntry
                /* 如果是目录 */
                if (zipEntry.isDirectory) {
                    val name = zipEntry.name
                    //去掉最后一个字符 “/”
                    val unzipDirName = name.substring(0, name.length - 1)
                    val file1 = File(dest + unzipDirName)
                    // Checked before creation, so an entry resolving outside the destination, such
                    // as ../x, stops extraction with a ZipException reported as -2.
                    checkInsideDest(destBasePath, file1, name)
                    /* 直接创建 */
                    if (!file1.exists()) {
                        createFileSafely(file1)
                    }
                } else {
                    /* 如果文件不存在，则创建该文件 */
                    outputFile = File(dest + zipEntry.name)
                    checkInsideDest(destBasePath, outputFile, zipEntry.name)
                    // Missing parents go through createFileSafely, whose mkdirs also creates
                    // missing ancestors.
                    val parent = outputFile.parentFile
                    if (!parent.exists()) {
                        createFileSafely(parent)
                    }
                    outputFile.createNewFile()

                    /* 获取每一个zipEntry的输入流，输入流的内容即需要被释放出来的内容 */
                    inputStream = zipFile.getInputStream(zipEntry)
                    outputStream = FileOutputStream(outputFile)
                    // Each entry is copied through the shared 1 MB buffer, and its streams are
                    // closed before the next entry opens.
                    while (inputStream.read(buffer, 0, buffer.size).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                    /* 释放固定的流 */
                    inputStream.close()
                    /* 输出流写完后，关闭缓冲区 */
                    outputStream.close()
                }
                // Folders count too, so currentCount reaches totalCount after the last entry.
                unZipCallBack?.progress(++currentCount, totalCount)
            }
            zipFile.close()
            //如果需要，删除zip文件
            if (deleteFile) {
                // Removes the zip once extraction has finished.
                file?.delete()
            }
            "success"
        } catch (e: ZipException) {
            e.printStackTrace()
            unZipCallBack?.error(-2, e)
            e.message.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            unZipCallBack?.error(-3, e)
            e.message.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            unZipCallBack?.error(-4, e)
            e.message.toString()
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
                zipFile?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
        unZipCallBack?.finished()
        return result
    }

    @Throws(IOException::class)
    private fun checkInsideDest(destBasePath: String, target: File, entryName: String) {
        // Canonical paths resolve .. and symbolic links before comparing. Appending the separator
        // stops a sibling such as /data/output passing as inside /data/out; the base itself is
        // allowed.
        val targetPath = target.canonicalPath
        val basePrefix = if (destBasePath.endsWith(File.separator)) destBasePath else destBasePath + File.separator
        if (targetPath != destBasePath && !targetPath.startsWith(basePrefix)) {
            throw ZipException("Entry is outside of the target dir: $entryName")
        }
    }


    /**
     * 先在同级目录下创建临时目录，再将其重命名为目标文件
     * @param file 要创建的File
     * @return     创建结果
     */
    fun createFileSafely(file: File?): Boolean {
        //不存在才创建
        if (file != null && !file.exists()) {
            //以时间戳命名的临时目录
            val tempFilePath = file.parent + File.separator + System.currentTimeMillis()
            //创建临时目录
            val tempFile = File(tempFilePath)
            // Makes a folder named by the current millis in the same parent with mkdirs, then
            // renames it to the target. Example: /data/out/a/b is made as /data/out/a/<millis>,
            // then renamed to b.
            if (!tempFile.exists()) if (tempFile.mkdirs()) {
                //将临时目录重命名为要创建的文件名，成功重命名则创建成功
                val flag = tempFile.renameTo(file)
                // After a successful rename the temp path no longer exists, so this only removes
                // the temp folder when the rename failed.
                tempFile.delete()
                return flag
            }
        }
        // Reached for a null or existing file, a clashing temp name or a failed mkdirs.
        return false
    }


}
