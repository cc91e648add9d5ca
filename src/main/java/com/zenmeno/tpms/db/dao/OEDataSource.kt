/*
 * Builds OE rows from two asset text files: a menu file chosen by area, which maps manufacturer
 * codes to a value and slash-separated items, and a text file chosen by language, which maps value
 * codes to display text. The parameterless query reads both files on the IO dispatcher, joins them
 * on the lowercase value and emits the full list once. The overload wraps that flow and filters by
 * manufacturer code. Both file paths come from CommonDataSource each time the flow is collected.
 */
package com.zenmeno.tpms.db.dao

import android.content.Context
import com.zenmeno.tpms.db.bean.OE
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class OEDataSource @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    internal val commonDataSource: CommonDataSource,
    private val tpmsMenuAllDao: TpmsMenuAllDao,
) {

    val area: String
        get() = commonDataSource.area.uppercase()

    /**
     * Any area not listed here uses the US menu file.
     */
    private val text1: String
        get() = when (commonDataSource.area.uppercase()) {
            "AP" -> "OE/TEXT1/MENU_OEMAU.txt"
            "AR" -> "OE/TEXT1/MENU_OEMAR.txt"
            "CN" -> "OE/TEXT1/MENU_OEMCN.txt"
            "EU" -> "OE/TEXT1/MENU_OEMEU.txt"
            else -> "OE/TEXT1/MENU_OEMUS.txt"
        }

    /**
     * The whole lowercased locale string must equal a key; anything unlisted uses the English
     * file.
     */
    private val text2: String
        get() = when (commonDataSource.language.lowercase()) {
            "ar" -> "OE/TEXT2/TEXT_MENU_AR.txt"
            "de" -> "OE/TEXT2/TEXT_MENU_DE.txt"
            "es" -> "OE/TEXT2/TEXT_MENU_ES.txt"
            "fr" -> "OE/TEXT2/TEXT_MENU_FR.txt"
            "it" -> "OE/TEXT2/TEXT_MENU_IT.txt"
            "ja" -> "OE/TEXT2/TEXT_MENU_JP.txt"
            "ko" -> "OE/TEXT2/TEXT_MENU_KO.txt"
            "pt" -> "OE/TEXT2/TEXT_MENU_PT.txt"
            "ru" -> "OE/TEXT2/TEXT_MENU_RU.txt"
            "zh" -> "OE/TEXT2/TEXT_MENU_CN.txt"
            else -> "OE/TEXT2/TEXT_MENU_EN.txt"
        }

    /**
     * The flow is cold, so each collection reads both assets again. A bare query() call resolves
     * here, because Kotlin prefers the overload that needs no default argument.
     */
    fun query(): Flow<List<OE>> = flow {
        val oe = withContext(Dispatchers.IO) {
            // Lookup of value code to localized display text
            val pattern2 = Pattern.compile("(.*),.*\"(.*)\"")
            val value2Text =
                InputStreamReader(appContext.assets.open(text2)).readLines().map {
                    val matcher = pattern2.matcher(it)
                    while (matcher.find()) {
                        if (matcher.groupCount() != 2) continue
                        val value = matcher.group(1) ?: continue
                        val text = matcher.group(2)
                        // Removing each ",0x" and lowercasing turns 01,0x02 into the key 0102,
                        // which can then be compared with the lowercased menu values. When keys
                        // repeat, toMap keeps the last line's text.
                        return@map value.replace(",0x", "").lowercase() to text
                    }
                    // A line with no match yields null and is dropped by filterNotNull.
                    return@map null
                }.filterNotNull().toMap()
            // Each menu line is "mfrsCode, \"value|item/item/...\""
            val pattern1 = Pattern.compile("(.*),\\s*\"(.*)\\|(.*)\"")
            // The area is read once, so every row from this run carries the same area.
            val area = commonDataSource.area.uppercase()
            InputStreamReader(appContext.assets.open(text1)).readLines()
                .flatMap {
                    val matcher = pattern1.matcher(it)
                    while (matcher.find()) {
                        if (matcher.groupCount() != 3) continue
                        val mfrsCode = matcher.group(1)
                        val value = matcher.group(2).lowercase()
                        val text = matcher.group(3)
                        if (mfrsCode == null || text == null) {
                            continue
                        }
                        // One OE per slash-separated item, e.g. A1, "0102|X/Y" gives two rows with
                        // value "0102". mfrsName falls back to the raw value when no lookup
                        // entry exists.
                        return@flatMap text.split("/").map { item ->
                            OE(
                                area = area,
                                mfrsCode = mfrsCode,
                                index = value,
                                mfrsName = value2Text[value] ?: value,
                                code = item,
                            )
                        }
                    }
                    // A line that does not match pattern1 adds no rows.
                    listOf<OE>()
                }
        }
        // The list is emitted as one value after all the IO work has finished.
        emit(oe)
    }

    /**
     * A null or empty code returns the unfiltered flow. Otherwise rows are kept only when mfrsCode
     * is an exact, case-sensitive match.
     */
    fun query(mfrsCode: String? = null): Flow<List<OE>> {
        val upstream = query()
        return if (mfrsCode.isNullOrEmpty()) {
            upstream
        } else {
            flow {
                upstream.collect { emit(it.filter { oe -> oe.mfrsCode == mfrsCode }) }
            }
        }
    }
}
