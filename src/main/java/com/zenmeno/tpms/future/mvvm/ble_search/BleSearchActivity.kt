/*
 * Each scan starts with a permission check suited to the SDK level, clears the old rows, and then
 * asks the view model to scan. It runs on creation and from the scan button. Found devices, the
 * scanning flag and the connection result arrive as LiveData. Tapping a row shows a loading
 * message and connects by that row's bleAddress.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import android.Manifest
import android.content.Intent
import android.os.Build

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.permissionx.guolindev.PermissionX
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityBleSearchBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R.string as BResString

/**
 * Scans for tools and connects the tapped one. A connection ends the screen with result code 1 and
 * the tool's name as extra "sn".
 */
class BleSearchActivity : BaseActivity<ActivityBleSearchBinding, BleSearchViewModel>() {
    private val adapter = BleSearchAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_ble_search
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(BResString.device_search))

        mBinding.rvDeviceList.layoutManager = LinearLayoutManager(this)
        mBinding.rvDeviceList.adapter = adapter
        adapter.setOnBleItemClickListener {
            showLoadingWithMsg(getString(BResString.loading))
            vm.startBleConnect(it.bleAddress)
        }
        mBinding.btnStartScan.setOnClickListener { startScan() }

        vm.bleDevices.observe(this) {
            // Rows accumulate across emissions; they are cleared only when a new scan starts.
            adapter.addData(it)
            // The empty layout is visible only while the adapter has no rows.
            mBinding.layoutEmpty.isVisible = adapter.itemCount == 0
        }
        vm.isScanning.observe(this) {
            mBinding.searching.isVisible = it
            // The scan button stays disabled for as long as a scan runs.
            mBinding.btnStartScan.isEnabled = !it
        }
        vm.isConnected.observe(this) {
            // first is the connected flag; second becomes the "sn" extra.
            if (it.first) {
                setResult(1, Intent().putExtra("sn", it.second))
                finish()
            }
        }
        startScan()
    }

    private fun startScan() {
        // On Android 12 and later, BLE scanning needs the Bluetooth scan and connect runtime
        // permissions; earlier versions need fine location instead.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        PermissionX.init(this).permissions(permissions).request { allGranted, _, _ ->
            if (allGranted) {
                // Clearing the rows here, before scanning, keeps results from an earlier scan out
                // of the new list.
                adapter.clearAllData()
                vm.startBleScan()
            } else {
                ToastUtil.show(BResString.please_granted_ble_permission)
            }
        }
    }
}
