/*
 * Gives the pinyin library fixed readings for certain words, in simplified and traditional script.
 * Keys are whole words, and each value is a one-element array holding the full uppercase reading.
 * Every call builds a fresh map.
 */
package com.zenmeno.tpms.util

import com.github.promeg.pinyinhelper.PinyinMapDict

class CustomPinyinMapDict : PinyinMapDict() {
    override fun mapping(): HashMap<String, Array<String>> {
        return HashMap<String, Array<String>>().apply {
            put("长城", arrayOf("CHANGCHENG"))
            put("長城", arrayOf("CHANGCHENG"))
            put("重庆", arrayOf("CHONGQING"))
            put("重慶", arrayOf("CHONGQING"))
            put("蔚来", arrayOf("WEILAI"))
            put("蔚來", arrayOf("WEILAI"))
            put("长安", arrayOf("CHANGAN"))
            put("長安", arrayOf("CHANGAN"))
            put("奇点", arrayOf("JIDIAN"))
            put("奇點", arrayOf("JIDIAN"))
            put("哪吒", arrayOf("NEZHA"))
            put("哪吒", arrayOf("NEZHA"))
        }
    }

}
