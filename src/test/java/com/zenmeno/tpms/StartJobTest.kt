/*
 * Starts the app as a user would under Robolectric: the launcher intent goes through
 * SplashActivity to NewMainActivity, followed by the dark-mode switch and the first-run language
 * and area dialogs. AppCompat's night mode and utilcode's stored locale are static and outlive
 * each test's Application, so the Before and After hooks clear them. Each test destroys the
 * controllers it builds. The theme and language steps rely on the controller recreating the
 * screen, after which it returns a new activity.
 */
package com.zenmeno.tpms

import android.Manifest
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.widget.CustomDialog
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.venu.tpms.R.drawable as BResDrawable
import com.venu.tpms.R.string as BResString

/**
 * The launcher through the real Application to the main screen, its theme switch and the
 * first-run language and area dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    /**
     * Read fresh on each use, as each test gets its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun leaveOtherTestsActivitiesOut() {
        // activities earlier tests left alive stay in AppCompat's static list, which a night mode change recreates
        BaseApplication.activityList.forEach { (it as? AppCompatActivity)?.delegate?.onDestroy() }
    }

    @After
    fun resetLibraryStatics() {
        // AppCompat's night mode and utilcode's stored language outlive the test's Application
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        SPUtils.getInstance("Utils").remove("KEY_LOCALE")
    }

    @Test
    fun launcherOpensTheMainScreenAndBackTwiceExits() {
        assertTrue(app is TpmsApplication)
        assertSame(app, Utils.getApp()) // utilcode's provider, created before Application.onCreate
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // The manifest's launcher intent, passed as a real start would pass it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(NewMainActivity::class.java.name, next.component?.className)
        // The splash screen starts the main screen and finishes itself.
        assertTrue(splash.get().isFinishing)

        val controller = Robolectric.buildActivity(NewMainActivity::class.java, next).setup()
        val main = controller.get()
        // With no device connected, the main screen shows the not-connected state, whose button
        // opens BleSearchActivity.
        assertEquals(View.VISIBLE, main.mBinding.tvNoConnect.visibility)
        assertEquals(View.GONE, main.mBinding.imgConnected.visibility)
        main.mBinding.tvGoConnect.performClick()
        assertEquals(BleSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The first back only shows the custom exit toast; the second, with nothing idled between,
        // finishes the screen.
        main.onBackPressed()
        idle()
        assertFalse(main.isFinishing)
        assertTrue(ShadowToast.showedCustomToast(main.getString(BResString.exit_need_one_more), R.id.message))
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Destroyed so they do not stay in the static activity list for later tests.
        splash.destroy()
        controller.destroy()
    }

    @Test
    fun storedDarkModeIsAppliedAndTheThemeIconSwitchesItAcrossRecreate() {
        MmkvUtils.getInstance().mode = true
        (app as TpmsApplication).checkIsDarkModeNew() // what the next start does
        // The stored mode is applied before the screen is built, so the screen starts in night
        // mode with the light-theme icon shown.
        val controller = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        val dark = controller.get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(BResDrawable.ic_theme_light, shadowOf(dark.mBinding.imgTheme.drawable).createdFromResId)

        // The icon flips the stored mode and recreates the screen; after the idle, the controller
        // holds a new activity.
        dark.mBinding.imgTheme.performClick()
        idle()
        val light = controller.get()
        assertNotSame(dark, light)
        assertFalse(MmkvUtils.getInstance().mode)
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(BResDrawable.ic_theme_dark, shadowOf(light.mBinding.imgTheme.drawable).createdFromResId)
        controller.destroy()
    }

    @Test
    fun firstRunAsksLanguageThenAreaAndStoresBoth() {
        // Location permissions are granted before the main screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        idle()
        // The language dialog opens first; its row 0 stores "en".
        pick(ShadowDialog.getLatestDialog() as CustomDialog, 0) // English
        assertEquals("en", MmkvUtils.getInstance().locale)

        val first = controller.get()
        idle(1000) // the language is applied (screen recreated), then the area dialog follows
        assertNotSame(first, controller.get())
        // The area dialog opens on the recreated screen; its row 1 stores "EU".
        val areaDialog = ShadowDialog.getLatestDialog() as CustomDialog
        pick(areaDialog, 1) // Europe
        assertEquals("EU", MmkvUtils.getInstance().areaCar)

        // The area button opens a new dialog each time.
        controller.get().mBinding.btnArea.performClick()
        val again = ShadowDialog.getLatestDialog() as CustomDialog
        assertNotSame(areaDialog, again)
        assertTrue(again.isShowing)
        assertTrue(again.mBinding.tvConfirm.isEnabled) // the stored area is preselected
        controller.destroy()
    }

    /**
     * Confirm stays disabled until a row is picked, and the dialog closes on confirm. measure(0,
     * 0) passes UNSPECIFIED specs, and the fixed layout creates the view holders the click needs.
     */
    private fun pick(dialog: CustomDialog, position: Int) {
        assertTrue(dialog.isShowing)
        assertFalse(dialog.mBinding.tvConfirm.isEnabled)
        val rv = dialog.mBinding.layoutContent.findViewById<RecyclerView>(R.id.rv)
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(dialog.mBinding.tvConfirm.isEnabled)
        dialog.mBinding.tvConfirm.performClick()
        assertFalse(dialog.isShowing)
    }
}
