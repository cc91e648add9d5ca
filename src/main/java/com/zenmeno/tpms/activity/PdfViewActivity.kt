/*
 * Shows a PDF file whose path arrives in the launching intent, using the PDFView held in the bound
 * layout. The activity registers itself as the page-change, load-complete and draw listener, and
 * each of those callbacks only writes a log line. The share button appears only when no title was
 * passed, and it shares the same file that is displayed.
 */
package com.zenmeno.tpms.activity

import android.graphics.Canvas
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.zenmeno.tpms.databinding.FragmentPdfViewBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.util.ShareUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseActivity::class)
class PdfViewActivity : Hilt_PdfViewActivity<FragmentPdfViewBinding, BaseViewModel>(), OnPageChangeListener, OnLoadCompleteListener, OnDrawListener{
    var pdfName:String = ""
    override fun initInOnCreate() {
        setDarkStatusBar()
        // The "name" extra is the file path used both for display and for the share action.
        pdfName = intent?.getStringExtra("name").toString()
        val title = intent?.extras?.getString("title","") ?: ""
        // An empty or absent title falls back to the report string, and that same case is the only
        // one that shows the share button.
        this.setTitle(title.ifEmpty { getString(com.venu.tpms.R.string.report) })
        if(title.isEmpty()){
            mBinding.showShare = true
        }
        mBinding.tvShare.setOnClickListener {
            ShareUtils.sharePdf(this,File(pdfName))
        }
        displayFromFile(File(pdfName))
    }
    private fun displayFromFile(file: File) {
        try {
            // Pages are spaced by 100 and swiping is turned off; any exception while building or
            // starting the load is only printed, so the screen stays open.
            mBinding.pdfView.fromFile(file)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .spacing(100)
                .enableSwipe(false)
                .load()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This layout is what mBinding is bound to, so it must contain pdfView and tvShare.
     */
    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_pdf_view
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        android.util.Log.i("lhzh", "onPageChanged")
    }

    override fun loadComplete(nbPages: Int) {
        android.util.Log.i("lhzh", "loadComplete$nbPages")
    }

    override fun onLayerDrawn(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
        android.util.Log.i("lhzh", "onLayerDrawn$pageWidth-$pageHeight-$displayedPage")
    }





}
