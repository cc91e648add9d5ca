/*
 * Validates form input for profiles, repair shops, registration and passwords; each check stops at
 * the first failed rule, usually after a toast. The phone-versus-email and required-telephone
 * rules branch on CommonUtils.isCN(). checkUserData weighs name length with isUsernameLength,
 * where each character in the basic CJK range counts as two.
 */
package com.zenmeno.tpms.util

import com.blankj.utilcode.util.RegexUtils
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R

/**
 * 检测个人信息是否
 * @param name String
 * @param email String
 * @param tel String
 * @return Pair<Boolean, Triple<String, String, String>>
 */
fun checkUserData(
    name: String,
    email: String,
    tel: String,
): Pair<Boolean, Triple<String, String, String>> {
    // The inputs come back unchanged whether validation passes or fails.
    val confirmData = Triple(name, email, tel)

    if (name.isEmpty()) {
        ToastUtil.show(R.string.name_empty)
        return Pair(false, confirmData)
    }
    // Weighted length must be 4 to 20, so three Latin letters (3) fail while two CJK characters
    // plus "ab" (6) pass.
    if (isUsernameLength(name).toInt() !in (4..20)) {
        ToastUtil.show(R.string.input_correct_name)
        return Pair(false, confirmData)
    }
    // Telephone is required only when isCN() is true; email is never checked here.
    if (CommonUtils.isCN()) {
        if (tel.isEmpty()) {
            ToastUtil.show(R.string.tel_empty)
            return Pair(false, confirmData)
        }
    }

    return Pair(true, confirmData)
}

/**
 * 检测维修店信息是否
 * @param name String
 * @param email String
 * @param address String
 * @return Pair<Boolean, Triple<String, String, String>>
 */
fun checkRepairData(
    name: String, email: String = "", address: String, isRegister: Boolean = false
): Pair<Boolean, Triple<String, String, String>> {
    val confirmData = Triple(name, email, address)

    if (name.isEmpty()) {
        ToastUtil.show(R.string.shop_empty)
        return Pair(false, confirmData)
    }

    // During registration the second field may be empty; otherwise it is required and reported
    // with the phone_empty message.
    if (email.isEmpty() && !isRegister) {
        ToastUtil.show(R.string.phone_empty)
        return Pair(false, confirmData)
    }

    if (address.isEmpty()) {
        ToastUtil.show(R.string.address_empty)
        return Pair(false, confirmData)
    }

    return Pair(true, confirmData)
}

fun checkPhone(phone: String, showTip: Boolean = true): Boolean {
    if (RegexUtils.isMobileSimple(phone).not()) {
        if (showTip) {
            ToastUtil.show(R.string.input_correct_phone)
        }
        return false
    }
    return true
}

fun checkEmail(email: String, showTip: Boolean = true): Boolean {
    if (RegexUtils.isEmail(email).not()) {
        if (showTip) {
            ToastUtil.show(R.string.input_correct_email)
        }
        return false
    }
    return true
}

fun checkRegisterInfo(
    phone: String, name: String, code: String, password: String, isFindPassword: Boolean = false
): Boolean {
    // When isCN() is false, the phone argument must pass as an email address; both checks pass
    // showTip false, so failing here returns with no toast.
    if (CommonUtils.isCN() && !checkPhone(phone, false)) {
        return false
    }
    if (!CommonUtils.isCN() && !checkEmail(phone, false)) {
        return false
    }
    if (code.isEmpty()) {
        ToastUtil.show(R.string.input_correct_code)
        return false
    }
    // Uses the raw character count, unlike checkUserData, and is skipped when recovering a
    // password.
    if ((name.length > 20 || name.length < 4) && !isFindPassword) {
        ToastUtil.show(R.string.input_correct_name)
        return false
    }
    if (password.length !in 6..20) {
        ToastUtil.show(R.string.input_correct_password)
        return false
    }
    return true
}


/**
 * 须同时包含数字和字母，且长度大于6位
 * @param password String
 */
fun checkPassword(password: String): Boolean {
    // Needs a digit, a letter and more than 6 characters: "abc1234" passes, while "abc123" fails
    // on length.
    var isContations = password.any { Character.isDigit(it) }

    if (isContations) {
        isContations = password.any { Character.isLetter(it) }
    }

    if (isContations) {
        return password.length > 6
    }
    return false


}

fun getChineseCouns(str: String): Int {
    var chineseCount = 0
    // Covers U+4E00 to U+9FA5; each match is one character, so the sum equals the match count.
    val pattern = "[\\u4e00-\\u9fa5]" // 匹配中文字符的正则表达式
    val matcher = pattern.toRegex().findAll(str)
    for (matchResult in matcher) {
        chineseCount += matchResult.value.length
    }
    return chineseCount
}

fun isUsernameLength(input: CharSequence): Float {
    val chineseCouns = getChineseCouns(input.toString())
    val englishCouns = input.toString().length - chineseCouns
    return chineseCouns * 2 + englishCouns * 1f
}
