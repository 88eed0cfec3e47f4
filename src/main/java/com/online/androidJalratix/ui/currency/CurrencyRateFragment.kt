/*
 * Shows exchange rates in a list, with a spinner for picking the base currency from five fixed
 * entries. Picking an entry writes its url into the view model's countryCode. An observer set up
 * in loadList passes that value to getCurrencyRates, and the resulting currencyList is submitted
 * to the adapter. statusListener switches the pclItem container between content, an error with
 * retry, and loading, and the time between onResume and onPause is reported through LensTracker.
 */
package com.online.androidJalratix.ui.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.online.androidJalratix.data.models.currencyRate.CurrencyType
import com.online.androidJalratix.databinding.CurrencyRateFragmentBinding
import com.online.androidJalratix.utils.lens.LensTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CurrencyRateFragment : Hilt_CurrencyRateFragment() {

    private val viewModel: CurrencyRateViewModel by viewModels()
    var _binding: CurrencyRateFragmentBinding? = null
    var adapter: CurrencyListAdapter? = null
    val binding get() = _binding

    private var startTime = 0L
    private var finalDepthValue = 0
    private var stopTime = 0L

    companion object {
        fun newInstance(): CurrencyRateFragment {
            return CurrencyRateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CurrencyRateFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before setUpCurrencyRates, so countryCode already holds the first entry when
        // loadList starts observing it. LiveData then hands that value to the new observer, which
        // triggers the first fetch.
        loadCurrerncyBasePage()
        setUpCurrencyRates()

        // The swipe indicator is hidden at once, because progress is shown through pclItem by the
        // statusListener observer.
        binding!!.swipeLayout.setOnRefreshListener {
            binding!!.swipeLayout.isRefreshing = false
            loadPage()
        }
        // 0: content loaded, 1: error, anything else: still loading
        viewModel.statusListener.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding?.pclItem?.showContent()
                }
                1 -> {
                    binding?.pclItem?.showError(0, "", "", "") {
                        loadPage()
                    }
                }
                else -> binding?.pclItem?.showLoading()
            }
        }
    }

    private fun loadPage() {
        // This does nothing once onDestroyView has set the adapter to null. Each call adds fresh
        // observers, and the new countryCode observer receives the current value, which requests
        // the rates again.
        adapter?.let { loadList(it) }
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        stopTime = System.currentTimeMillis()
        // This is the visible time in milliseconds: resumed at 1000 and paused at 6500 gives 5500.
        val totalTIme = stopTime - startTime
        context?.let {
            LensTracker.trackChannelPing("Currency", totalTIme, finalDepthValue, it)
        }
    }

    private fun setUpCurrencyRates() {
        adapter = CurrencyListAdapter()
        binding?.rvCurrencylist?.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(
            binding?.rvCurrencylist?.context,
            DividerItemDecoration.VERTICAL
        )
        binding?.rvCurrencylist?.addItemDecoration(dividerItemDecoration)

        // The adapter is non-null here because it was assigned a few lines above.
        loadList(adapter!!)
    }

    private fun loadList(adapter: CurrencyListAdapter) {
        viewModel.currencyList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.countryCode.observe(viewLifecycleOwner) { url ->
            viewModel.getCurrencyRates(url)
        }
    }

    private fun loadCurrerncyBasePage() {
        var list = ArrayList<CurrencyType>()
        list.add(CurrencyType("INDIAN RUPEE", "INR"))
        list.add(CurrencyType("US DOLLAR", "USD"))
        list.add(CurrencyType("UK POUND", "GBP"))
        list.add(CurrencyType("EURO", "EUR"))
        list.add(CurrencyType("SWISS FRANC", "CHF"))
        val adapter = SpinnerAdapter(requireContext(), list)
        binding?.currencySpinner?.adapter = adapter

        binding?.currencySpinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes the same list the SpinnerAdapter was built from, so the spinner
                // rows and the list entries line up.
                val type = list[position]

                viewModel.countryCode.value = type.url
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // This seeds countryCode with the first entry without waiting for a selection callback.
        val type = list[0]
        viewModel.countryCode.value = type.url

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and dropping the binding leaves no references to the destroyed
        // view while the fragment instance itself may still live on.
        binding?.rvCurrencylist?.adapter = null
        adapter = null
        _binding = null

    }
}
