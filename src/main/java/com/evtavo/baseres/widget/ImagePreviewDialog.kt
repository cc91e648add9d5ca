/*
 * Shows a dialog holding one image loaded from uri. build() sets the dialog up and shows it in one
 * call. Glide's memory and disk caches are both bypassed, so the image is fetched again each time.
 */
package com.evtavo.baseres.widget

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtavo.tt.baseres.R
import com.evtavo.tt.baseres.databinding.DialogImagePreviewBinding

class ImagePreviewDialog(context: Context, val uri: String) : CustomDialog(context) {

    fun build() {
        hideCancel()
        hideConfirm()
        setCanceledOnTouchOutside(true)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_image_preview, null, false)
        val binding = DataBindingUtil.bind<DialogImagePreviewBinding>(view)
        // If binding fails, the view is still added, but the image is not loaded and the
        // background is not set.
        if (binding != null) {
            setBackground(R.drawable.common_dialog_bg_white)

            Glide.with(context).load(uri).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.iv)
        }

        addContentView(view)

        show()
    }

}
