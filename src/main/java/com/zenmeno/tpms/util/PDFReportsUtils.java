/*
 * Builds a tire-pressure service report as a PDF with iText on Android. createPdfReportNormal
 * calls init, which picks a font by app locale, builds every Font from it and creates a fresh
 * Document on a 595 by 1042 page; it then runs createReportCommon. createReportCommon attaches a
 * PdfWriter to the report's file, opens the document and appends sections in a fixed order: top
 * spacer, decorative image, title, shop info, optional vehicle info, sensor results table and
 * sensor details, separated by divider images and blank rows. The append methods share the
 * document, table, cell and bmpImge fields and reassign them as they go, so init must run before
 * any of them. The document is closed afterwards, and on failure the half-written file is deleted.
 */
package com.zenmeno.tpms.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.entity.ReportInfo;
import com.evtavo.baseres.util.CommonUtils;
import com.evtavo.baseres.util.FileUtil;
import com.evtavo.baseres.util.MmkvUtils;
import com.venu.tpms.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * All fonts built in init come from the one BaseFont in bfChinese, so changing the font only needs
 * the choice in init.
 */
public class PDFReportsUtils {

    // 打印过程中，设置字体的策略：整个文档用一个统一的中文字体信息。

    protected Font font_yellow;

    // 配置适用于美国新版报告打印的设置
    private static class UsaNewConfig {

        // 报告内容显示信息:

        // 主体宽度
        public static final float MAIN_WIDTH_PERCENTAGE = 100;
        // 第二层宽度
        public static final float SECOND_WIDTH_PERCENTAGE = 98;
        // 第三层宽度
        public static final float THIRD_WIDTH_PERCENTAGE = 94;
        // 第四层宽度
        public static final float FORTH_WIDTH_PERCENTAGE = 90;
        // 汽车图片尺寸
        public static final int CAR_IMG_SIZE = 160;
        // 工厂图片尺寸
        public static final int FACTORY_IMG_SIZE = 110;

        // 颜色:
        // 灰绿色
        public static final BaseColor GREEN = new BaseColor(20, 98, 86);
        // 浅灰色
        public static final BaseColor LIGHT_GRAY = new BaseColor(220, 220, 220);
        // 接近黑色
        public static final BaseColor BLACK = new BaseColor(30, 30, 30);

        // 通用表格中每行的列宽比重
        public static final int INFO_WIDTH_WEIGHTS[] = {2, 3};
        // Info表格标题背景颜色
        public static final BaseColor INFO_TITLE_BG = LIGHT_GRAY;
        // IM Work Certification结果标题背景颜色
        public static final BaseColor IM_RESULT_TITLE_BG = BLACK;
        // IM Work Certification结果图标宽
        public static final int IM_RESULT_ICON_WIDTH = 30;
        // IM Work Certification结果图标高
        public static final int IM_RESULT_ICON_HEIGHT = 60;
        // System Status标题背景颜色
        public static final BaseColor SYSTEM_STATUS_TITLE_BG = IM_RESULT_TITLE_BG;
        // System Status内容为warning和error时的字体颜色
        public static final BaseColor SYSTEM_STATUS_CONTENT_ERR = BaseColor.RED;
        // System Status内容为正常时的字体颜色
        public static final BaseColor SYSTEM_STATUS_CONTENT_NORMAL = GREEN;

        /**
         * Spacing and the title middle width for this layout, as plain point values.
         */
        public static final float SPACING = 5.0f;
        public static final int REPORT_TITLE_MIDDLE_WIDTH = 240;

        /**
         * Each font factory below returns a new Font, so a caller can change its color or style
         * without affecting fonts handed to others; sizes are in points.
         */
        public static Font getInfoLineFont(BaseFont bfChinese, int style) {
            return new Font(bfChinese, 11, style, BaseColor.DARK_GRAY);
        }


        public static Font getImResultIconFont(BaseFont bfChinese) {
            return new Font(bfChinese, 12, Font.BOLD, BaseColor.GRAY);
        }

        public static Font getImResultIconFont2(BaseFont bfChinese) {
            return new Font(bfChinese, 14, Font.BOLD, BaseColor.DARK_GRAY);
        }

        public static Font getResultTitleFont(BaseFont bfChinese) {
            return new Font(bfChinese, 12, Font.BOLD, BaseColor.DARK_GRAY);
        }

        /**
         * Same as the two-argument form with dark gray text.
         */
        public static Font getResultContentFont(BaseFont bfChinese) {
            return getResultContentFont(bfChinese, BaseColor.DARK_GRAY);
        }

        public static Font getResultContentFont(BaseFont bfChinese, BaseColor baseColor) {
            return new Font(bfChinese, 11, Font.NORMAL, baseColor);
        }
    }

    /**
     * The default cell fill, the page's side border color and the page fill are all pure white, so
     * cells that fall back to a4_bg blend into the page.
     */
    private final BaseColor a4_bg = new BaseColor(255, 255, 255);
    private final BaseColor r_bg = new BaseColor(255, 255, 255);
    private final BaseColor a_bg = new BaseColor(255, 255, 255);

    /**
     * Light greys for the sensor results table: tpms_bg2 fills the header and odd rows,
     * tpms_border draws the cell borders, and tpms_text colors the gray label font.
     */
    private final BaseColor tpms_bg = new BaseColor(242, 242, 242);
    private final BaseColor tpms_border = new BaseColor(238, 238, 238);
    private final BaseColor tpms_divider = new BaseColor(247, 247, 247);
    private final BaseColor tpms_bg2 = new BaseColor(245, 245, 245);
    private final BaseColor tpms_text = new BaseColor(108, 108, 108);

    /**
     * The createCell overloads all end in the eight-argument builder; -1 for either alignment
     * means keep iText's default, and a minimum height of 0 means no minimum.
     */
    public PdfPCell createCell(String info, Font font) {
        return createCell(info, font, false, null);
    }

    public PdfPCell createCell_content(String info, Font font) {
        return createCell_content(info, font, false, null);
    }

    public PdfPCell createCell(String info, Font font, boolean correctFlag) {
        return createCell(info, font, correctFlag, null);
    }

    /**
     * Fill and border colors given, no padding correction, default alignment and height.
     */
    public PdfPCell createCell(String info, Font font, BaseColor bgColor, BaseColor borderColor) {
        return createCell(info, font, false, bgColor, borderColor, -1, -1, 0);
    }

    /**
     * As above, plus a minimum row height; the results table passes 35 so every row has the same
     * height.
     */
    public PdfPCell createCell(String info, Font font, BaseColor bgColor, BaseColor borderColor,
                               int minimumHeight) {
        return createCell(info, font, false, bgColor, borderColor, -1, -1, minimumHeight);
    }

    public PdfPCell createCell(String info, Font font, boolean correctFlag, BaseColor bgColor) {
        return createCell(info, font, correctFlag, bgColor, null, -1, -1, 0);
    }

    /**
     * Uses the tighter content padding and the fixed 20-point minimum height of the seven-argument
     * content builder.
     */
    public PdfPCell createCell_content(String info, Font font, boolean correctFlag, BaseColor bgColor) {
        return createCell_content(info, font, correctFlag, bgColor, null, -1, -1);
    }

    /**
     * The createCell2 forms always give the cell a light gray border.
     */
    public PdfPCell createCell2(String info, Font font, boolean correctFlag, BaseColor bgColor) {
        return createCell(info, font, correctFlag, bgColor, BaseColor.LIGHT_GRAY, -1, -1, 0);
    }

    /**
     * Borderless fill, light gray border, vertically centered, horizontal alignment left at the
     * default.
     */
    public PdfPCell createObdCell(String info, Font font) {
        return createCell(info, font, false, null, BaseColor.LIGHT_GRAY, -1, Element.ALIGN_MIDDLE, 0);
    }

    public PdfPCell createCell(String info, Font font, boolean correctFlag, BaseColor bgColor, int hAlign,
                               int vAlign) {
        return createCell(info, font, correctFlag, bgColor, null, hAlign, vAlign, 0);
    }

    public PdfPCell createCell2(String info, Font font, boolean correctFlag, BaseColor bgColor,
                                int hAlign, int vAlign) {
        return createCell(info, font, correctFlag, bgColor, BaseColor.LIGHT_GRAY, hAlign, vAlign, 0);
    }

    /**
     * Main cell builder. Padding is set first, then border, minimum height, the optional
     * bottom-padding correction, fill and alignment; the other createCell overloads pass sentinels
     * to skip steps they don't need.
     */
    public PdfPCell createCell(String info, Font font, boolean correctFlag, BaseColor bgColor,
                               BaseColor bdColor, int hAlign, int vAlign, int minimumHeight) {
        PdfPCell cell = new PdfPCell(new Paragraph(info, font));
        // Default padding is 8 points above and below and 20 on the left, read from the instance
        // fields below.
        cell.setPaddingTop(paddingTop);
        cell.setPaddingBottom(paddingBottom);
        cell.setPaddingLeft(paddingleft);

        // A null border color means no border at all; any color gets a 2-point border in that
        // color.
        if (bdColor == null) {
            cell.setBorder(Rectangle.NO_BORDER);
        } else {
            cell.setBorderWidth(2);
            cell.setBorderColor(bdColor);
        }
        // Zero leaves the height to the content, so only positive values force a taller row.
        if (minimumHeight != 0) {
            cell.setMinimumHeight(minimumHeight);
        }
        // Runs after the default padding so it replaces the 8-point bottom padding; with an
        // 11-point font the bottom padding becomes 4.4.
        if (correctFlag) {
            cell = correctCell(cell, font.getSize());
        }
        // A null fill falls back to the white a4_bg rather than leaving the cell transparent.
        if (bgColor != null) {
            cell.setBackgroundColor(bgColor);
        } else {
            cell.setBackgroundColor(a4_bg);
        }
        // iText alignment constants are all non-negative, so -1 works as the "leave unchanged"
        // marker.
        if (hAlign > -1) {
            cell.setHorizontalAlignment(hAlign);
        }
        if (vAlign > -1) {
            cell.setVerticalAlignment(vAlign);
        }
        return cell;
    }

    /**
     * Instance fields are initialized before any method can run, so the builders above can read
     * these padding values even though they are declared later.
     */
    int paddingBottom = 8;
    int paddingTop = 8;

    int paddingBottom_content = 2;
    int paddingTop_content = 2;

    int paddingleft = 20;

    /**
     * Content variant: 2-point top and bottom padding, a fixed 20-point minimum height, and a
     * white default fill.
     */
    public PdfPCell createCell_content(String info, Font font, boolean correctFlag, BaseColor bgColor,
                                       BaseColor bdColor, int hAlign, int vAlign) {
        PdfPCell cell = new PdfPCell(new Paragraph(info, font));
        cell.setPaddingTop(paddingTop_content);
        cell.setPaddingBottom(paddingBottom_content);
        cell.setPaddingLeft(paddingleft);

        if (bdColor == null) {
            cell.setBorder(Rectangle.NO_BORDER);
        } else {
            // Only the border color is set here, so the border width stays at iText's default,
            // unlike the 2-point border in createCell.
            cell.setBorderColor(bdColor);
        }
        cell.setMinimumHeight(20f);
        if (correctFlag) {
            cell = correctCell(cell, font.getSize());
        }
        if (bgColor != null) {
            cell.setBackgroundColor(bgColor);
        } else {
            cell.setBackgroundColor(BaseColor.WHITE);
        }
        if (hAlign > -1) {
            cell.setHorizontalAlignment(hAlign);
        }
        if (vAlign > -1) {
            cell.setVerticalAlignment(vAlign);
        }
        return cell;
    }

    /**
     * Puts two text runs with separate fonts in one borderless cell, such as a label followed by
     * its value.
     */
    public PdfPCell createCell(String info1, Font font1, String info2, Font font2) {
        Paragraph paragraph = new Paragraph();
        // TextUtils.isEmpty is true for both null and "", so a missing part is skipped instead of
        // adding an empty chunk.
        if (!TextUtils.isEmpty(info1)) {
            paragraph.add(new Chunk(info1, font1));
        }
        if (!TextUtils.isEmpty(info2)) {
            paragraph.add(new Chunk(info2, font2));
        }
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPaddingTop(paddingTop);
        cell.setPaddingBottom(paddingBottom);
        cell.setPaddingLeft(paddingleft);
        return cell;
    }

    /**
     * Only the bottom padding changes, to 40% of the font size; the same cell is returned so calls
     * can be chained.
     */
    public PdfPCell correctCell(PdfPCell cell, float fontSize) {
        cell.setPaddingBottom(fontSize * 0.4f);
        return cell;
    }

    /**
     * Must run before any document content is added: it stores the context, loads the base font,
     * creates a new Document and builds every Font. Returns false only when the font cannot be
     * loaded.
     */
    public boolean init(Context context) {
        Log.i("lhzh", "init");
        this.mContext = context;
        // The Arabic locale uses the cour font and every other locale uses droidsansfallback; the
        // comparison ignores case.
        if (MmkvUtils.Companion.getInstance().getLocale().equalsIgnoreCase("ar")) {
            fontName = context.getResources().getString(R.raw.cour);
        } else {
            fontName = context.getResources().getString(R.raw.droidsansfallback);
        }
        try {
            // The string resolved for the raw font resource is passed as the font name; on failure
            // the error is logged and false stops the report before any output file is opened.
            bfChinese = BaseFont.createFont(fontName, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e("XEE", "err1:" + e1);
            return false;
        }

        // The page is 595 points wide, the same as A4, and 1042 tall; margins are 10 left and
        // right, 0 at the top and 20 at the bottom.
        rectPageSize = new Rectangle(new RectangleReadOnly(595, 1042));// 595,1042
        document = new Document(rectPageSize, 10, 10, 0, 20);
        rectPageSize.setBorderWidthLeft(10);
        rectPageSize.setBorderColorLeft(r_bg);
        rectPageSize.setBorderWidthRight(10);
        rectPageSize.setBorderColorRight(r_bg);
        rectPageSize.setBackgroundColor(a_bg);

        // Text fonts share fontSize (10) and differ only in style and color; the title fonts use
        // fontTitleSize, fontMainTitleSize and fontTopTitleSize (10, 14 and 22).
        font = new Font(bfChinese, fontSize, Font.NORMAL);
        font.setColor(BaseColor.BLACK);
        fontBold = new Font(bfChinese, fontSize, Font.BOLD);
        fontBold.setColor(BaseColor.BLACK);
        fontBoldRed = new Font(bfChinese, fontSize, Font.BOLD);
        fontBoldRed.setColor(BaseColor.RED);
        fontTitle = new Font(bfChinese, fontTitleSize, Font.BOLD);
        fontTitle.setColor(BaseColor.BLACK);
        fontMainTitle = new Font(bfChinese, fontMainTitleSize, Font.BOLD);
        fontMainTitle.setColor(BaseColor.BLACK);
        fontTopTitle = new Font(bfChinese, fontTopTitleSize, Font.BOLD);
        fontTopTitle.setColor(BaseColor.BLACK);

        font_white = new Font(bfChinese, fontSize, Font.BOLDITALIC);
        font_white.setColor(BaseColor.WHITE);
        font_gray = new Font(bfChinese, fontSize, Font.NORMAL);
        font_gray.setColor(tpms_text);
        font_blue = new Font(bfChinese, fontSize, Font.BOLD);
        font_blue.setColor(BaseColor.BLUE);
        font_yellow = new Font(bfChinese, fontSize, Font.NORMAL);
        font_yellow.setColor(new BaseColor(230, 122, 26));
        return true;
    }

    /**
     * Section heading cell: the text is padded with a space on each side, centered both ways,
     * white-filled and borderless, with 10 points below it.
     */
    public PdfPCell createHorizontallCell(String writeStr, Font font) {
        Paragraph paragraph = new Paragraph();
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        Locale.getDefault().getLanguage();
        Chunk addStr = new Chunk(" " + writeStr + " ", font);

        paragraph.add(addStr);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setBackgroundColor(a4_bg);
        cell.setPaddingBottom(10.0f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return cell;
    }

    /**
     * hAlign 1 is Element.ALIGN_CENTER, so the image is centered by default.
     */
    public PdfPTable getImageTable(Bitmap map, int scale) {
        return getImageTable(map, scale, 1);
    }

    /**
     * Scales the bitmap to exactly scale points wide and keeps its aspect ratio: zoom is
     * width/scale, so a 1200x60 bitmap with scale 1000 gives zoom 1.2 and a 1000x50 image. The
     * image goes into a one-column borderless table so it can be nested in a cell.
     */
    public PdfPTable getImageTable(Bitmap map, int scale, int hAlign) {
        int oldMapWidth = map.getWidth();
        int oldMapHeight = map.getHeight();
        float zoom = (float) (oldMapWidth) / scale;
        int newMapWidth = (int) (oldMapWidth / zoom);
        int newMapHeight = (int) (oldMapHeight / zoom);

        // The bitmap is turned into encoded bytes because iText's Image.getInstance reads image
        // data, not Android Bitmaps.
        byte[] imgBytes = PDFSignatureTool.Bitmap2Bytes(map);

        Image img = null;
        try {
            img = Image.getInstance(imgBytes);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Alignment 1 is Image.MIDDLE; scaleAbsolute sets the drawn size directly, and the integer
        // casts above can make it up to one point smaller.
        img.setAlignment(1);
        img.scaleAbsolute(newMapWidth, newMapHeight);

        PdfPTable table = new PdfPTable(1);
        PdfPCell cell = new PdfPCell(img);
        cell.setHorizontalAlignment(hAlign);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        return table;
    }

    /**
     * Writes every section in page order into the document that init created. The writer must be
     * attached before open, and each section assumes the document is already open.
     */
    public boolean createReportCommon(Context context, ReportInfo reportInfo) {
        try {

            Log.i("lhzh", "createReportCommon");
            PdfWriter.getInstance(document, new FileOutputStream(reportInfo.getPdfFileName()));
            document.open();
            addColorTop();
            appendReportCicleLine(context);

            createPdfTitle(context, reportInfo);
            addDivider();
            addEmptyLine(4);

            appendFactoryInfo(context, reportInfo);
            addEmptyLine(2);
            addDivider();
            addEmptyLine(5);

            // The vehicle section and its spacing are left out when the report is marked OE.
            if(!isOe) {
                appendCarInfo(context, reportInfo);
                addEmptyLine(2);
                addDivider();
                addEmptyLine(5);
            }

            appendTpmsInfo(context, reportInfo);
            addEmptyLine(2);
            addDivider();
            addEmptyLine(5);


            // The document stays open here; createPdfReportNormal closes it, which finishes the
            // file.
            appendSensorInfo(context, reportInfo);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Draws the line image scaled to 1000 points wide, inside a borderless row whose height is
     * fixed at 20 points.
     */
    private void addDividerLine(Context context) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        bmpImge = getResBitmap(context, R.drawable.report_line);
        cell = new PdfPCell(getImageTable(bmpImge, 1000));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(20f);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Works only for drawables that are BitmapDrawable; any other drawable type throws
     * ClassCastException at the cast.
     */
    protected Bitmap getResBitmap(Context context, int resId) {
        return ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap();
    }

    /**
     * Adds the title row only when the report has a non-empty title, in the 22-point bold font and
     * centered. It then always adds an empty centered row.
     */
    private void createPdfTitle(Context context, ReportInfo reportInfo) throws DocumentException {

        if (!TextUtils.isEmpty(reportInfo.getTitle())) {
            table = new PdfPTable(1);
            table.setWidthPercentage(100);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            String writeStr = " " + reportInfo.getTitle() + " ";
            table.addCell(createCell(writeStr, fontTopTitle, false, null, null, Element.ALIGN_CENTER,
                    Element.ALIGN_CENTER, 0));
            document.add(table);
        }
        Paragraph paragraph = new Paragraph();
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        PdfPCell cell = createNoBorderCell(paragraph);
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Same scaling rule as getImageTable, but returns the bare Image; when no bitmap is found it
     * returns null.
     */
    public Image getImage(Context context, int id, int scale) {

        Bitmap map = getResBitmap(context, id);
        if (map == null) {
            return null;
        }
        int oldMapWidth = map.getWidth();
        int oldMapHeight = map.getHeight();
        float zoom = (float) (oldMapWidth) / scale;
        int newMapWidth = (int) (oldMapWidth / zoom);
        int newMapHeight = (int) (oldMapHeight / zoom);

        byte[] imgBytes = PDFSignatureTool.Bitmap2Bytes(map);

        Image img = null;
        try {
            img = Image.getInstance(imgBytes);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        img.setAlignment(1);
        img.scaleAbsolute(newMapWidth, newMapHeight);

        return img;
    }

    /**
     * Adds a centered heading row, then the shop info table nested in a borderless full-width
     * cell.
     */
    private void appendFactoryInfo(Context context, ReportInfo reportInfo) throws DocumentException {
        Log.i("msp", "appendFactory: ");
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(createHorizontallCell(context.getString(R.string.report_test_info), fontMainTitle));
        document.add(table);

        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getFactoryInfoCell(context, reportInfo));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Six-column table of label and value pairs; each gray label cell is followed by a value cell
     * spanning six columns. With no repair shop info it comes back with no cells.
     */
    private PdfPTable getFactoryInfoCell(Context context, ReportInfo reportInfo) {
        // This local variable hides the shared table field, so building the nested table leaves
        // the field untouched.
        PdfPTable table;
        table = new PdfPTable(6);
        if (reportInfo.getRepairShopInfo() != null) {
            PdfPCell cell = createCell(reportInfo.getRepairShopInfo().getShopName(), fontTitle);
            cell.setColspan(6);
            table.addCell(createCell(context.getString(R.string.printer_title_shop_name), font_gray));
            table.addCell(cell);

            PdfPCell cell1 = createCell(reportInfo.getRepairShopInfo().getAddress(), fontTitle);
            cell1.setColspan(6);
            table.addCell(createCell(context.getString(R.string.printer_title_shop_address), font_gray));
            table.addCell(cell1);

            PdfPCell cell2 = createCell(reportInfo.getRepairShopInfo().getPhoneNumber(), fontTitle);
            cell2.setColspan(6);
            table.addCell(createCell(context.getString(R.string.printer_title_shop_phone), font_gray));
            table.addCell(cell2);

            PdfPCell cell3;
            // In the Chinese setting the stored time string is shown as is; otherwise DateUtil
            // converts it to US date format.
            if (CommonUtils.INSTANCE.isCN()) {
                cell3 = createCell(reportInfo.getStrTime(), fontTitle);
            } else {
                cell3 = createCell(DateUtil.INSTANCE.strToUsDate(reportInfo.getStrTime()), fontTitle);
            }
            cell3.setColspan(6);
            table.addCell(createCell(context.getString(R.string.printer_title_shop_time), font_gray));
            table.addCell(cell3);

        }
        return table;
    }


    /**
     * Adds a heading row with the vehicle_component title, then the sensor details table nested in
     * a borderless full-width cell.
     */
    private void appendSensorInfo(Context context, ReportInfo reportInfo) throws DocumentException {
        Log.i("msp", "appendSensorInfo: ");
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(createHorizontallCell(context.getString(R.string.vehicle_component), fontMainTitle));
        document.add(table);

        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getSensorInfoCell(context, reportInfo));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        document.add(table);
    }



    /**
     * Builds a heading row with the vehicle_component title and a table holding the disclaimer
     * text, wrapped in a borderless cell.
     */
    private void appendDisclaimerInfo(Context context, ReportInfo reportInfo) throws DocumentException {
        Log.i("msp", "appendDisclaimerInfo: ");

        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(createHorizontallCell(context.getString(R.string.vehicle_component), fontMainTitle));
        document.add(table);

        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getDisclaimerInfoCell(context, reportInfo));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
    }

    //免责声明：
    private PdfPTable getDisclaimerInfoCell(Context context, ReportInfo reportInfo) {
        // A one-column table with the disclaimer string centered in the normal font and no border.
        PdfPTable table;
        table = new PdfPTable(1);
        table.addCell(createCell(context.getString(R.string.disclaimer_content), font, false, null, null, Element.ALIGN_CENTER,
                Element.ALIGN_CENTER, 0));
       return table;

    }

    //传感器信息
    private PdfPTable getSensorInfoCell(Context context, ReportInfo reportInfo) {
        // Label and value pairs for the sensor's manufacturer, frequency, OE part number and
        // printed number, in the same layout as the shop table; returns an empty table when there
        // is no vehicle info.
        PdfPTable table;
        table = new PdfPTable(6);
        if (reportInfo.getVehicleInfo() != null) {
            PdfPCell cell = createCell(reportInfo.getVehicleInfo().getManufacturer(), fontTitle);
            cell.setColspan(6);
            table.addCell(createCell(context.getString(R.string.sensor_supplier), font_gray));
            table.addCell(cell);

            PdfPCell cell1 = createCell(reportInfo.getVehicleInfo().getFrequency(), fontTitle);
            cell1.setColspan(6);
            table.addCell(createCell(context.getString(R.string.sensor_frequency), font_gray));
            table.addCell(cell1);

            PdfPCell cell3 = createCell(reportInfo.getVehicleInfo().getOe_part_number(), fontTitle);
            cell3.setColspan(6);
            table.addCell(createCell(context.getString(R.string.sensor_componentnum), font_gray));
            table.addCell(cell3);

            PdfPCell cell4 = createCell(reportInfo.getVehicleInfo().getNumber_on_sensor(), fontTitle);
            cell4.setColspan(6);
            table.addCell(createCell(context.getString(R.string.sensor_printnumber), font_gray));
            table.addCell(cell4);
        }
        return table;
    }


    /**
     * Adds the sensor results heading, three blank lines, and the results table nested at 90% of
     * the page width.
     */
    private void appendTpmsInfo(Context context, ReportInfo reportInfo) throws DocumentException {
        Log.i("msp", "appendTpmsInfo: ");
        bmpImge = getResBitmap(mContext, R.drawable.report_seal);
        cell = new PdfPCell(getImageTable(bmpImge, ((int) PageSize.A4.getWidth() / 3) - 50));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        // Three columns with empty outer cells, so the heading sits in the middle third.
        table = new PdfPTable(3);
        table.setWidthPercentage(100);
        table.addCell(createCell("",font));
        table.addCell(createHorizontallCell(context.getString(R.string.tpms_info), fontMainTitle));
        table.addCell(createCell("",font));
        document.add(table);
        addEmptyLine(3);

        table = new PdfPTable(1);
        table.setWidthPercentage(90);
        cell = new PdfPCell(getTpmsInfoCell(context, reportInfo));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        document.add(table);
    }


    /**
     * Five columns: row number, new sensor ID, pressure, temperature and battery. TpmsUtil formats
     * each value; IDs are formatted with 8 and 0 as the last arguments.
     */
    private PdfPTable getTpmsInfoCell(Context context, ReportInfo reportInfo) {
        PdfPTable t = new PdfPTable(5);
        // A null result list gives an empty table; an empty list gives only the header row.
        if (reportInfo.getActivateResults() != null) {

            // The header's first cell is blank because that column holds row numbers.
            t.addCell(createCell("", font, tpms_bg2, tpms_border,35));
            PdfPCell cell1 = createCell(context.getString(R.string.new_id), fontTitle, tpms_bg2, tpms_border,35);
            t.addCell(cell1);
            PdfPCell cell2 = createCell(context.getString(R.string.tpms_pressure), fontTitle, tpms_bg2, tpms_border,35);
            t.addCell(cell2);
            PdfPCell cell3 = createCell(context.getString(R.string.tpms_temperature), fontTitle, tpms_bg2, tpms_border,35);
            t.addCell(cell3);
            PdfPCell cell4 = createCell(context.getString(R.string.tpms_battery), fontTitle, tpms_bg2, tpms_border,35);
            t.addCell(cell4);

            for (int i = 0; i < reportInfo.getActivateResults().size(); i++) {
                ActivateResult data = reportInfo.getActivateResults().get(i);
                String oldId = TpmsUtil.Companion.getInstance().formatSensorIdString(data.getSensorOldId(), 8, 0);
                String newId = TpmsUtil.Companion.getInstance().formatSensorIdString(data.getSensorId(), 8, 0);
                String pressureValue = TpmsUtil.Companion.getInstance()
                        .formatPressureString(data.getPressure(), 0);
                String tempValue =
                        TpmsUtil.Companion.getInstance().formatTemperatureString(data.getTemperature(), 0);
                String voltageValue = TpmsUtil.Companion.getInstance()
                        .formatVoltageString(data.getLowVoltageWarningValue(), data.getVoltage1(),
                                data.getVoltage2(), data.getVoltage3(), data.getVoltage4());
                // Rows alternate fills: even indexes are white and odd ones tpms_bg2, so the first
                // data row is white under the grey header.
                if(i % 2 == 0){
                    // Row numbers start at 1, so index 0 is shown as 1.
                    t.addCell(createCell(((i+1))+"", font, BaseColor.WHITE, tpms_border,35));
                    t.addCell(createCell(newId, font, BaseColor.WHITE, tpms_border,35));
                    t.addCell(createCell(pressureValue, font, BaseColor.WHITE, tpms_border,35));
                    t.addCell(createCell(tempValue, font, BaseColor.WHITE, tpms_border,35));
                    t.addCell(createCell(voltageValue, font, BaseColor.WHITE, tpms_border,35));
                }else {
                    t.addCell(createCell(((i+1))+"", font, tpms_bg2, tpms_border,35));
                    t.addCell(createCell(newId, font, tpms_bg2, tpms_border,35));
                    t.addCell(createCell(pressureValue, font, tpms_bg2, tpms_border,35));
                    t.addCell(createCell(tempValue, font, tpms_bg2, tpms_border,35));
                    t.addCell(createCell(voltageValue, font, tpms_bg2, tpms_border,35));
                }

            }

        }
        return t;
    }

    /**
     * Adds a heading row, then the vehicle table nested in a borderless full-width cell.
     */
    private void appendCarInfo(Context context, ReportInfo reportInfo) throws DocumentException {

        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(createHorizontallCell(context.getString(R.string.report_detial_title_car), fontMainTitle));
        document.add(table);

        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        cell = new PdfPCell(getCarInfoCell(context, reportInfo));
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);
        document.add(table);
    }

    private PdfPTable getCarInfoCell(Context context, ReportInfo reportInfo) {
        PdfPTable table;
        table = new PdfPTable(6);
        if (reportInfo.getVehicleInfo() != null) {

            table.addCell(createCell(context.getString(R.string.vehicle_brand), font_gray));
            // A Chinese locale shows the Chinese make name (make_cn); all others show make.
            PdfPCell cell =  createCell(  LanguageUtil.isLocaleZh() ? reportInfo.getVehicleInfo().getMake_cn() :
                    reportInfo.getVehicleInfo().getMake(), fontTitle);
            cell.setColspan(6);
             table.addCell(cell);


            table.addCell(createCell(context.getString(R.string.vehicle_model), font_gray));
            PdfPCell cell1 = createCell(reportInfo.getVehicleInfo().getModel(), fontTitle);
            cell1.setColspan(6);
            table.addCell(cell1);

            table.addCell(createCell(context.getString(R.string.vehicle_year), font_gray));
            PdfPCell cell2 = createCell(reportInfo.getVehicleInfo().getYear(), fontTitle);
            cell2.setColspan(6);
            table.addCell(cell2);

        }
        return table;
    }

    /**
     * The image is scaled to the A4 width minus 20, which is 575 points.
     */
    private void appendReportCicleLine(Context context) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        bmpImge = getResBitmap(context, R.drawable.report_circle_line);
        cell = new PdfPCell(getImageTable(bmpImge, ((int) PageSize.A4.getWidth()) - 20));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        document.add(table);
    }

    /**
     * Uses mContext from init, not a parameter; the divider image is scaled to 595 - 50 = 545
     * points.
     */
    private void addDivider() throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        bmpImge = getResBitmap(mContext, R.drawable.divider);

        cell = new PdfPCell(getImageTable(bmpImge, ((int) PageSize.A4.getWidth() - 50)));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        document.add(table);

    }

    /**
     * The gap grows with linecontent because each blank line adds one paragraph to the cell, so 5
     * gives a taller gap than 2.
     */
    private void addEmptyLine(int linecontent) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        Paragraph empty_paragraph = new Paragraph();
        empty_paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        addEmptyLine(empty_paragraph, linecontent);
        PdfPCell cell = createNoBorderCell(empty_paragraph);
        cell.setBackgroundColor(a4_bg);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * The 2-point fixed height sets the row height no matter how many blank lines are added, so it
     * draws a thin colored band.
     */
    private void addEmptyLine(int linecontent, BaseColor bgcolor) throws DocumentException {
        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        Paragraph empty_paragraph = new Paragraph();
        empty_paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        addEmptyLine(empty_paragraph, linecontent);
        PdfPCell cell = createNoBorderCell(empty_paragraph);
        cell.setBackgroundColor(bgcolor);
        cell.setFixedHeight(2f);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * A 30-point white band at the top of the page. keepTogether asks iText to keep the table on
     * one page, and the split settings let rows split when that is not possible.
     */
    private void addColorTop() throws DocumentException {
        table = new PdfPTable(1);
        table.setSplitLate(false);
        table.setSplitRows(true);
        table.setKeepTogether(true);
        table.setWidthPercentage(100);
        Paragraph empty_paragraph = new Paragraph();
        empty_paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        addEmptyLine(empty_paragraph, 1);
        PdfPCell cell = createNoBorderCell(empty_paragraph);
        cell.setBackgroundColor(a4_bg);
        cell.setFixedHeight(30f);
        table.addCell(cell);
        document.add(table);
    }

    /**
     * Entry point. Returns false for a null report or a font load failure before touching any
     * file, and sets isOe before createReportCommon reads it.
     */
    public boolean createPdfReportNormal(Context context, ReportInfo reportInfo,boolean isOE) {
        if (reportInfo == null) {
            return false;
        }

        if (!init(context)) {
            return false;
        }
        this.isOe = isOE;
        Font whiteFont = new Font(bfChinese, fontSize, Font.NORMAL);
        whiteFont.setColor(BaseColor.WHITE);
        boolean result = false;
        try {
            result = createReportCommon(context, reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally happens whether or not the report succeeded, and it is what
            // flushes the written content to the file.
            document.close();
        }
        // 删除半成品文件
        if (!result) {
            FileUtil.INSTANCE.deleteFile(reportInfo.getPdfFileName());
        }
        return result;
    }

    /**
     * Centers text on xy by moving left half the measured width and up half the height, using
     * integer division: a 40x10 text at (100, 50) is drawn at (80, 45).
     */
    private void drawText(Canvas canvas, int[] xy, String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // 以xy为中心绘制文字
        canvas.drawText(text, xy[0] - rect.width() / 2, xy[1] - rect.height() / 2, paint);
    }

    /**
     * One-column table at the given width percentage, with no cells yet.
     */
    private PdfPTable createTable(float widthPercentage) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(widthPercentage);
        return table;
    }

    /**
     * Adds a very light grey horizontal rule as a paragraph, not as a table.
     */
    private void addSplitLine() throws DocumentException {
        Paragraph paragraph = new Paragraph();
        LineSeparator separator = new LineSeparator();
        separator.setLineColor(new BaseColor(247, 247, 247));
        paragraph.add(new Chunk(separator));
        document.add(paragraph);
    }

    /**
     * Wraps a single cell in a full-width one-column table.
     */
    private PdfPTable cellToTable(PdfPCell cell) {
        return cellToTable(cell, 100);
    }

    public PdfPTable cellToTable(PdfPCell cell, float widthPercentage) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(widthPercentage);
        table.addCell(cell);
        return table;
    }

    /**
     * One table per line of results: widths gives the relative column widths, and each string
     * becomes a cell with corrected bottom padding and a 5-point left padding instead of 20.
     */
    private PdfPTable createResultLine(float[] widths, List<String> lineData, Font font, BaseColor bgColor) {
        PdfPTable table = new PdfPTable(widths);
        table.setWidthPercentage(98);
        for (String data : lineData) {
            PdfPCell cell = createCell(data, font, true, bgColor);
            cell.setPaddingLeft(5f);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Borderless, centered and white-filled; callers can change the fill after it is returned.
     */
    public PdfPCell createNoBorderCell(Paragraph paragraph) {
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(BaseColor.WHITE);
        return cell;
    }





    /**
     * Null until init loads the font; every Font field is built from it.
     */
    protected BaseFont bfChinese = null;  // 字体

    /**
     * Set in init; addDivider and appendTpmsInfo load their images through it rather than through
     * a parameter.
     */
    private Context mContext;

    /**
     * Set by createPdfReportNormal; true leaves the vehicle section out.
     */
    private boolean isOe;

    protected String fontName = "";       // 字体名和大小
    /**
     * Point sizes used when init builds the fonts; changing them affects only documents built
     * after the next init call.
     */
    protected int fontSize = 10;
    protected int fontTitleSize = 10;
    protected int fontMainTitleSize = 14;
    protected int fontTopTitleSize = 22;

    protected Font font; // 字体
    protected Font fontBold;
    protected Font fontTitle;
    protected Font fontMainTitle;
    protected Font fontTopTitle;
    protected Font font_blue;
    protected Font font_white;
    protected Font font_gray;
    protected Font fontBoldRed;
    protected Rectangle rectPageSize;
    /**
     * Replaced by each init call, so every report gets a new Document.
     */
    protected Document document; // 文档
    /**
     * Scratch fields that the append methods reassign before each document.add; a value left here
     * from one section does not carry over into the next.
     */
    protected PdfPTable table; //  表格
    protected PdfPCell cell; // 单元
    protected Bitmap bmpImge = null; // 图片

    /**
     * Adds number blank paragraphs; zero or a negative count adds nothing.
     */
    private static void addEmptyLine(com.itextpdf.text.Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }
}
