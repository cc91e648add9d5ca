/*
 * Base fragment that inflates a layout, binds it, and gets an activity-scoped view model whose
 * class is the subclass's second generic argument. onCreateView builds the binding and view model,
 * and when the host is a BaseActivity it routes the view model's loading and dialog requests to
 * that activity. onViewCreated then calls initView and starts watching the shared network state.
 * The loading helpers forward to the same host and do nothing under any other activity.
 */
package com.evtavo.baseres.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evtavo.baseres.BaseApplication
import java.lang.reflect.ParameterizedType

/**
 *
 * Fragment基类
 */
abstract class BaseFragment<T : ViewBinding,VM : BaseViewModel> : Fragment() {
    lateinit var mBinding: T
        protected set
    lateinit var vm: VM
        protected set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // The inflated layout must be a data binding layout; the result is cast unchecked to T.
        mBinding = DataBindingUtil.bind<ViewDataBinding>(view) as T
        // Only a class that extends BaseFragment directly with concrete type arguments has a
        // ParameterizedType superclass; otherwise vm stays uninitialized and reading it throws.
        if (this.javaClass.genericSuperclass is ParameterizedType) {
            val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
            // Scoped to the activity, so fragments of one activity asking for the same class share
            // one instance.
            vm = ViewModelProvider(requireActivity()).get(type)
            if(requireActivity() is BaseActivity<*, *>){
                val baseActivity =  requireActivity() as BaseActivity<*, *>
                vm.setLoading {
                    baseActivity.showLoadingWithMsg(it)
                }
                vm.hideLoading {
                    baseActivity.dismissLoading()
                }
                vm.setDialog { title, message, isSingleButton, buttonActionListener->
                    baseActivity.showDialog(title,message,isSingleButton,buttonActionListener)
                }
            }
        }
        return view
    }

    /**
     * viewLifecycleOwner is only available from this point, so the network observer is registered
     * here and not in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        
        // 监听网络状态变化
        observeNetworkState()
    }
    
    /**
     * 监听网络状态变化
     */
    private fun observeNetworkState() {
        // The lifecycle owner is the fragment's view, and only true values trigger
        // onNetworkStateChanged.
        BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).networkState.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                onNetworkStateChanged()
            }
        }
    }
    
    /**
     * 网络连接可用时回调
     * 子类可以重写此方法以处理网络恢复
     */
    open fun onNetworkStateChanged() {}

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()

    protected open fun showLoading(){
        if(requireActivity() is BaseActivity<*, *>){
            val baseActivity =  requireActivity() as BaseActivity<*, *>
            baseActivity.showLoading()
        }
    }

    protected open fun setLoadingMsg(msg:String?){
        if(requireActivity() is BaseActivity<*, *>){
            val baseActivity =  requireActivity() as BaseActivity<*, *>
            // A null msg throws at the !! when the host is a BaseActivity.
            baseActivity.showLoadingWithMsg(msg!!)
        }
    }

    protected fun dismissLoading(){
        if(requireActivity() is BaseActivity<*, *>){
            val baseActivity =  requireActivity() as BaseActivity<*, *>
            baseActivity.dismissLoading()
        }
    }



}
