// Stand-in for the PDF renderer com.github.barteksc.pdfviewer (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /** {@code page} counts from 0. */
    void onPageChanged(int page, int pageCount);
}
