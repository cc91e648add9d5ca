// Stand-in for the PDF renderer com.github.barteksc.pdfviewer (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    /** Called after a page is drawn, to draw over it; {@code displayedPage} counts from 0. */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
