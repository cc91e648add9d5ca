/*
 * Runs the app-update and USB software-download flows end to end under Robolectric, with
 * ApiServerRule's api supplying app versions, APK bytes, accounts and software archives. Each test
 * first registers what the server will return, through serve or api directly. It then opens
 * screens the way a user reaches them: launch goes from the launcher intent through SplashActivity
 * to NewMainActivity. Results are read back through Robolectric shadows: the latest
 * ThemeColorDialog, the activities the app started, and the latest toast. setUp must run before
 * any screen starts, so that storage, network, locale, area and location permission are already in
 * place when the screens read them.
 */
package com.zenmeno.tpms

import android.Manifest
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Environment
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.PathUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.view.ThemeColorDialog
import com.github.mjdev.libaums.UsbMassStorageDevice
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareDownloadActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.splash.SplashActivity
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity
import com.zenmeno.tpms.viewmodel.LoginViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import com.evtavo.tt.baseres.R as BaseR

/**
 * Updates: the app update (the main screen's offer, AppUpdateActivity, the APK handed to the
 * installer) and the software download to a USB stick (FirmwareDownloadActivity), against the API
 * stand-in. The APKs served are two this build made: the app's resource APK (package com.venu.tpms)
 * and the framework extension (package "android"). The installed app is version 1.0.0.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateJobsTest {
    /**
     * A getter rather than a stored value, so each access returns the Application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 only accepts public rules, so the annotation targets the getter of this public val.
     */
    @get:Rule
    val server = ApiServerRule()
    /**
     * Read through the rule on every access, so it always follows the rule's current api object.
     */
    private val api get() = server.api

    @Before
    fun setUp() {
        // downloads go to the app's folder on mounted shared storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        internetConnected()
        // language and area chosen, location allowed: the main screen checks for a new version
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().areaCar = "EU"
        // Granted through the shadow, so no runtime permission request interrupts the screens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Registers one app entry for com.venu.tpms with the given version name and release note. The
     * APK bytes are read from a build-output path relative to the working directory. Passing
     * another apk path serves a different package's file under the same entry.
     */
    private fun serve(version: String, apk: String = "target/app-res.apk") =
        api.addApp("i-VENU", "com.venu.tpms", version, "Faster sensor reads", File(apk).readBytes())

    /** The launcher, through the real Application, to the main screen, its version check answered. */
    private fun launch(): NewMainActivity {
        // The launcher intent makes SplashActivity start as it would from the home screen. setup()
        // runs create, start and resume before the next started activity is read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The intent that Splash actually started is reused, so NewMainActivity receives whatever
        // extras Splash put on it.
        val main = Robolectric.buildActivity(NewMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // A non-null appVersionData marks the version check as answered, so the tests can inspect
        // offer() right after launch returns.
        waitFor("the version check") { main.vm.appVersionData.value != null }
        return main
    }

    /**
     * Returns null when the latest dialog is of another type or has been dismissed, which is how
     * the tests assert that no offer is up.
     */
    private fun offer() = (ShadowDialog.getLatestDialog() as? ThemeColorDialog)?.takeIf { it.isShowing }

    /** The APK the app handed to the package installer, read back through the URI it granted. */
    private fun installed(): ByteArray? = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.action == Intent.ACTION_VIEW && it.type == "application/vnd.android.package-archive" }
        ?.let { app.contentResolver.openInputStream(it.data!!)!!.use { s -> s.readBytes() } }

    /**
     * Built with no intent, so the update screen runs its own version check independently of the
     * main screen.
     */
    private fun appUpdate() = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()

    /**
     * Reads the message TextView inside the custom toast view. It returns null when no toast was
     * shown or the view has no such id.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(BaseR.id.message)?.text?.toString()

    @Test
    fun mainScreenOffersTheNewVersionAndBothItAndAppUpdateHandTheApkToTheInstaller() {
        // The served 1.0.1 is above the installed 1.0.0, so both screens should offer it.
        serve("1.0.1")
        // The expected bytes are read from the file directly, so the installer's copy is compared
        // with the source and not with the app's own download.
        val apk = File("target/app-res.apk").readBytes()
        launch()
        val offer = offer()!!
        assertEquals("New version: V1.0.1", offer.findViewById<TextView>(BaseR.id.title_tv).text.toString())
        assertEquals("Faster sensor reads", offer.findViewById<TextView>(BaseR.id.content_tv).text.toString())
        // Accepting the offer starts the download whose result is later handed to the installer.
        offer.findViewById<TextView>(BaseR.id.yes_btn).performClick()
        // Declared as a var outside the loop, so the lambda can store the bytes it found for the
        // assertion that follows.
        var handed: ByteArray? = null
        // installed() drains started activities until it finds the install VIEW intent, so each
        // poll consumes any activities the app started before it.
        waitFor("the installer") { handed = installed(); handed != null }
        assertArrayEquals(apk, handed)
        // the download's progress dialog was shown and closed at 100%
        waitFor("the progress dialog closed") {
            // Scans every dialog shown so far, dismissed ones included. A "Downloading…" dialog
            // that is no longer showing proves it was opened and then closed.
            ShadowDialog.getShownDialogs().filterIsInstance<ThemeColorDialog>()
                .any { it.findViewById<TextView>(BaseR.id.title_tv).text.toString() == "Downloading…" && !it.isShowing }
        }

        val update = appUpdate()
        assertEquals("Current version: V1.0.0", update.mBinding.nowVersionTv.text.toString())
        // The label carries the offered version only after AppUpdateActivity's own check answers.
        waitFor("the offered version") { update.mBinding.btnDownload.text.toString() == "New version: V1.0.1 Update now" }
        val labels = mutableListOf<String>()
        // The listener is attached before the click, so every label the button passes through
        // during the download is recorded.
        update.mBinding.btnDownload.doAfterTextChanged { labels += it.toString() }
        update.mBinding.btnDownload.performClick()
        waitFor("the installer") { handed = installed(); handed != null }
        assertArrayEquals(apk, handed)
        // After the hand-off the button returns to "Update" and becomes enabled again.
        waitFor("the button back") { update.mBinding.btnDownload.text.toString() == "Update" && update.mBinding.btnDownload.isEnabled }
        // At least one label must show a whole-number percent. The full list is the failure
        // message.
        assertTrue(labels.toString(), labels.any { it.matches(Regex("Downloading \\d+%")) })
    }

    @Test
    fun theInstalledVersionIsNotOffered() {
        // Same version as the installed one: neither the main screen nor the update screen should
        // offer it.
        serve("1.0.0")
        launch()
        assertNull(offer())
        val update = appUpdate()
        waitFor("the answer") { toast() == "You already have the latest version" }
        // With nothing to offer, the button keeps its check label.
        assertEquals("Check for updates", update.mBinding.btnDownload.text.toString())
    }

    /** Versions compare part by part: 1.1 is newer than the installed 1.0.0. */
    @Test
    fun aHigherMinorVersionWithFewerPartsIsOffered() {
        // Two parts against the installed three. The title below shows the served string as given,
        // "V1.1", with no padding to 1.1.0.
        serve("1.1")
        launch()
        assertEquals("New version: V1.1", offer()!!.findViewById<TextView>(BaseR.id.title_tv).text.toString())
        val update = appUpdate()
        waitFor("the offered version") { update.mBinding.btnDownload.text.toString() == "New version: V1.1 Update now" }
    }

    @Test
    fun aVersionTheUserSkipsIsNotOfferedAgainButANewerOneIs() {
        serve("1.0.1")
        launch()
        val offer = offer()!!
        // The skip box is ticked before No is pressed, so dismissing carries the skip for 1.0.1.
        offer.findViewById<CheckBox>(BaseR.id.iv_check).performClick()
        offer.findViewById<TextView>(BaseR.id.no_btn).performClick()
        assertFalse(offer.isShowing)

        // Relaunching with the server still at 1.0.1 must show no offer, because that version was
        // skipped.
        launch()
        assertNull(offer())
        // A newer version is offered again, so the skip covers only the exact version that was
        // skipped.
        serve("1.0.2")
        launch()
        assertEquals("New version: V1.0.2", offer()!!.findViewById<TextView>(BaseR.id.title_tv).text.toString())
    }

    @Test
    fun anApkOfAnotherPackageIsNotHandedToTheInstaller() {
        serve("1.0.1", apk = "target/android/fwext/fwext.apk") // package "android"
        // Here the update screen is opened directly, without the main screen.
        val update = appUpdate()
        waitFor("the offered version") { update.mBinding.btnDownload.text.toString() == "New version: V1.0.1 Update now" }
        update.mBinding.btnDownload.performClick()
        // The button returns to "Update" once the download ends, even though nothing is installed.
        waitFor("the download") { update.mBinding.btnDownload.text.toString() == "Update" && update.mBinding.btnDownload.isEnabled }
        assertNull(installed())
        // The download is saved as i-TPMS-release.apk under the external app data path; this
        // checks that the file is gone from there.
        assertFalse(File(PathUtils.getExternalAppDataPath(), "i-TPMS-release.apk").exists()) // deleted instead
    }

    @Test
    fun softwareIsDownloadedUnzippedAndCopiedToTheStick() {
        // The software entry maps archive paths to bytes. The same paths are expected, relative to
        // the stick's folder, after the copy.
        api.addAccount("sw@shop.example", "secret12", "Sam", "9TMV12000001")
            .addSoftware("9TMV12000001", "TPMS_EU", "V1.02", mapOf("CR_VII/TPMS_EU/V1.02/data.bin" to byteArrayOf(1, 2, 3),
                "CR_VII/readme.txt" to "TPMS".toByteArray()))
        LoginViewModel().login("sw@shop.example", "secret12")
        // A non-empty access token in MMKV shows that the login has been stored.
        waitFor("the login") { MmkvUtils.getInstance().authBean.access_token.isNotEmpty() }
        // The stick is plugged in and allowed before the download screen opens.
        val stick = plugInStick()
        val settings = settingsFromMain()
        // The settings row is found by the firmware_download string, not by its position.
        settings.tapRow(app.getString(R.string.firmware_download))
        val screen = Robolectric.buildActivity(FirmwareDownloadActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        screen.mBinding.ivLogin.performClick()
        val rv = screen.mBinding.rv
        // One software entry was registered, so the list should have exactly one item.
        waitFor("the list") { rv.adapter?.itemCount == 1 }
        // the loaded list and its Update button fade in and stay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(1f, 1f), listOf(rv.alpha, screen.mBinding.btnUpdate.alpha))
        // RecyclerView creates its child views only on layout, so it is measured and laid out by
        // hand at 1000×2000 before getChildAt(0) is read.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        assertEquals("TPMS_EU V1.02", rv.getChildAt(0).let {
            "${it.findViewById<TextView>(R.id.tv_name).text} ${it.findViewById<TextView>(R.id.tv_version).text}" })
        // Selecting the row is what enables the Update button, as the next assertion checks.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(screen.mBinding.btnUpdate.isEnabled)
        screen.mBinding.btnUpdate.performClick()

        // The local folder backing the plugged-in stick; the copied files are read back from it.
        val folder = UsbMassStorageDevice.storageFolder(app, stick)
        // The latest ThemeColorDialog showing marks the end of the copy; its content is the result
        // text.
        waitFor("the copy") { (ShadowDialog.getLatestDialog() as? ThemeColorDialog)?.isShowing == true }
        assertEquals("Done", ShadowDialog.getLatestDialog().findViewById<TextView>(BaseR.id.content_tv).text.toString())
        // The unzipped files keep their archive-relative paths on the stick.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(folder, "CR_VII/TPMS_EU/V1.02/data.bin").readBytes())
        assertEquals("TPMS", File(folder, "CR_VII/readme.txt").readText())
    }

    /** The tool's serial cable, which holds no storage, plugged in on the software screen: the screen stays. */
    @Test
    fun theToolsSerialCablePluggedInOnTheSoftwareScreenLeavesItOpen() {
        // Opened without an intent, as a bare software screen.
        val screen = Robolectric.buildActivity(FirmwareDownloadActivity::class.java).setup().get()
        val cable = ftdiAdapter()
        // The cable is registered with permission already granted.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(cable, true)
        // The attach broadcast is sent the way the system would send it, carrying the device as
        // its extra.
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, cable))
        // Idling the main looper delivers the broadcast to the screen's receiver.
        shadowOf(Looper.getMainLooper()).idle()
        // A device with no storage interface must not close the screen.
        assertFalse(screen.isFinishing)
    }

    /** A USB stick (a mass-storage interface) plugged in and allowed. */
    private fun plugInStick(): UsbDevice {
        // A single configuration that holds one interface.
        val config = UsbConfiguration(1, "stick", 0, 50)
        // The interface class is mass storage; that class is what distinguishes the stick from the
        // serial cable in the other test.
        config.setInterfaces(arrayOf(UsbInterface(0, 0, "storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80)))
        // A dynamic proxy implements IUsbSerialReader. Every call on it returns the same serial
        // string, so the builder gets a reader without any hardware behind it.
        val serial = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUsbSerialReader::class.java)) { _, _, _ -> "4C530001" }
        // The serial passed here is the same string the proxy returns.
        val device = UsbDevice.Builder("/dev/bus/usb/001/005", 0x0781, 0x5567, 0, 0, 0, "SanDisk", "Cruzer", "1.00",
            arrayOf(config), "4C530001", false, false, false, false, false).build(serial as IUsbSerialReader)
        // Registered as granted, so the app can open the stick without a permission prompt.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        return device
    }
}
