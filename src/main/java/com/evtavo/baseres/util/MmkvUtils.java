/*
 * Keeps login, user, merchant and display settings in one private SharedPreferences file, reached
 * through a single instance. Objects go through Gson: putBean writes JSON or removes the key for
 * null, and getBean returns null for a missing key because the string default is empty. Most
 * object getters then substitute a fresh default object, so callers get a non-null value even when
 * nothing is saved; getLoginBean is the exception and can return null. Every write uses apply,
 * which writes to disk in the background but updates the in-memory values at once, so a read right
 * after a write sees it.
 */
package com.evtavo.baseres.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.evtavo.baseres.entity.AuthBean;
import com.evtavo.baseres.entity.DeviceConnectType;
import com.evtavo.baseres.entity.MerchantInfo;
import com.evtavo.baseres.entity.UserBean;
import com.evtavo.baseres.entity.soap.LoginBean;
import com.google.gson.Gson;

/**
 * 本地键值存储（键名见 Constants），存于 SharedPreferences；对象以 Json 保存
 */
public class MmkvUtils {

    /**
     * The file name is fixed, so renaming it would leave every saved value behind in the old file.
     */
    private static final String PREFS_NAME = "mmkv_default";

    /**
     * Kotlin 中以 MmkvUtils.instance 取用
     */
    public static final MmkvUtils instance = new MmkvUtils();

    /**
     * Java 中以 MmkvUtils.Companion.getInstance() 取用
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public MmkvUtils getInstance() {
            return instance;
        }
    }

    private final Gson gson = new Gson();

    private MmkvUtils() {
    }

    /**
     * getInstance and Companion.getInstance both return the same single object.
     */
    public static MmkvUtils getInstance() {
        return instance;
    }

    /**
     * Looked up on each call instead of cached; the framework hands back the same
     * SharedPreferences object for a given name, so the repeat cost is a lookup.
     */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        // A missing key reads as the empty string, which getBean treats as nothing saved.
        return prefs().getString(key, "");
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private <T> T getBean(String key, Class<T> cls) {
        String json = getString(key);
        // A stored value that is not valid JSON for cls makes Gson throw JsonSyntaxException here.
        return json.isEmpty() ? null : gson.fromJson(json, cls);
    }

    private void putBean(String key, Object bean) {
        // Null clears the key, so a later get returns the default object instead of a stale one.
        if (bean == null) {
            prefs().edit().remove(key).apply();
        } else {
            putString(key, gson.toJson(bean));
        }
    }

    /**
     * 登录凭证，未登录时 access_token 为空
     */
    public AuthBean getAuthBean() {
        AuthBean authBean = getBean(Constants.AUTH_BEAN, AuthBean.class);
        // With nothing saved this gives AuthBean defaults, whose expires_in of 0 makes
        // tokenIsExpired false.
        return authBean == null ? new AuthBean() : authBean;
    }

    public void setAuthBean(AuthBean authBean) {
        putBean(Constants.AUTH_BEAN, authBean);
    }

    public UserBean getUserBean() {
        UserBean userBean = getBean(Constants.USER_BEAN, UserBean.class);
        return userBean == null ? new UserBean() : userBean;
    }

    public void setUserBean(UserBean userBean) {
        putBean(Constants.USER_BEAN, userBean);
    }

    /**
     * 退出登录：清除凭证与用户信息
     */
    public void logout() {
        // Removes both keys in one edit so they vanish together; merchant info, login fields and
        // display settings stay.
        prefs().edit().remove(Constants.AUTH_BEAN).remove(Constants.USER_BEAN).apply();
    }

    public MerchantInfo getMerchantInfo() {
        MerchantInfo merchantInfo = getBean(Constants.MERCHANT_INFO, MerchantInfo.class);
        return merchantInfo == null ? new MerchantInfo() : merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        putBean(Constants.MERCHANT_INFO, merchantInfo);
    }

    public void removeMerchantInfo() {
        prefs().edit().remove(Constants.MERCHANT_INFO).apply();
    }

    /**
     * 软件下载（SOAP）登录结果，未登录时为 null
     */
    public LoginBean getLoginBean() {
        // Unlike the other object getters, this passes null through when nothing is saved.
        return getBean(Constants.LOGIN_BEAN, LoginBean.class);
    }

    public void setLoginBean(LoginBean loginBean) {
        putBean(Constants.LOGIN_BEAN, loginBean);
    }

    public String getLoginKey() {
        return getString(Constants.LOGIN_KEY);
    }

    public void setLoginKey(String loginKey) {
        putString(Constants.LOGIN_KEY, loginKey);
    }

    public void setPassword(String password) {
        putString(Constants.LOGIN_PASSWORD, password);
    }

    public String getLoginPhone() {
        return getString(Constants.KEY_LOGIN_PHONE);
    }

    public void saveLoginPhone(String phone) {
        putString(Constants.KEY_LOGIN_PHONE, phone);
    }

    public String getLoginPassword() {
        return getString(Constants.KEY_LOGIN_PASSWORD);
    }

    public void saveLoginPassword(String password) {
        putString(Constants.KEY_LOGIN_PASSWORD, password);
    }

    /**
     * 设备序列号
     */
    public String getSn() {
        return getString(Constants.SN);
    }

    public void setSn(String sn) {
        putString(Constants.SN, sn);
    }

    /**
     * 语言（EnumLocale.localeString），首次进入为空
     */
    public String getLocale() {
        return getString(Constants.AREA);
    }

    public void setLocale(String locale) {
        putString(Constants.AREA, locale);
    }

    /**
     * 车型区域（EnumArea.area），未选择时为空
     */
    public String getAreaCar() {
        return getString(Constants.AREA_CAR);
    }

    public void setAreaCar(String areaCar) {
        putString(Constants.AREA_CAR, areaCar);
    }

    /**
     * 是否深色模式
     */
    public boolean getMode() {
        // Light mode when never set.
        return prefs().getBoolean(Constants.IS_NIGHT, false);
    }

    public void setMode(boolean isNight) {
        prefs().edit().putBoolean(Constants.IS_NIGHT, isNight).apply();
    }

    public int getPressureShowStyle() {
        return prefs().getInt(Constants.PRESSURE_SHOW_STYLE, 0);
    }

    public void setPressureShowStyle(int style) {
        prefs().edit().putInt(Constants.PRESSURE_SHOW_STYLE, style).apply();
    }

    public int getTemperatureShowStyle() {
        return prefs().getInt(Constants.TEMPERATURE_SHOW_STYLE, 0);
    }

    public void setTemperatureShowStyle(int style) {
        prefs().edit().putInt(Constants.TEMPERATURE_SHOW_STYLE, style).apply();
    }

    /**
     * 传感器ID显示方式：0 十六进制，1 十进制
     */
    public int getSensorIdShowStyle() {
        return prefs().getInt(Constants.SENSOR_ID_SHOW_STYLE, 0);
    }

    public void setSensorIdShowStyle(int style) {
        prefs().edit().putInt(Constants.SENSOR_ID_SHOW_STYLE, style).apply();
    }

    /**
     * 激活前提示，默认提示
     */
    public boolean getActivateRemind() {
        // Defaults to true, so the reminder shows until the user turns it off.
        return prefs().getBoolean(Constants.ACTIVATE_REMIND, true);
    }

    public void saveActivateRemind(boolean remind) {
        prefs().edit().putBoolean(Constants.ACTIVATE_REMIND, remind).apply();
    }

    /**
     * 烧写前提示，默认提示
     */
    public boolean getProgrammeRemind() {
        return prefs().getBoolean(Constants.PROGRAMME_REMIND, true);
    }

    public void saveProgrammeRemind(boolean remind) {
        prefs().edit().putBoolean(Constants.PROGRAMME_REMIND, remind).apply();
    }

    /**
     * 不再提示更新的APK版本（去掉点的数字）
     */
    public int getInstallAPKVersion() {
        // 0 when never set.
        return prefs().getInt(Constants.KEY_INSTALL_APK, 0);
    }

    public void setInstallAPKVersion(int version) {
        prefs().edit().putInt(Constants.KEY_INSTALL_APK, version).apply();
    }

    public DeviceConnectType getDeviceConnectType() {
        // Falls back to the USB type's value when nothing is saved, then maps the stored int back
        // to the enum through DeviceConnectType.Companion.getValue.
        return DeviceConnectType.Companion.getValue(prefs().getInt(Constants.DEVICE_CONNECT_TYPE,
                DeviceConnectType.DEVICE_CONNECT_TYPE_USB.getValue()));
    }
}
