/*
 * Checks the settings screen and the screens it opens by building each activity in Robolectric,
 * clicking its list rows and reading what is stored or shown. Choices are read back from MmkvUtils
 * and formatting from TpmsUtil, so a test can check both the stored value and its effect. open
 * builds the next screen from the intent the previous one started and asserts its class. idle runs
 * the main looper after each step so posted work and delayed locale changes take effect.
 */
package com.zenmeno.tpms

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.baseres.widget.CustomDialog
import com.venu.tpms.R
import com.zenmeno.tpms.activity.AboutActivity
import com.zenmeno.tpms.activity.AreaChooseActivity
import com.zenmeno.tpms.activity.HelpActivity
import com.zenmeno.tpms.activity.LoginActivity
import com.zenmeno.tpms.activity.RepairShopInformationActivity
import com.zenmeno.tpms.activity.UnitChooseActivity
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity
import com.zenmeno.tpms.util.TpmsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/**
 * Settings and its small screens (units, language and area, about, help), from the main
 * screen's settings button, through the real TpmsApplication. Login, the header and logout are in
 * AccountJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsJobsTest {
    /**
     * Read fresh on each use, as Robolectric gives each test its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * With from, the intent is popped from that activity's started intents and must name cls.
     * Without it, the activity is built with no intent, as a freshly opened screen.
     */
    private fun <A : Activity> open(cls: Class<A>, from: Activity? = null): A {
        val intent = from?.let { shadowOf(it).nextStartedActivity }
        from?.let { assertEquals(cls.name, intent?.component?.className) }
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The list row showing [text] (its tv_name), clicked. */
    private fun RecyclerView.click(text: String) {
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text == text }.performClick()
        // Runs what the click posted, such as starting a screen or storing a choice. Only attached
        // rows are searched, so the row must be laid out, and first throws if none matches.
        idle()
    }

    @Test
    fun settingsShowsTheUserAndOpensEachListedScreen() {
        // Stored before Settings opens so its header row reads it.
        MmkvUtils.getInstance().userBean = UserBean(name = "Alex Tyre")
        val settings = settingsFromMain()
        val rv = settings.mBinding.rv
        assertEquals("Alex Tyre", rv.getChildAt(0).findViewById<TextView>(R.id.tv_name).text)
        assertEquals(View.VISIBLE, settings.mBinding.btnLogout.visibility)

        mapOf(
            R.string.unit_set to UnitChooseActivity::class.java,
            R.string.select_language to AreaChooseActivity::class.java,
            R.string.repair_shop_information to RepairShopInformationActivity::class.java,
            R.string.app_update to AppUpdateActivity::class.java,
            R.string.firmware_update to FirmwareActivity::class.java,
            R.string.about to AboutActivity::class.java,
        ).forEach { (row, screen) ->
            settings.tapRow(app.getString(row))
            // nextStartedActivity pops the intent, so each check sees only the screen its own row
            // started.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component?.className)
        }

        // deleting the account, confirmed, opens the old login screen without its auto-login and leaves Settings
        settings.tapRow(app.getString(R.string.logout_account))
        (ShadowDialog.getLatestDialog() as CommonDialog).mBinding.tvConfirm.performClick()
        val login = shadowOf(settings).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The extra defaults to true here, so this passes only if it was set to false.
        assertEquals(false, login.getBooleanExtra("AUTO_LOGIN", true))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun unitChoicesAreStoredAndTheShownFormatsFollowThem() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.rv.click(app.getString(R.string.unit_set))
        val units = open(UnitChooseActivity::class.java, settings)
        // One tap in each of the three groups: decimal sensor IDs, Fahrenheit and psi.
        listOf(R.string.decimal, R.string.fahrenheit, R.string.psi).forEach { units.mBinding.rv.click(app.getString(it)) }

        val mmkv = MmkvUtils.getInstance()
        val util = TpmsUtil.getInstance()
        // 230 kPa is 33.36 psi and 25 °C is 25 × 1.8 + 32 = 77.0 °F. 0xA1B2 is 41394 in decimal,
        // shown with leading zeros to ten digits.
        assertEquals("33.36psi", util.formatPressureString(230, mmkv.pressureShowStyle))
        assertEquals("77.0°F", util.formatTemperatureString(25, mmkv.temperatureShowStyle))
        assertEquals("0000041394", util.formatSensorIdString(0xA1B2, 8, mmkv.sensorIdShowStyle))

        // the page opened again marks the stored choices
        val again = open(UnitChooseActivity::class.java)
        val rv = again.mBinding.rv
        // A stored choice shows as a selected iv on its row.
        val chosen = (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<ImageView>(R.id.iv)?.isSelected == true }
            .map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf(R.string.decimal, R.string.fahrenheit, R.string.psi).map { app.getString(it) }, chosen)
    }

    @Test
    fun languageChoiceIsStoredTheAppFollowsItAndTheMainScreenAsksForAMatchingArea() {
        MmkvUtils.getInstance().locale = "zh"
        MmkvUtils.getInstance().areaCar = "CN"
        // zh and CN are stored first so the change to German is visible; location permissions are
        // granted before the main screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val settings = settingsFromMain()
        settings.mBinding.rv.click(app.getString(R.string.select_language))
        val languages = open(AreaChooseActivity::class.java, settings)
        languages.mBinding.rv.click(app.getString(R.string.German))
        // The language is applied after a delay, which the one-second idle lets run.
        idle(1000)

        assertEquals("de", MmkvUtils.getInstance().locale)
        assertEquals("de", app.resources.configuration.locales[0].language)
        assertEquals("de", TpmsApplication.context.resources.configuration.locales[0].language)
        // The Application's resources, TpmsApplication.context and a newly built screen must all
        // agree.
        assertEquals("de", open(AboutActivity::class.java).resources.configuration.locales[0].language)

        // the main screen, recreated in the new language, asks for a vehicle area that fits it
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        dialog.findViewById<RecyclerView>(R.id.rv).click(app.getString(R.string.area_eu))
        dialog.mBinding.tvConfirm.performClick()
        // The area chosen in that dialog is stored as its code.
        assertEquals("EU", MmkvUtils.getInstance().areaCar)
    }

    @Test
    fun aboutShowsTheAppNameAndVersion() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.tapRow(app.getString(R.string.about))
        val about = open(AboutActivity::class.java, settings)
        assertEquals("TPMS Tool\nApp version 1.0.0", about.mBinding.rv.getChildAt(0).findViewById<TextView>(R.id.tv_app_version).text)
    }

    @Test
    fun helpRowsShowTheirNames() {
        val settings = settingsFromMain()
        settings.tapRow(app.getString(R.string.help))
        val help = open(HelpActivity::class.java, settings)
        help.mBinding.rv.click(app.getString(R.string.user_guide))
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.message)
        assertEquals(app.getString(R.string.user_guide), toast.text)
    }

    @Test
    fun formatsShowEachOtherUnitAndLeaveMissingReadingsPlain() {
        val util = TpmsUtil.getInstance()
        // Style 0 gives kPa and style 2 gives bar with two decimals; -999 yields an empty string
        // and 65535 yields "N/A".
        assertEquals(listOf("230kPa", "2.30bar", "", "N/A"),
            listOf(230 to 0, 230 to 2, -999 to 1, 65535 to 1).map { (kpa, style) -> util.formatPressureString(kpa, style) })
        // readings above 32767 are below zero
        assertEquals(listOf("-1°C", "30.2°F"), listOf(0, 1).map { util.formatTemperatureString(65534, it) })
        // Style 0 is hex padded to the width and style 1 is decimal: 0xFF is 255, shown as
        // "00255"; -999 yields an empty string.
        assertEquals(listOf("0000A1B2", "00255", ""),
            listOf(util.formatSensorIdString(0xA1B2, 8, 0), util.formatSensorIdString(0xFF, 4, 1), util.formatSensorIdString(-999L, 8, 0)))
    }

    @Test
    fun hongKongChineseIsAppliedAsZhTwAndAnUnknownCodeFallsBackToEnglish() {
        listOf("TW" to Locale("zh", "TW"), "xx" to Locale("en")).forEach { (code, applied) ->
            TpmsUtil.getInstance().saveLocaleChooseValue(arrayListOf(AreaChooseEntity().apply { area = code; isSelected = true }))
            idle(1000)
            // The code is stored as given, even the unknown one; only the applied locale differs.
            assertEquals(code, MmkvUtils.getInstance().locale)
            assertEquals(applied, app.resources.configuration.locales[0])
            assertEquals(applied, open(AboutActivity::class.java).resources.configuration.locales[0])
        }
    }
}
