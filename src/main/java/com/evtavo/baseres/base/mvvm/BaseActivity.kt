/*
 * A base activity that puts each screen's layout inside a shared root layout with a title bar and
 * builds the screen's view model. onCreate sets up the system bars, sends the user to login when
 * needLogin requires it, inflates the subclass layout and creates the view model. It then runs
 * initInOnCreate and starts watching network state. The view model's loading and dialog callbacks
 * are routed to this activity's loading dialog and ThemeColorDialog. attachBaseContext picks the
 * locale from a stored preference, and getResources pins the font scale to 1.
 */
package com.evtavo.baseres.base.mvvm

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.router.RouterConfig
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.StatusBarUtil
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.view.BaseActivityLoadingDialog
import com.evtavo.baseres.view.CommonTitleBar
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.view.ThemeColorDialog.ButtonListener
import com.evtavo.tt.baseres.R
import com.xiaojinzi.component.impl.Router
import java.lang.reflect.ParameterizedType
import java.util.Locale

/**
 * T must be a generated data binding class, because the layout is inflated through DataBindingUtil
 * and cast to T. VM must be the second type argument written on the subclass's direct superclass,
 * because createViewModel reads it from there.
 */
abstract class BaseActivity<T : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Holds the runtime subclass name, not BaseActivity, so createViewModel's error log names the
     * concrete screen.
     */
    private val TAG = this.javaClass.simpleName
    lateinit var vm: VM
        protected set
    lateinit var mBinding: T
        protected set
    private var listener: (() -> Unit)? = null
    /**
     * Created lazily and set back to null on dismiss, so the next show builds a new dialog.
     */
    private var loadingDialog: BaseActivityLoadingDialog? = null
    /**
     * Only the most recently built dialog is kept, so hideDialog dismisses just that one.
     */
    private var themeDialog: ThemeColorDialog? = null
    private lateinit var mViewStubContent: FrameLayout
    private lateinit var titleBar: CommonTitleBar

    /**
     * Read once in initContentView; the title bar stays in the root layout and is only hidden.
     */
    open fun showTitleBar(): Boolean {
        return true
    }

    /**
     * 左侧按钮点击
     */
    open fun leftClickListener(): (() -> Unit)? {
        return null
    }

    /**
     * 右侧按钮点击
     */
    open fun rightClickListener(): (() -> Unit)? {
        return null
    }

    /**
     * The order matters: window features must be requested before setContentView in initContent,
     * and mBinding and vm must exist before initInOnCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 服用沉浸式
        ImmersionBar.with(this).init()
        // Full screen hides the action bar and lets content draw under a transparent status bar.
        // The other branch removes the title and lets content draw under both the status bar and
        // the navigation bar, with the navigation bar made transparent.
        if (isFullScreen()) {
            supportActionBar?.hide()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.navigationBarColor = Color.TRANSPARENT


        }

        // 检查是否需要登录
        if (needLogin()) {
            if (!CommonUtils.isLogin()) {
                Router.withApi(RouterConfig::class.java).toLogin()
                finish()
            }
        }
        initContent()
        initInOnCreate()
        observeNetworkState()
        // These are static fields on ClassicsFooter, so every new activity rewrites them with
        // strings for its own locale.
        ClassicsFooter.REFRESH_FOOTER_LOADING = this.getString(R.string.loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = this.getString(R.string.refresh_finish)
    }

    private fun initContent() {
        initContentView()
        createViewModel()

    }

    /**
     * 绑定布局
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * The subclass layout is inflated with attachToRoot true into rl_content, below the title bar
     * from activity_root.
     */
    private fun initContentView() {
        setContentView(R.layout.activity_root)
        mViewStubContent = findViewById(R.id.rl_content)
        titleBar = findViewById(R.id.title_bar)
        titleBar.isVisible = this.showTitleBar()
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            getLayoutId(), mViewStubContent, true
        ) as T
        // leftClickListener is looked up on every click. When it returns null the button closes
        // the screen; otherwise the override is called again and its callback runs.
        titleBar.setOnLeftIconClickListener {
            if (leftClickListener() == null) {
                finish()
            } else {
                leftClickListener()?.invoke()
            }
        }
        titleBar.setOnRightIconClickListener {
            rightClickListener()?.invoke()
        }
    }

    /**
     * Hiding a view that is not already visible calls finalFun at once with no animation.
     * Otherwise, showing scales from 0 to 1 and hiding scales from 1 to 0, while alpha animates
     * alongside. The final block sets VISIBLE or GONE.
     */
    fun setEmpty(visibility: Boolean, finalFun: (() -> Unit)? = null) {
        val emptyView = findViewById<View>(R.id.empty_view)
        if (!visibility && emptyView.visibility != View.VISIBLE) {
            finalFun?.invoke()
            return
        }
        CommonViewAnimator.scale(
            emptyView,
            if (visibility) 0f else 1f,
            if (visibility) 1f else 0f,
            false
        ).alpha(emptyView, visibility, false, finalFun) {
            emptyView.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * 在onCreate方法内初始化
     */
    protected abstract fun initInOnCreate()

    /**
     * 使用DataBinding设置布局
     */
    private fun initDataBinding() {
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as T
    }

    /**
     * 是否全屏，默认否
     */
    open fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Also applies the theme to the title bar, so the theme is reapplied each time the title
     * changes.
     */
    open fun setTitle(res: String) {
        titleBar.setTitle(res)
        titleBar.setFollowTheme()
    }

    open fun setRightIcon(res: Int) {
        titleBar.setRightIcon(res)
    }

    open fun setOnRightIconClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * 通过类的反射来获取ViewModel的实例
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        val exit = {
            LogUtil.e(TAG, "vm加载异常")
            finish()
        }
        if (type is ParameterizedType) {
            // Scoped to this activity, so the same instance is returned after a configuration
            // change.
            vm = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
            vm.setLoading {
                showLoadingWithMsg(it)
            }
            vm.hideLoading {
                dismissLoading()
            }
            vm.setDialog { title, content, isSingle, buttonListener ->
                showDialog(title, content, isSingle, buttonListener)
            }
        } else {
            exit()
        }
    }

    /**
     * 是否需要登录
     */
    open fun needLogin(): Boolean {
        return false
    }

    /**
     * A font scale of 1.3 from system settings is replaced by 1.0 in a copied configuration, so
     * text sizes ignore the user's font setting. When the scale is not 1, a new configuration
     * context is built on every call.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {
            val newConfig = Configuration(res.configuration)
            newConfig.fontScale = 1f
            return createConfigurationContext(newConfig).resources
        }
        return res
    }

    /**
     * The default is CN or EN from CommonUtils.isCN(). A stored locale is used only if it equals
     * one of the EnumLocale strings; anything else, including null, falls back to the default.
     */
    override fun attachBaseContext(newBase: Context) {
        val localeStr = if (CommonUtils.isCN()) {
            EnumLocale.CN.localeString
        } else {
            EnumLocale.EN.localeString
        }
        var locale = MmkvUtils.getInstance().locale
        locale = EnumLocale.values().firstOrNull {
            it.localeString == locale
        }?.localeString ?: localeStr
        val extraConfig = newBase.resources.configuration.also {
            // For TW the locale string is passed as the country with language zh.
            if (locale == EnumLocale.TW.localeString) {
                val twLocale = Locale.TAIWAN
                it.setLocale(java.util.Locale("zh", locale))
            } else {
                it.setLocale(java.util.Locale(locale))
            }
        }
        val context = newBase.createConfigurationContext(extraConfig)
        super.attachBaseContext(context)
    }

    /**
     * The status bar text style comes from the negated stored mode flag.
     */
    fun setDarkStatusBar() {
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.bg_start))
        StatusBarUtil.setStatusBarText(this, !MmkvUtils.getInstance().getMode())
    }

    /**
     * On API 30 and above this sets light status bar icons and also hides the navigation bars.
     * Below 30 it only adds the light-status-bar flag to the existing flags.
     */
    fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = this.window.insetsController
            if (controller != null) {
                // Passing the flag with this mask sets only the light-status-bar bit and leaves the
                // other appearance bits as they are.
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                controller.hide(WindowInsets.Type.navigationBars())
            }
        } else {
            val decorView = this.window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = systemUiVisibility
        }
    }

    /**
     * 设置透明状态栏
     */
    internal fun setTransparentStatusBar() {
        StatusBarUtil.setStatusBarColor(this, this.getColor(R.color.transparent))
        StatusBarUtil.setStatusBarText(
            this,
            AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES
        )
    }

    /**
     * 显示加载中<br></br> //
     */
    fun showLoading() {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = BaseActivityLoadingDialog(this)
            }
            loadingDialog?.let {
                it.showLoading()
                it.setLoadingText("")
            }
        }

    }

    /**
     * 显示带消息的加载中<br></br> //
     *
     * @param msg content
     */
    fun showLoadingWithMsg(msg: String, context: Context = this) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = BaseActivityLoadingDialog(this)
            }
            loadingDialog?.let {
                it.setLoadingText(if (msg.isEmpty()) "" else msg)
                if (!it.isShowing) {
                    it.showLoading()
                }
            }
        }
    }

    /**
     * 消失加载视图<br></br>
     */
    fun dismissLoading() {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
        }
    }

    /**
     * Dismissed before the window goes away so the dialog does not outlive the activity's window.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    /**
     * runOnUiThread runs at once on the main thread, so the new dialog is returned there. From
     * another thread, the block is posted and the previous dialog, or null, is returned.
     */
    fun showDialog(
        title: String = "",
        content: String? = "",
        isSingleButton: Boolean,
        buttonListener: ButtonListener = object : ButtonListener() {},
        background: Int = R.drawable.common_dialog_bg,
        cancelable: Boolean = false
    ): ThemeColorDialog? {
        runOnUiThread {
            // Any loading spinner is closed first, so the dialog is not shown on top of it.
            dismissLoading()
            // The front-most activity is used as the context so the dialog appears over whatever
            // screen is on top, even when this activity is in the background.
            val activity = ActivityUtils.getTopActivity()
            themeDialog = if (activity != null) {
                ThemeColorDialog(activity)
            } else {
                ThemeColorDialog(this)
            }
            themeDialog!!.setTitle(title)
            themeDialog!!.setContentText(content)
            themeDialog!!.setCanceledOnTouchOutside(cancelable)
            themeDialog!!.setBackground(
                ContextCompat.getDrawable(
                    themeDialog!!.context,
                    background
                )
            )
            themeDialog!!.setButtonListener(buttonListener)
            themeDialog!!.setYesBtnVisible(View.VISIBLE)
            themeDialog!!.removeInjectView()
            if (isSingleButton) {
                themeDialog!!.setNoBtnVisible(View.GONE)
            } else {
                themeDialog!!.setNoBtnVisible(View.VISIBLE)
            }
            // A dialog that is already showing is not shown again.
            if (themeDialog != null && !themeDialog!!.isShowing) {
                themeDialog?.show()
            }
        }
        return themeDialog
    }

    fun hideDialog() {
        themeDialog?.dismiss()
    }

    /**
     * 检查当前模式
     */
    protected fun checkIsDarkMode() {
            val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (nightMode) {
                Configuration.UI_MODE_NIGHT_NO ->
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                Configuration.UI_MODE_NIGHT_YES -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
    }

    /**
     * 跳转Activity
     *
     * @param clazz        class
     * @param bundle       bundle
     * @param isFinishSelf 是否结束自身
     */
    protected fun gotoActivity(clazz: Class<*>, bundle: Bundle? = null, isFinishSelf: Boolean = false) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        if (isFinishSelf) {
            finish()
        }
    }

    /**
     * The SharedViewModel comes from the application-scoped provider, so all activities see the
     * same state. The observer is tied to this activity's lifecycle, and only true values call
     * onNetworkStateChanged.
     */
    private fun observeNetworkState() {
        BaseApplication.getAppViewModelProvider(SharedViewModel::class.java)
            .networkState
            .observe(this) {
                if (it) {
                    onNetworkStateChanged()
                }
            }
    }

    /**
     * 当网络连接变化时的回调函数
     */
    open fun onNetworkStateChanged() {}


    /**
     * The application is the ViewModelStoreOwner, so every caller gets the same instance for a
     * class. The cast requires the app to be a BaseApplication.
     */
    open fun <M : ViewModel> getAppViewModelProvider(modelClass: Class<M>): M {
        return ViewModelProvider(Utils.getApp() as BaseApplication).get(modelClass)
    }
}
