/*
 * Base fragment that takes its view model in onCreate and inflates a data-bound layout in
 * onCreateView. In onViewCreated it binds the two through the subclass and shows view-model error
 * messages as short toasts. The lifecycle order (onCreate, onCreateView, onViewCreated) guarantees
 * both lateinit fields are set before bindVM runs.
 */
package com.online.androidJalratix.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.utils.observe

abstract class BaseFragment<DB: ViewDataBinding, VM: BaseViewModel>: Fragment() {

    private lateinit var viewModel: VM
    private lateinit var binding: DB

    abstract fun getVM(): VM

   @LayoutRes
  abstract fun getLayoutId():Int

    abstract fun bindVM(binding: DB, vm: VM)

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the root view to the fragment manager;
        // the container is used only for layout parameters.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getVM()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindVM(binding,viewModel)

        observe(this, viewModel.progressLiveEvent){
            //observe progress here
        }

        // Each error message emitted by the view model is shown as a short toast using the
        // fragment's context.
        observe(this, viewModel.errorMessage){ error->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the block in the view lifecycle's scope, so it is cancelled when the view is destroyed
     * and does not start before the view lifecycle reaches CREATED.
     */
    fun launchOnLifecycleScope(execute: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            execute()
        }
    }

}
