/*
 * Shows a loading view and requests data of kind 2. Only beans of type 2 are kept, grouped by
 * name, and each group becomes one adapter row. Row taps and icon taps act on the first bean of
 * the tapped group. Download progress refreshes single rows or all rows, and a true result makes
 * the view model load files for the kept beans.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import com.evtavo.baseres.base.mvvm.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

/**
 * Operation skills (online documents of type 2), one row per file: a downloaded file opens in
 * PdfViewActivity, any other starts downloading and meanwhile shows in the bundled pdf.html viewer.
 */
@AndroidEntryPoint(BaseFragment::class)
class OperationSkillsFragment : Hilt_OperationSkillsFragment<FragmentTirePressureAllOrCommonBinding, AcademyViewModel>() {
    /**
     * The type-2 beans from the latest load, kept so that vm.loadFile can be run over them later.
     */
    private val dataList = ArrayList<AcademyDataBean>()
    private val adapter = AcademyAdapter()

    override fun getLayoutId() = R.layout.fragment_tire_pressure_all_or_common

    override fun initView() {
        mBinding.rvLetterGuide.visibility = View.GONE
        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rv.addItemDecoration(RepairDocumentationItemDecoration())
        mBinding.rv.adapter = adapter
        adapter.setStateViewLayout(requireActivity(), R.layout.empty_view)
        // A tap on the icon only downloads the group's first bean; it opens nothing.
        adapter.addOnItemChildClickListener(R.id.iv) { _, _, position ->
            adapter.getItem(position)?.let { vm.download(it.second[0], position) }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)?.second?.get(0) ?: return@setOnItemClickListener
            if (item.isDownloaded) {
                startActivity(Intent(requireActivity(), PdfViewActivity::class.java)
                    .putExtra("name", item.path)
                    .putExtra("title", item.fileName))
            } else {
                vm.download(item, position)
                // The file URL is appended after "?" as the query of the bundled viewer page.
                WebViewActivity.startActivityByUrl(requireActivity(), "file:///android_asset/pdf.html?" + item.url, item.fileName)
            }
        }

        vm.dataList2.observe(viewLifecycleOwner) {
            dismissLoading()
            dataList.clear()
            // third holds the loaded beans; nulls are dropped before filtering by type.
            dataList.addAll(it.third.filterNotNull().filter { bean -> bean.type == 2 })
            // groupBy keeps names in first-seen order, and each entry is a (name, beans) pair.
            adapter.submitList(dataList.groupBy { bean -> bean.name }.toList())
        }
        vm.downloadProgress.observe(viewLifecycleOwner) {
            // -1 refreshes every row; any other value is the position of the row to refresh.
            if (it == -1) adapter.notifyDataSetChanged() else adapter.notifyItemChanged(it)
        }
        vm.result.observe(viewLifecycleOwner) {
            // A true result re-runs loadFile over the kept beans.
            if (it) vm.loadFile(dataList)
        }
        onNetworkStateChanged()
    }

    /**
     * Called once from initView and again on each network change; every call reloads with the
     * loading view shown.
     */
    override fun onNetworkStateChanged() {
        showLoading()
        vm.loadData2(2)
    }
}
