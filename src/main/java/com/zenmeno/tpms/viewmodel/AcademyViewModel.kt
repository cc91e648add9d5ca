/*
 * Loads lists of documents from HttpService, works out where each document's file would sit under
 * the external app data path ("/document/repair" or "/document/operation"), and checks whether
 * that file is already there. It can also download a document, list the files already saved
 * offline, and filter a list by a search word. Results go to observers through the MutableLiveData
 * fields. Beans are changed in place, and then only a row position is posted, so observers must
 * keep the same list objects they received earlier.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.zenmeno.tpms.entity.AcademyData
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.ToastUtil
import java.io.File

class AcademyViewModel : BaseViewModel() {
    /**
     * Filled by loadData: the fetched items plus one header entry (type 0) per first pinyin
     * letter, sorted by pinyin; an empty list on error or null data.
     */
    val dataList = MutableLiveData<List<AcademyDataBean?>>()
    /**
     * Filled by loadData2 as (total, currentPage, list); (0, 0, empty) on error or null data.
     */
    val dataList2 = MutableLiveData<Triple<Int, Int, List<AcademyDataBean?>>>()
    /**
     * Carries the position of the row whose bean progress changed, or -1 after loadFile has
     * refreshed every bean.
     */
    val downloadProgress = MutableLiveData<Int>()
    val searchResult = MutableLiveData<List<AcademyDataBean>>()
    val searchResult2 = MutableLiveData<List<AcademyDataBean>>()
    /**
     * First is the files in the repair folder, second the files in the operation folder.
     */
    val fileNames = MutableLiveData<Pair<List<AcademyDataBean>, List<AcademyDataBean>>>()
    val result = MutableLiveData<Boolean>()

    /**
     * Saves to the operation folder when type is 2, otherwise to the repair folder, named by the
     * last URL segment, so ".../x/manual.pdf" becomes "manual.pdf".
     */
    fun download(bean: AcademyDataBean, position: Int = 0) {
        val fileName = bean.url.substringAfterLast('/')
        HttpService.getInstance().downLoad(bean.url,
            PathUtils.getExternalAppDataPath() + if (bean.type == 2) "/document/operation" else "/document/repair",
            fileName,
        object : FileDownLoadObserver<File>(){
            override fun onDownLoadSuccess(file: File?) {
                bean.path = file?.path.toString()
                result.postValue(true)
            }

            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                // Resetting progress to 0 and posting the position lets the row leave its
                // downloading state.
                bean.progress = 0f
                downloadProgress.postValue(position)
                ToastUtil.show(e?.message)
            }

            override fun onDownLoadStart() {
            }

            override fun onDownLoadFail(throwable: Throwable?) {
                bean.progress = 0f
                downloadProgress.postValue(position)
                ToastUtil.show(throwable?.message)
            }

            override fun onDownLoadProgress(readLength: Long, countLength: Long) {
                // For example, 512 of 2048 bytes gives 25.0, a percentage and not a fraction.
                val progress = readLength / countLength.toFloat() * 100
                bean.progress = progress
                downloadProgress.postValue(position)
            }

        })
    }

    /**
     * Uses the same folder and file-name rule as download, so a finished download is found again
     * here.
     */
    fun loadFile(list: List<AcademyDataBean>) {
        list.forEach {
            val fileName = it.url.substringAfterLast('/')
            it.path = PathUtils.getExternalAppDataPath() +
                    (if (it.type == 2) "/document/operation/" else "/document/repair/") + fileName
            val file = File(it.path)
            // Requiring isFile means a directory with the same name does not count as downloaded.
            it.isDownloaded = file.exists() && file.isFile
        }
        downloadProgress.postValue(-1)
    }


    /**
     * Builds beans straight from the files on disk without any network call; name and fileName are
     * both the file name.
     */
    fun loadOfflineData() {
        val list = FileUtils.listFilesInDir(PathUtils.getExternalAppDataPath() +
                        "/document/repair/")
        val list1 = FileUtils.listFilesInDir(PathUtils.getExternalAppDataPath() +
                        "/document/operation/")

        val list2 = list.map {
            AcademyDataBean(
                it.name,
                type = 2,
                isDownloaded = true,
                fileName = it.name,
                path = it.absolutePath
            )
        }
        val list3 = list1.map {
            AcademyDataBean(
                it.name,
                type = 2,
                isDownloaded = true,
                fileName = it.name,
                path = it.absolutePath
            )
        }

        fileNames.postValue(Pair(list2, list3))

    }


    /**
     * Requests one page in language 1 when CommonUtils.isCN() is true, otherwise 2. Paths always
     * point into the operation folder, whatever type is passed.
     */
    fun loadData2(type: Int, page: Int = 1, pageSize: Int = 1000) {
        HttpService.getInstance()
            .getPdf(type, page, pageSize, if (CommonUtils.isCN()) 1 else 2, object : BaseObserver<AcademyData>() {
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    dataList2.postValue(Triple(0, 0, mutableListOf()))
                    ToastUtil.show(e?.message)
                }

                override fun onNext(t: AcademyData) {
                    val list = t.data
                    if (list == null) {
                        dataList2.postValue(Triple(0, 0, mutableListOf()))
                        return
                    }
                    list.forEach {
                        val fileName = it.url.substringAfterLast('/')
                        it.path =
                            PathUtils.getExternalAppDataPath() + "/document/operation/" + fileName
                        it.type = type
                        // A blank name falls back to the URL file name, so the pinyin steps below
                        // get a non-empty first character.
                        if (it.name.isEmpty()) it.name = fileName
                    }


                    // 获取所有中文姓名的首字母
                    val firstChars = list.map { u ->
                        Pinyin.toPinyin(u.name, "").subSequence(0, 1).toString()
                    }.distinct()
                    // 添加字母分类到列表
                    list.addAll(firstChars.map {
                        // A header bean's name is just the letter, so when sorted it sits before
                        // the items whose pinyin starts with it.
                        AcademyDataBean(it, type = 0)
                    })
                    if (list.size > 1)
                        // Sorts items and headers together by full pinyin, which interleaves
                        // headers with their groups.
                        list.sortBy { Pinyin.toPinyin(it.name, "") }


                    list.forEach {
                        val file = File(it.path)
                        // Runs after the sort over headers too, using the paths set in the first
                        // loop.
                        it.isDownloaded = file.exists() && file.isFile
                    }
                    dataList2.postValue(Triple(t.total, t.currentPage, list))
                }
            })
    }

    /**
     * Fetches everything in one request of up to 10000 rows into the repair folder; otherwise it
     * follows the same steps as loadData2 but posts only the list.
     */
    fun loadData(type: Int) {
        HttpService.getInstance()
            .getPdf(type, 1, 10000, if (CommonUtils.isCN()) 1 else 2, object : BaseObserver<AcademyData>() {
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    dataList.postValue(mutableListOf())
                    ToastUtil.show(e?.message)
                }

                override fun onNext(t: AcademyData) {
                    val list = t.data
                    if (list == null) {
                        dataList.postValue(mutableListOf())
                        return
                    }
                    list.forEach {
                        val fileName = it.url.substringAfterLast('/')
                        it.path =
                            PathUtils.getExternalAppDataPath() + "/document/repair/" + fileName
                        it.type = type
                        if (it.name.isEmpty()) it.name = fileName
                    }


                    // 获取所有中文姓名的首字母
                    val firstChars = list.map { u ->
                        Pinyin.toPinyin(u.name, "").subSequence(0, 1).toString()
                    }.distinct()
                    // 添加字母分类到列表
                    list.addAll(firstChars.map {
                        AcademyDataBean(it, type = 0)
                    })
                    if (list.size > 1)
                        list.sortBy { Pinyin.toPinyin(it.name, "") }


                    list.forEach {
                        val file = File(it.path)
                        it.isDownloaded = file.exists() && file.isFile
                    }
                    dataList.postValue(list)
                }
            })
    }

    fun filterData(
        searchWord: String,
        position: Int,
        data: List<AcademyDataBean>,
        isDocument: Boolean = false
    ) {
        val lowerCaseQuery = searchWord.lowercase()

        // A query with Chinese text is matched case-insensitively against the raw name or
        // fileName. Any other query is matched against the pinyin of that field, so "zhang" finds
        // "张三".
        val result: List<AcademyDataBean> = if (CommonUtils.containsChinese(searchWord)) {
            // 如果查询字符串包含中文，则直接在名称或文件名中进行查询
            data.filter { if (isDocument) it.fileName?.contains(searchWord,true) == true else it.name.contains(searchWord,true) }
        } else {
            // 如果查询字符串不包含中文，则将name或fileName转换为拼音进行查询
            data.filter { t ->
                val pinyinName = Pinyin.toPinyin(if (isDocument) t.fileName else t.name, "").orEmpty()
                pinyinName.lowercase()
                    .contains(lowerCaseQuery,true)
            }
        }
        // Position 0 posts to searchResult and any other value to searchResult2, so two lists can
        // be searched independently.
        if (position == 0)
            this.searchResult.postValue(result)
        else searchResult2.postValue(result)
    }

}
