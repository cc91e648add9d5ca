/*
 * Stateless helpers for the app. The screen and unit conversions read the application's display
 * metrics through Utils.getApp(). The others check strings, scale bitmaps, join byte arrays, pull
 * an error message out of a JSON body and read resource values. The only shared state is the
 * TypedValue buffer behind getXmlDef, and getStatusBarHeight falls back on dp2px.
 */
package com.evtavo.baseres.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Environment
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

object CommonUtils {


    /**
     * 检查手机是否有SD卡
     *
     * @return 有SD卡返回true
     */
    fun checkSDCard(): Boolean {
        return Environment.MEDIA_MOUNTED ==
                Environment.getExternalStorageState()
    }


    /**
     * 获取屏幕的宽度px
     *
     * @return 屏幕宽px
     */
    fun getScreenWidth(): Int {
        return Utils.getApp().resources.displayMetrics.widthPixels
    }

    /**
     * 获取屏幕的高度px
     *
     * @return 屏幕高px
     */
    fun getScreenHeight(): Int {
        return Utils.getApp().resources.displayMetrics.heightPixels
    }

    /**
     * 获取状态栏高度
     * @return 状态栏高度
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resId =
            Utils.getApp().resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier gives 0 when the platform has no such dimension, so the size is read only
        // for a real id.
        if (resId > 0) {
            result = Utils.getApp().resources.getDimensionPixelSize(resId)
        }
        // A missing resource or a zero size falls back to 20dp, which is 60px at 480 dpi.
        if (result == 0) {
            result = dp2px(20f).toInt()
        }
        return result
    }


    /**
     * 获取当前手机的屏幕信息
     */
    fun getDisplayMetrics(): DisplayMetrics {
        return Utils.getApp().resources.displayMetrics
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dp2px(dp: Float): Float {
        // One dp is densityDpi/160 px, so at 480 dpi 10dp gives 30px; the result is not rounded.
        val scale =
            Utils.getApp().resources.displayMetrics.densityDpi.toFloat() / 160f
        return dp * scale
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 sp
     */
    fun px2sp(pxValue: Float): Int {
        val fontScale =
            Utils.getApp().resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds positive values to the nearest int: at scaledDensity
        // 3, 44px gives 14.67 + 0.5, which becomes 15.
        return (pxValue / fontScale + 0.5f).toInt()
    }

    //将sp值转换为px值
    fun sp2px(spValue: Float): Int {
        val fontScale = Utils.getApp().resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    //将px值转换为dp值
    fun px2dp(px: Float): Float {
        val scale =
            Utils.getApp().resources.displayMetrics.densityDpi.toFloat() / 160f
        return px / scale
    }


    fun isEmail(email: String): Boolean {
        val pattern = Pattern.compile(
            "^([a-zA-Z0-9_\\-\\.]+)([a-zA-Z0-9_]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
        )

        return pattern.matcher(email).matches()
    }

    fun allNotNull(vararg args: Any?, block: () -> Unit): Boolean {
        // With no arguments the counts are equal, so the check passes, block runs and true is
        // returned.
        val allNotNull = args.filterNotNull().size == args.size
        if (allNotNull) block()
        return allNotNull
    }


    /**
     * 获取Tab按钮的TextView
     */
    fun getTabLayoutTextView(tabView: TabLayout.TabView): TextView? {
        var textView: TextView? = null
        try {
            // Reads the private textView field by reflection; a missing field, failed access or
            // null value is swallowed and gives null.
            val field = TabLayout.TabView::class.java.getDeclaredField("textView")
            field.isAccessible = true
            textView = field.get(tabView) as TextView
        } catch (ignored: Exception) {
        }
        return textView
    }

    /**
     * 设置Tab按钮TextView的文字颜色
     */
    fun setTabLayoutTextViewTextColor(
        context: Context,
        tv: TextView,
        colorAttrResId: Int
    ) {
        // Resolves the attribute against the context's theme; an unresolved attribute gives color
        // 0, fully transparent, and the array is recycled after the read.
        val typedArray = context.obtainStyledAttributes(intArrayOf(colorAttrResId))
        tv.setTextColor(typedArray.getColor(0, 0))
        typedArray.recycle()
    }

    fun getStringDigit(string: String?): Int {
        return if (null == string) -1
        else {
            if (string.isBlank()) -1
            else {
                // Joins every digit wherever it sits: "ab12c3" gives 123. More digits than Int can
                // hold give -1.
                val list = string.filter {
                    it.isDigit()
                }
                if (list.isNotEmpty()) list.toString().toIntOrNull() ?: -1
                else -1
            }
        }
    }

    fun imageScale(bitmap: Bitmap, dstW: Int, dstH: Int): Bitmap {
        val src_w = bitmap.width
        val src_h = bitmap.height
        // A zero target side takes the other side's ratio so the aspect is kept: a 200x100 bitmap
        // with dstW 0 and dstH 50 gets both scales 0.5 and comes out 100x50.
        val scale_w = (if (dstW == 0) dstH else dstW).toFloat() / (if (dstW == 0) src_h else src_w).toFloat()
        val scale_h = (if (dstH == 0) dstW else dstH).toFloat() / (if (dstH == 0) src_w else src_h).toFloat()
        val matrix = Matrix()
        matrix.postScale(scale_w, scale_h)
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }

    fun concatByteArray(a: ByteArray, b: ByteArray): ByteArray {
        // a's bytes come first, then b's: sizes 3 and 2 give 5 bytes, with b starting at index 3.
        val result = ByteArray(a.size + b.size)
        System.arraycopy(a, 0, result, 0, a.size)
        System.arraycopy(b, 0, result, a.size, b.size)
        return result
    }

    fun isLogin() = MmkvUtils.getInstance().authBean.access_token.run {
        return@run this.isNotEmpty()
    }

    fun parseErrorMessage(response: String): String {
        // A body that is not a JSON object gives "".
        val map: Map<String, Any> = try {
            Gson().fromJson<Map<String, Any>>(
                response,
                object : TypeToken<Map<String?, Any?>?>() {}.type
            ) ?: return ""
        } catch (e: Exception) {
            return ""
        }
        // If no key matches, the result is "".
        var message = ""
        // Entries are read in the map's order, so a later message or msg key replaces an earlier
        // one: {"msg":"a","errors":{"message":"b"}} gives b.
        for (entry in map.entries) {
            if (entry.value is String) {
                if (entry.key == "message" || entry.key == "msg") {
                    message = (entry.value as String)
                }
            } else if (entry.value is Map<*, *>) {
                if (entry.key == "errors") {
                    val errorJson = Gson().toJson(entry.value)
                    // Recursion on the nested "errors" object overwrites the message already taken
                    // at this level when it finds one.
                    message = parseErrorMessage(errorJson).ifEmpty { message }
                }
            } else if (entry.value is Array<*>) {
                // The loop stops on the first array or list even if its first element is missing
                // or not a String; in that case the message found so far is kept.
                try {
                    message = ((entry.value as Array<*>)[0] as String)
                } catch (e: Exception) {
                }
                break
            } else if (entry.value is List<*>) {
                try {
                    message = ((entry.value as List<*>)[0] as String)
                } catch (e: Exception) {
                }
                break
            }
        }

        return message
    }

    fun containsChinese(text: String): Boolean {
        // 正则表达式匹配中文汉字的范围
        val pattern = "[\\u4e00-\\u9fff]"
        // 使用正则表达式进行匹配
        val regex = Regex(pattern)
        return regex.containsMatchIn(text)
    }

    fun getRandomSn(): String {
        // The number is drawn from 100 to 299 inclusive, so three digits always follow the fixed
        // prefix.
        return ( "9TMV21000"+ (100..299).random())
    }

    fun isCN() = "us".equals("cn", true)

    fun isNewSn(sn:String) = sn.startsWith("9TMV")

    /**
     * One buffer shared by every getXmlDef call; the lock keeps concurrent calls from overwriting
     * each other's data.
     */
    private val mTmpValue = TypedValue()
    fun getXmlDef(context: Context, id: Int): Int {
        synchronized(mTmpValue) {
            context.resources.getValue(id, mTmpValue, true)
            // complexToFloat decodes the stored number without applying unit or density, and toInt
            // drops the fraction, so 12.7 gives 12.
            return TypedValue.complexToFloat(mTmpValue.data).toInt()
        }
    }


}
