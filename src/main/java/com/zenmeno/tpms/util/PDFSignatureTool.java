/*
 * Copies every page of a source PDF into a new A4 document and stamps a signature image on the
 * last page, either below the existing content or on an extra page when it won't fit. signature
 * loads the image from a path and hands it to signature2, which stores it in the static image
 * field that fixImage then reads, scales and positions. fixImage estimates how much of the last
 * page is filled from its extracted text line count and from the height ImageDetector sums over
 * vertically stacked images.
 */
package com.zenmeno.tpms.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * PDF签名工具类
 */
public class PDFSignatureTool {

    /**
     * Shared by signature2 and fixImage; scalePercent changes this object in place, so the
     * caller's Image keeps its scaling after the call.
     */
    private static Image image;

    /**
     * 给PDF文件添加签名图片
     *
     * @param src       源PDF文件路径
     * @param dest      目标PDF文件路径
     * @param imagePath 图片地址
     */
    public static boolean signature(String src, String dest, String imagePath) {
        // 原文件
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest) || TextUtils.isEmpty(imagePath))
            return false;
        File file = new File(src);
        File imageFile = new File(imagePath);
        if (!file.exists() || !imageFile.exists()) {
            System.out.println("PDF签名>>>原文件或签名图片不存在");
            return false;
        }

        try {
            // Throws if the file can't be read as an image, which the catch below turns into
            // false.
            Image imagex = Image.getInstance(imagePath);

            return signature2(src, dest, imagex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean signature2(String src, String dest, Image imagex) {
        // 原文件
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest))
            return false;
        File file = new File(src);
        File sFile = new File(dest);
        // Only the source is checked; FileOutputStream creates or overwrites dest.
        if (!file.exists() || imagex == null) {
            System.out.println("PDF签名>>>原文件或签名图片不存在");
            return false;
        }

        image = imagex;
        OutputStream fos = null;
        try {
            // 读取原文件
            fos = new FileOutputStream(sFile);
            Document document = new Document(PageSize.A4);
            PdfWriter writer = PdfWriter.getInstance(document, fos);
            document.open();
            PdfContentByte cb = writer.getDirectContent();
            PdfReader reader = new PdfReader(new FileInputStream(file));

            int numberOfPages = reader.getNumberOfPages();
            // 循环遍历PDF文档页码
            for (int i = 1; i <= numberOfPages; i++) {
                // 获取当前一页
                PdfImportedPage page = writer.getImportedPage(reader, i);
                document.newPage();
                // Each source page is drawn at the lower-left corner of a fresh A4 page without
                // scaling.
                cb.addTemplate(page, 0, 0);
                // Only the last page gets the signature.
                if (i == numberOfPages) {
                    // 签名图片处理
                    if (!fixImage(page, reader, i)) {
                        // No room was found, so the image goes on a new blank page with its
                        // lower-left corner at x 30, y 0.
                        document.newPage();
                        // The limit is three fifths of the page width, for example 595 / 5 * 3 =
                        // 357 points on A4; wider images are drawn at 16 percent.
                        if (image.getWidth() > page.getWidth() / 5 * 3) {
                            image.scalePercent(16);
                        }
                        image.setAbsolutePosition(30, 0);
                        document.add(image);
                    }
                }
            }

            // Closing writes the output; true is returned only if nothing above threw.
            document.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /**
     * 固定图片
     *
     * @return true 签名完成  false 签名需要新建一页
     */
    private static boolean fixImage(PdfImportedPage page, PdfReader reader, int i) {
        try {
            PdfReaderContentParser parser = new PdfReaderContentParser(reader);
            ImageDetector myListener = new ImageDetector();
            parser.processContent(i, myListener);// 检测页面图片

            String text = PdfTextExtractor.getTextFromPage(reader, i);
            // Counts newlines plus one, so "a\nb\nc" gives 5 - 3 + 1 = 3 lines.
            long lines = text.length() - text.replaceAll("\n", "").length() + 1;

            // The writer's direct content is the layer the last page was just drawn on, so the
            // image lands on that page.
            PdfContentByte content = page.getPdfWriter().getDirectContent();
            if (image.getWidth() > page.getWidth() / 5 * 3) {
                image.scalePercent(16);
            }
            // Keeps a 50-point right margin: a 100-point-wide image on a 595-wide page starts at x
            // 445.
            float positionX = page.getWidth() - 50 - image.getScaledWidth();// A4纸宽595
            // PDF y grows upward, so this subtracts two 39-point margins, the image, 20 points per
            // text line and the stacked image height; for example 842 - 78 - 60 - 200 - 0 = 504.
            float positionY = page.getHeight() - 39 - 39 - image.getScaledHeight() - 20 * lines - myListener.stackedHeight;

            image.setAbsolutePosition(positionX, positionY);// 图片固定位置
            // The spot must sit higher than the image is tall; otherwise false is returned and the
            // caller adds a page.
            if (positionY > image.getScaledHeight()) {
                content.saveState();
                content.addImage(image);
                content.restoreState();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 固定文字
     */
    private static void fixText(String text, float x, float y, PdfWriter writer, float sizes) {
        try {
            // A CJK font with a horizontal Unicode encoding so Chinese text can be shown; if it
            // can't be created the error is printed and nothing is drawn.
            BaseFont unicodeSongBF = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            PdfContentByte content = writer.getDirectContent();
            // Saving and restoring keeps this font and position from affecting later drawing.
            content.saveState();
            content.beginText();
            content.moveText(x, y);
            content.setFontAndSize(unicodeSongBF, sizes);// 设置字体和大小
            content.showText(text);
            content.endText();
            content.restoreState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Drawable转bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1, which createBitmap rejects, so they are drawn at 1 x 1.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        // Non-opaque drawables need an alpha channel; opaque ones use RGB_565 at two bytes per
        // pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap or the drawable draws at whatever size it had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * bitmap转换成bytap数组
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private static class ImageDetector implements RenderListener {
        /**
         * Bottom and top y of the previously seen image, both starting at 0.
         */
        float[] previousBounds = new float[2];
        /**
         * Being an int, each addition of a float height drops the fraction.
         */
        int stackedHeight;

        public ImageDetector() {
        }

        /**
         * Text events are ignored; only image placement matters.
         */
        @Override
        public void beginTextBlock() {
        }

        @Override
        public void endTextBlock() {
        }

        @Override
        public void renderImage(ImageRenderInfo renderInfo) {
            // For an unrotated image I32 is its bottom y and I22 its drawn height.
            float currEndY = renderInfo.getImageCTM().get(Matrix.I32);
            float height = renderInfo.getImageCTM().get(Matrix.I22);
            // 与上一张图片不在同一水平范围内时累加高度，否则视为并排图片
            if (currEndY != previousBounds[0] &&
                    !(currEndY > previousBounds[0] && currEndY + height < previousBounds[1]) &&
                    !(previousBounds[0] > currEndY && previousBounds[1] < currEndY + height)) {
                // With a previous image spanning 100 to 200, an image from 120 to 170 lies inside
                // it and is treated as side by side, while one from 300 to 350 adds 50.
                stackedHeight += height;
            } else {
                System.out.println("并排图片");
            }
            // Remembered so the next image is compared with this one.
            previousBounds[0] = currEndY;
            previousBounds[1] = currEndY + height;
        }

        @Override
        public void renderText(TextRenderInfo renderInfo) {
        }

    }
}
