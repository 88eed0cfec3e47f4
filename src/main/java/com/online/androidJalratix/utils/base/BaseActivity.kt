/*
 * Base activity that inflates a data-bound layout in onCreate, then obtains the view model from
 * the subclass and hands both to bindVM. Subclasses must not use the binding before super.onCreate
 * returns.
 */
package com.online.androidJalratix.utils.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<DB: ViewDataBinding, VM: BaseViewModel>: AppCompatActivity() {

    private lateinit var viewModel: VM
    private lateinit var binding: DB

    abstract fun getVM(): VM

    @LayoutRes
    abstract fun getLayoutId():Int

    abstract fun bindVM(binding: DB, vm: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindVM runs, because the lateinit fields throw if they are
        // read while still unset.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = getVM()
        bindVM(binding,viewModel)
    }

}
