/*
 * Drives the account screens under Robolectric against an ApiServer started once for the class,
 * whose URL goes into the tpms.server system property before each test's Application is created.
 * Each test opens screens through open(), which records the controller so destroyScreens can tear
 * them down in reverse order. The test then types into the screens' bindings, clicks, and polls
 * with waitFor until a toast, a finishing screen, an MMKV value or the server's stored account
 * shows the expected outcome. Verification codes are read from the server's log, and picture picks
 * are answered by pickPicture with a generated PNG.
 */
package com.zenmeno.tpms

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtavo.baseres.util.MmkvUtils
import com.zenmeno.tpms.activity.LoginActivity
import com.zenmeno.tpms.activity.LoginActivityNew
import com.zenmeno.tpms.activity.ModifyPasswordActivity
import com.zenmeno.tpms.activity.RegisterOrForgetPasswordActivity
import com.zenmeno.tpms.activity.RegisterOrForgetPasswordActivityNew
import com.zenmeno.tpms.activity.RepairShopInformationActivity
import com.zenmeno.tpms.activity.UserInfoActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.zenmeno.tpms.viewmodel.UserViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import com.venu.tpms.R as BR

/**
 * The account, against the API stand-in: login (new and old screens), register and
 * forgotten password (new and old), user info and avatar, repair-shop info and logo, password
 * change, logout, and the token refresh on a 401.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    // one server for the class, set before each test's Application starts: it installs the proxy Glide's avatar loads use
    companion object {
        /**
         * lateinit because it is assigned in startServer; one instance is shared by every test of
         * the class.
         */
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            api = ApiServer.start()
            System.setProperty("tpms.server", api.url())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server stops, so later test classes do not see an
            // address that no longer answers.
            System.clearProperty("tpms.server")
            api.stop()
        }
    }

    /**
     * These are getters rather than stored values: Robolectric gives each test a new Application,
     * so each access fetches the current one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val mmkv get() = MmkvUtils.getInstance()

    /**
     * Controllers of the screens opened with open(), kept so they can be shut down after each
     * test.
     */
    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun destroyScreens() {
        // Reversed so the screens opened last are destroyed first, each going through pause, stop
        // and destroy in that order.
        built.asReversed().forEach { it.pause().stop().destroy() }
    }

    @Before
    fun online() {
        // shared storage is mounted on a device; unmounted, the picture picks would be saved at the file system's root
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the screens' network check (setNetworkCheckListener) asks for an internet connection
        internetConnected()
    }

    /**
     * Returns the text of the latest toast, or null. The message view is looked up first under the
     * platform id and then under the app's R.id.message, which covers toasts with the app's own
     * layout.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let {
        (it.findViewById<TextView>(android.R.id.message) ?: it.findViewById(R.id.message))?.text?.toString()
    }

    /**
     * Takes the next recorded activity start off the shadow application's queue, so each call
     * returns the start after the previous one.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * setup() runs create, start, post-create, resume and visible before the controller is added
     * to built.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().also { built += it }.get()

    /**
     * Logs in through the view model alone, with no screen; the test treats a stored user with a
     * non-empty name as the sign that the login finished.
     */
    private fun signIn(login: String, password: String) {
        LoginViewModel().login(login, password)
        waitFor("the user") { mmkv.userBean.name.isNotEmpty() }
    }

    /** A picked picture: the GetContent result the screen asked for, a solid green PNG. */
    private fun pickPicture(activity: Activity) {
        // A 64 x 64 bitmap erased to pure green and encoded as a PNG; the header check in the
        // avatar test relies on this colour.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/7")
        // The shadow content resolver hands these bytes to the screen when it opens this uri.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        // peek leaves the request queued; receiveResult then answers that exact request with
        // RESULT_OK and the uri, as the picker would.
        val request = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Position 0 of the settings list is the user header; the !! fails if its holder is not bound
     * yet, so callers first wait for it.
     */
    private fun header(settings: SettingActivity): View =
        settings.mBinding.rv.findViewHolderForAdapterPosition(0)!!.itemView

    private fun headerName(settings: SettingActivity) =
        header(settings).findViewById<TextView>(R.id.tv_name).text.toString()

    /**
     * The header opens LoginActivityNew. An empty email is refused, a wrong password shows the
     * server's message and keeps the screen open, and the right one finishes it and puts the name
     * into the settings header, which is still alive. Logout, after its dialog, brings back the
     * Login label and clears the token.
     */
    @Test
    fun settingsHeaderLoginShowsTheNameAndLogoutClearsIt() {
        api.addAccount("ann@shop.example", "secret1", "Ann Lee")
        val settings = open<SettingActivity>()
        waitFor("the header") { settings.mBinding.rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(app.getString(BR.string.login), headerName(settings))
        header(settings).performClick()
        val login = open<LoginActivityNew>(started().also { assertEquals(LoginActivityNew::class.java.name, it.component?.className) })

        // an empty email: the button stays off and a click sends nothing
        assertFalse(login.mBinding.tvLogin.isEnabled)
        login.mBinding.tvLogin.performClick()
        waitFor("the email check") { toast() == app.getString(BR.string.input_correct_email) }

        login.mBinding.etEmail.setText("ann@shop.example")
        login.mBinding.etPassword.setText("wrong1")
        login.mBinding.tvLogin.performClick()
        waitFor("the server's error") { toast() == "These credentials do not match our records." }
        assertFalse(login.isFinishing)

        login.mBinding.etPassword.setText("secret1")
        login.mBinding.tvLogin.performClick()
        // The header is not reopened, so it must update on its own once the login completes.
        waitFor("the name in the header") { login.isFinishing && headerName(settings) == "Ann Lee" }
        assertTrue(mmkv.authBean.access_token.isNotEmpty())
        assertEquals("secret1", mmkv.loginPassword)
        assertEquals(View.VISIBLE, settings.mBinding.btnLogout.visibility)

        settings.mBinding.btnLogout.performClick()
        // yes_btn is the confirm button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        waitFor("the logged-out header") {
            headerName(settings) == app.getString(BR.string.login) && settings.mBinding.btnLogout.visibility == View.GONE
        }
        assertEquals("", mmkv.authBean.access_token)
    }

    /**
     * Registration takes the code from the server's log. A wrong code is refused and creates no
     * account. The right code logs in automatically and shows the shop step, group2, whose submit
     * opens the main screen and stores the shop name on the account.
     */
    @Test
    fun registerWithTheLoggedCodeThenShopInfoOpensTheMainScreen() {
        val login = open<LoginActivityNew>()
        login.mBinding.tvRegister.performClick()
        val register = open<RegisterOrForgetPasswordActivityNew>(started())
        register.mBinding.etPhone.setText("bob@shop.example")
        register.mBinding.tvGetVerifyCode.performClick()
        waitFor("the code in the server's log") { api.lastCode("bob@shop.example") != null }
        register.mBinding.etName.setText("Bob Stone")
        register.mBinding.etPassword.setText("secret1")
        register.mBinding.etRepassword.setText("secret1")

        // A code other than the one the server logged.
        register.mBinding.etVerifyCode.setText("12345x")
        register.mBinding.tvRegister.performClick()
        waitFor("the wrong code refused") { toast() == "The verification code is invalid or has expired." }
        assertNull(api.account("bob@shop.example"))

        register.mBinding.etVerifyCode.setText(api.lastCode("bob@shop.example"))
        register.mBinding.tvRegister.performClick()
        // tvRegister is used again: after the auto-login it submits the shop step.
        waitFor("the shop step after the auto-login") { register.mBinding.group2.visibility == View.VISIBLE }
        assertEquals("secret1", mmkv.loginPassword)

        register.mBinding.etShopName.setText("Bob's Tyres")
        register.mBinding.etShopAddress.setText("1 Ring Road")
        register.mBinding.tvRegister.performClick()
        waitFor("the main screen") { register.isFinishing && mmkv.userBean.name == "Bob Stone" }
        assertEquals(NewMainActivity::class.java.name, started().component?.className)
        assertEquals("Bob's Tyres", api.account("bob@shop.example")!!["shopName"].asString)
    }

    /**
     * The password is reset with the logged code, and then both passwords are tried through
     * LoginViewModel. Only the new one gives a true result.
     */
    @Test
    fun forgottenPasswordResetsItAndOnlyTheNewOneLogsIn() {
        api.addAccount("cy@shop.example", "oldpass1", "Cy Park")
        val login = open<LoginActivityNew>()
        login.mBinding.tvForgetPassword.performClick()
        val reset = open<RegisterOrForgetPasswordActivityNew>(started())
        reset.mBinding.etPhone.setText("cy@shop.example")
        reset.mBinding.tvGetVerifyCode.performClick()
        waitFor("the code in the server's log") { api.lastCode("cy@shop.example") != null }
        reset.mBinding.etVerifyCode.setText(api.lastCode("cy@shop.example"))
        reset.mBinding.etPassword.setText("newpass1")
        reset.mBinding.etRepassword.setText("newpass1")
        reset.mBinding.tvRegister.performClick()
        waitFor("the main screen") { reset.isFinishing }
        assertEquals(NewMainActivity::class.java.name, started().component?.className)
        assertEquals("newpass1", mmkv.loginPassword)

        // A fresh LoginViewModel for each attempt, so its result stays null until that attempt
        // answers; map keeps the order old, then new.
        val results = listOf("oldpass1", "newpass1").map { password ->
            LoginViewModel().run {
                login("cy@shop.example", password)
                waitFor("the login result") { result.value != null }
                result.value
            }
        }
        assertEquals(listOf(false, true), results)
    }

    /**
     * The older screens, started directly: type 0 registers the phone number and type 1 resets its
     * password, as the later logins show when pass123 is refused and pass456 is accepted.
     */
    @Test
    fun oldScreensStartedByIntentRegisterResetAndLogIn() {
        val phone = "13800138000"
        fun oldRegister(type: Int, password: String) {
            val screen = open<RegisterOrForgetPasswordActivity>(
                Intent(app, RegisterOrForgetPasswordActivity::class.java).putExtra("GO_TO_REGISTER_PAGE_TYPE", type))
            screen.mBinding.etPhone.setText(phone)
            // The log size before the click; waiting for it to grow makes sure lastCode is the
            // code just sent and not the one from the first round.
            val sent = api.codeLog().size
            screen.mBinding.tvGetVerifyCode.performClick()
            waitFor("the SMS code") { api.codeLog().size > sent }
            screen.mBinding.etVerifyCode.setText(api.lastCode(phone))
            screen.mBinding.etPassword.setText(password)
            screen.mBinding.etRepassword.setText(password)
            screen.mBinding.tvRegister.performClick()
            waitFor("the result for the caller") { screen.isFinishing }
            // The older screen finishes with result code 666 and hands the password back in
            // REGISTER_SUCCESS_RESULT_PASSWORD.
            assertEquals(666, shadowOf(screen).resultCode)
            assertEquals(password, shadowOf(screen).resultIntent.getStringExtra("REGISTER_SUCCESS_RESULT_PASSWORD"))
        }
        oldRegister(0, "pass123")
        oldRegister(1, "pass456")

        val login = open<LoginActivity>()
        login.mBinding.tvLogin.performClick()
        // An empty phone number is refused with a toast.
        waitFor("the empty phone refused") { toast() == app.getString(BR.string.input_phone_please) }
        login.mBinding.etPhone.setText(phone)
        login.mBinding.etPassword.setText("pass123")
        login.mBinding.tvLogin.performClick()
        waitFor("the server's error") { toast() == "These credentials do not match our records." }
        login.mBinding.etPassword.setText("pass456")
        login.mBinding.tvLogin.performClick()
        waitFor("the login") { login.isFinishing }
        // A successful login on the old screen stores the phone number, the password and a token.
        assertEquals(phone, mmkv.loginPhone)
        assertEquals("pass456", mmkv.loginPassword)
        assertTrue(mmkv.authBean.access_token.isNotEmpty())
    }

    /**
     * Uploading an avatar enables save. Saving stores the new name and the avatar on the server
     * and in MMKV, and the settings header, opened before, then shows both.
     */
    @Test
    fun userInfoSavesTheNameAndAnAvatarTheHeaderShows() {
        api.addAccount("dee@shop.example", "secret1", "Dee Ray")
        signIn("dee@shop.example", "secret1")
        val settings = open<SettingActivity>()
        waitFor("the header") { settings.mBinding.rv.findViewHolderForAdapterPosition(0) != null }
        header(settings).performClick()
        val info = open<UserInfoActivity>(started().also { assertEquals(UserInfoActivity::class.java.name, it.component?.className) })
        waitFor("the user's name") { info.mBinding.etName.text.toString() == "Dee Ray" }
        // Save stays off until something changes.
        assertFalse(info.mBinding.tvSave.isEnabled)

        info.mBinding.clAvatar.performClick()
        pickPicture(info)
        waitFor("the uploaded avatar") { info.vm.avatarUrl.value != null && info.mBinding.tvSave.isEnabled }
        info.mBinding.etName.setText("Dee Rayner")
        info.mBinding.tvSave.performClick()
        waitFor("the saved user") { mmkv.userBean.avatar != null }
        val account = api.account("dee@shop.example")!!
        assertEquals("Dee Rayner", account["name"].asString)
        assertEquals(info.vm.avatarUrl.value, mmkv.userBean.avatar!!.url)
        // The avatar URL ends with the files path plus the id that the server stored as the
        // account's avatar.
        assertTrue(info.vm.avatarUrl.value!!.endsWith("/api/v2/files/" + account["avatar"].asString))

        // A centre pixel with green above 200 and red below 60 means the green PNG was loaded
        // rather than some other image; ranges are used because scaling may shift the exact
        // values.
        waitFor("the avatar in the header") {
            val bitmap = (header(settings).findViewById<ImageView>(R.id.iv_icon).drawable as? BitmapDrawable)?.bitmap
            val centre = bitmap?.getPixel(bitmap.width / 2, bitmap.height / 2) ?: 0
            headerName(settings) == "Dee Rayner" && Color.green(centre) > 200 && Color.red(centre) < 60
        }
    }

    /**
     * Without a login the repair-shop screen finishes at once and starts LoginActivityNew. After a
     * login it is opened from row 3 of the settings list, and a picked logo plus the typed fields
     * are saved on the account. Reopened after the cache is cleared, it shows the saved shop
     * again.
     */
    @Test
    fun repairShopNeedsLoginThenLoadsSavesAndUploadsALogo() {
        // The screen is already finishing when setup returns.
        open<RepairShopInformationActivity>().also { assertTrue(it.isFinishing) }
        assertEquals(LoginActivityNew::class.java.name, started().component?.className)

        api.addAccount("fay@shop.example", "secret1", "Fay Gold")
        signIn("fay@shop.example", "secret1")
        val settings = open<SettingActivity>()
        // Row 3 of the settings list opens the repair-shop screen.
        waitFor("the list") { settings.mBinding.rv.findViewHolderForAdapterPosition(3) != null }
        settings.mBinding.rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val shop = open<RepairShopInformationActivity>(started())
        waitFor("the empty shop loaded") { shop.vm.merchantInfo.value != null }
        assertFalse(shop.mBinding.tvSave.isEnabled)

        shop.mBinding.clAvatar.performClick()
        pickPicture(shop)
        // vm.id holds the uploaded logo's id, which is saved later as the account's logo.
        waitFor("the uploaded logo") { shop.vm.id.value != null }
        shop.mBinding.etRepairShopName.setText("Fay's Wheels")
        shop.mBinding.etRepairShopAddress.setText("2 Hub Street")
        shop.mBinding.etRepairShopTel.setText("5550100")
        shop.mBinding.tvSave.performClick()
        waitFor("the saved shop") { api.account("fay@shop.example")!!["shopName"].asString == "Fay's Wheels" }
        val account = api.account("fay@shop.example")!!
        assertEquals(listOf("2 Hub Street", "5550100", shop.vm.id.value),
            listOf(account["address"].asString, account["shopPhone"].asString, account["logo"].asString))

        // With the cached merchant info removed, the reopened screen can only get the shop from
        // the server.
        mmkv.removeMerchantInfo()
        val again = open<RepairShopInformationActivity>()
        waitFor("the shop loaded") { again.mBinding.etRepairShopName.text.toString() == "Fay's Wheels" }
        assertEquals("5550100", again.mBinding.etRepairShopTel.text.toString())
    }

    /**
     * The screen is reached through the settings row. A wrong old password is refused. After the
     * change the server holds the new password, the saved password is cleared and the old login
     * screen is started, where only the new password logs in.
     */
    @Test
    fun passwordChangeChecksTheOldOneThenOnlyTheNewLogsIn() {
        api.addAccount("eve@shop.example", "secret1", "Eve Moss")
        val login = open<LoginActivityNew>()
        login.mBinding.etEmail.setText("eve@shop.example")
        login.mBinding.etPassword.setText("secret1")
        login.mBinding.tvLogin.performClick()
        waitFor("the login") { login.isFinishing }

        val settings = settingsFromMain()
        settings.tapRow(app.getString(BR.string.modify_password))
        val modify = open<ModifyPasswordActivity>(started().also { assertEquals(ModifyPasswordActivity::class.java.name, it.component?.className) })
        modify.mBinding.etOldPassword.setText("secret9")
        modify.mBinding.etPassword.setText("secret2")
        modify.mBinding.etRepassword.setText("secret2")
        modify.mBinding.layoutDone.performClick()
        waitFor("the wrong old password") { toast() == app.getString(BR.string.old_password_error) }
        modify.mBinding.etOldPassword.setText("secret1")
        modify.mBinding.layoutDone.performClick()
        waitFor("the change") { toast() == app.getString(BR.string.modify_password_success) }
        assertEquals("secret2", api.account("eve@shop.example")!!["password"].asString)
        // The saved password is empty after the change, so nothing stale would be offered for a
        // later login.
        assertEquals("", mmkv.loginPassword)

        val again = open<LoginActivity>(started().also { assertEquals(LoginActivity::class.java.name, it.component?.className) })
        again.mBinding.etPhone.setText("eve@shop.example")
        again.mBinding.etPassword.setText("secret1")
        again.mBinding.tvLogin.performClick()
        waitFor("the old password refused") { toast() == "These credentials do not match our records." }
        again.mBinding.etPassword.setText("secret2")
        again.mBinding.tvLogin.performClick()
        waitFor("the login with the new one") { again.isFinishing }
    }

    @Test
    fun a401RefreshesTheTokenAndRetriesUnlessItRanOutHere() {
        api.addAccount("gus@shop.example", "secret1", "Gus Hart")
        signIn("gus@shop.example", "secret1")
        val first = mmkv.authBean.access_token
        // The server now rejects current tokens with 401, while by the app's clock the token is
        // still valid, so a refresh and a retry are expected.
        api.expireTokens()
        val load = UserViewModel().apply { userInfo() }
        waitFor("the user after the refresh") { load.result.value != null }
        assertEquals(true, load.result.value)
        // A new token was stored, and it is not expired.
        assertNotEquals(first, mmkv.authBean.access_token)
        assertFalse(mmkv.authBean.tokenIsExpired)

        // a token that ran out by the app's own clock is not refreshed: the request fails
        mmkv.authBean = mmkv.authBean.copy(token_request_time = 0)
        api.expireTokens()
        // With token_request_time 0, lifetime plus issue time lies far in the past, so
        // tokenIsExpired is true before the 401 arrives.
        val stale = UserViewModel().apply { userInfo() }
        waitFor("the refused request") { stale.result.value != null }
        // The result is false: for a token already expired by the app's clock, the 401 leads to no
        // refresh and the request fails.
        assertEquals(false, stale.result.value)
    }
}
