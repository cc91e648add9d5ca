/*
 * Lists the documents passed in the "list" extra, grouped by path, and lets the user search,
 * download or open them through AcademyViewModel. Each bean is tagged with type 3 before loadFile
 * runs. The adapter's grouped list is built initially and replaced whenever searchResult emits.
 * Click handlers use only the first bean of a group.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.databinding.ActivityDocumentBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.zenmeno.tpms.viewmodel.AcademyViewModel

class DocumentActivity : BaseActivity<ActivityDocumentBinding, AcademyViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_document
    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.venu.tpms.R.string.academy_title))
        val beans = intent.extras?.getParcelableArrayList<AcademyDataBean>("list")
        beans?.forEach {
            it.type = 3
        }
        beans?.let {
            vm.loadFile(beans)
        }
        // The !! throws when the intent carries no "list" extra. groupBy keeps first-seen order,
        // so beans with paths a, a, b become two entries: (a, two beans) and (b, one bean).
        val adapter = AcademyAdapter(beans!!.groupBy { it.path }.toList())
        // A true result reloads the file state of beans; the list is redrawn on every emission
        // regardless of the value.
        vm.result.observe(this) {
            if(it) vm.loadFile(beans)
            adapter.notifyDataSetChanged()
        }
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.iv) { _, _, position ->
            adapter.getItem(position)?.let {
                vm.download(it.second[0])
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // Downloaded files open locally by path in PdfViewActivity; otherwise a download
                // starts and the file's URL is shown meanwhile through the bundled pdf.html page.
                if (it.second[0].isDownloaded) {
                    val intent = Intent(adapter.context, PdfViewActivity::class.java)
                    intent.putExtra("name", it.second[0].path)
                    intent.putExtra("title", it.second[0].fileName)
                    startActivity(intent)
                } else {
                    vm.download(it.second[0], position)
                    WebViewActivity.startActivityByUrl(
                        adapter.context, "file:///android_asset/pdf.html?${it.second[0].url}", it.second[0].fileName
                    )
                }
            }
        }
        vm.searchResult.observe(this) {
            adapter.submitList(it.groupBy { it.path }.toList())
            adapter.notifyDataSetChanged()
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // Filtering always passes page index 0 and the beans list read from the intent.
                vm.filterData("$s", 0, beans, true)
            }
        })
        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text.clear()
        }
    }
}
