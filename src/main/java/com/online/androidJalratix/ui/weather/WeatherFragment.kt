/*
 * Shows weather for a place chosen through two linked spinners. Picking a region in the main
 * spinner rebuilds the sub spinner with that region's places from WeatherViewModel. Picking a
 * place reports it to LensTracker, stores it in the view model's place value and asks the view
 * model for a location id built from place and region. Because the view model keeps the chosen
 * indices, the posted setSelection calls restore the earlier choice each time the spinners are
 * rebuilt, in onCreateView and again in onResume. The binding exists only between onCreateView and
 * onDestroyView, so every access goes through a nullable getter.
 */
package com.online.androidJalratix.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.online.androidJalratix.databinding.FragmentWeatherBinding
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class WeatherFragment : Hilt_WeatherFragment() {

    /**
     * _binding is set in onCreateView and cleared in onDestroyView. binding reads it without a
     * non-null assertion, so posted callbacks that run after teardown skip their work.
     */
    private var _binding: FragmentWeatherBinding? = null
    private val binding get() = _binding

    private val viewModel: WeatherViewModel by viewModels()
    private var adapterMain: WeatherAdapter? = null
    private var adapterSub: WeatherAdapter? = null
    private var viewStubProgress: View? = null
    /**
     * Position last handled by the main listener. The value -1 means none, so the first main
     * callback after a view is created always rebuilds the sub spinner, which is why onDestroyView
     * resets it.
     */
    private var lastPos = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWeatherBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        // The stub is inflated once per view, and the inflated view is kept so the progress
        // observer can toggle it with visible.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()
        setUpMainSpinner()
        viewModel.progressvisibility.observe(viewLifecycleOwner) {
            viewStubProgress?.visible(it)
        }
        return binding?.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        lastPos = -1
    }

    override fun onResume() {
        super.onResume()
        // Resume refreshes the stored selections and rebuilds the main adapter, whose posted
        // setSelection restores viewModel.selectedMainSpinnerIndex.
        viewModel?.setSelections()
        setUpMainSpinner()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        adapterMain = null
        adapterSub = null
        viewStubProgress = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner

        try {
            viewModel.progressvisibility.observe(viewLifecycleOwner) {
                viewStubProgress?.visible(it)
            }
        } catch (e: Exception) {
        }
    }

    private fun setUpMainSpinner() {

        Logger.d("main" + viewModel.getMainTitles(requireContext())?.size.toString())
        adapterMain = WeatherAdapter(
            viewModel.getMainTitles(requireContext()) ?: mutableListOf(),
            "Weather"
        )
        binding?.spinnerMain?.adapter = adapterMain
        // Posted to the spinner's queue, so the stored index is applied after the adapter
        // assignment rather than in the same pass.
        binding?.spinnerMain?.post {
            try {
                Logger.e("weather setting main selection")
                binding?.spinnerMain?.setSelection(viewModel.selectedMainSpinnerIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.spinnerMain?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Logger.e("weather onitemchanged" + position)
                // A repeated callback for the position already handled skips the rebuild, so the
                // sub spinner and its index stay as they are.
                if (lastPos != position) {

                    viewModel.selectedMainIndex = position
                    // Only a main choice other than the stored one resets the sub index. For
                    // example, with 2 stored, picking 2 keeps the sub index and picking 3 sets it
                    // to 0.
                    if (position != viewModel.selectedMainSpinnerIndex) {
                        viewModel.selectedSubIndex = 0
                    }
                    // If the callback gives no view, there is no context, and the sub spinner is
                    // built from an empty list.
                    setUpSubSpinner(view?.context?.let { context ->
                        viewModel.getSubTitles(context, adapterMain?.getItem(position) as String?)
                    })

                }
                lastPos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setUpSubSpinner(subTitles: MutableList<String>?) {
        // A null list of places gives an empty adapter instead of failing.
        adapterSub = WeatherAdapter(subTitles ?: mutableListOf(), "Weather")
        binding?.spinnerSub?.adapter = adapterSub
        binding?.spinnerSub?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Logger.d("weather sub item selected calling$position")
                // Tracking reads the view model's spinner indices rather than position, and is
                // skipped when either item is missing.
                viewModel?.selectedSubIndex = position
                try {
                    view?.context?.let { context ->
                        val mainString =
                            binding?.spinnerMain?.getItemAtPosition(viewModel.selectedMainSpinnerIndex) as String?
                        mainString?.let {
                            val subString =
                                binding?.spinnerSub?.getItemAtPosition(viewModel.selectedSubSpinnerIndex) as String?
                            subString?.let {
                                LensTracker.trackWeather(mainString, subString, context)
                            }

                        }

                    }
                    val selectedMainItem = binding?.spinnerMain?.selectedItem?.toString()
                    val selectedSubItem = binding?.spinnerSub?.selectedItem?.toString()

                    // Only "india" is kept as the region part of the location query
                    val selectedMainItemFormatted: String? =
                        if (!selectedMainItem.equals("india", ignoreCase = true)
                            || selectedMainItem.equals("kerala", ignoreCase = true)
                        ) {
                            ""
                        } else {
                            selectedMainItem
                        }
                    // place keeps the name as shown, before the Wayanad substitution below.
                    viewModel.place.value = selectedSubItem
                    // For example, main India with sub Wayanad gives the query KALPETTA,India.
                    // Main Kerala with the same sub gives KALPETTA, with an empty region.
                    val subString =
                        if (selectedSubItem.equals("wayanad", ignoreCase = true)) "Kalpetta" else selectedSubItem
                    loadPage(subString, selectedMainItemFormatted)
                } catch (e: Exception) {
                    Logger.d("onItemSelected: " + e.message)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding?.spinnerSub?.post {
            try {
                if (binding?.spinnerSub != null) {
                    Logger.e("weather viewModel.selectedSubSpinnerIndex " + viewModel.selectedSubSpinnerIndex)
                    // The stored index may belong to an earlier, longer list. For example, index 5
                    // with three places falls back to 0.
                    if (viewModel.selectedSubSpinnerIndex >= binding?.spinnerSub!!.count) viewModel.selectedSubSpinnerIndex =
                        0
                    Logger.e("weather viewModel.selectedSubSpinnerIndex " + viewModel.selectedSubSpinnerIndex)
                    binding?.spinnerSub?.setSelection(viewModel.selectedSubSpinnerIndex)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the query from the place upper-cased in the device locale, then a comma, then the
     * region text, which may be empty.
     */
    private fun loadPage(subString: String?, mainString: String?) {
        viewModel?.let { wModel ->
            wModel.getCurrentLocationId(
                "${
                    subString?.uppercase(Locale.getDefault())
                },${mainString}"
            )
        }
    }
}
