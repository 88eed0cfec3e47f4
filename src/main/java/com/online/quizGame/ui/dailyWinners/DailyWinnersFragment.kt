/*
 * Shows the daily winners for one date and lets the user pick another date. onCreateView binds the
 * view model, attaches the adapter and starts observing contestWinners. onViewCreated then sets
 * today's date and requests winners. Each emission replaces the adapter's list. If the response
 * carries a non-empty drawn-on date, that date becomes the view model's selectedDate and the
 * header text. Confirming a day in the date picker stores it for the next opening, sets the view
 * model's selectedDate, refetches the winners and updates the header.
 */
package com.online.quizGame.ui.dailyWinners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import com.online.commons.utils.DateUtils
import com.online.quizGame.databinding.FragmentDailyWinnersBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class DailyWinnersFragment : Hilt_DailyWinnersFragment() {

    /**
     * Created in setAdapter, which runs before initListener registers the observer that calls
     * submitList.
     */
    private lateinit var adapter: DailyWinnersAdapter
    private val viewModel: DailyWinnersViewModel by viewModels()
    private lateinit var binding: FragmentDailyWinnersBinding
    /**
     * Holds the millis that the date picker opens on. setCurrentDate sets it to today's date as
     * UTC midnight, and it is replaced by each confirmed pick.
     */
    var previousSelectionDate: Long? = null

    companion object {
        fun newInstance() = DailyWinnersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDailyWinnersBinding.inflate(inflater)
        // The layout's binding expressions get the view model and the view lifecycle, so LiveData
        // bound in the layout updates only while the view exists.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setAdapter()
        initListener()
        return binding.root
    }

    private fun setAdapter() {
        adapter = DailyWinnersAdapter()
        binding.rvMonthlyWinners.adapter = adapter
    }

    private fun initListener() {
        val dailyWinnersLiveData = viewModel.contestWinners
        dailyWinnersLiveData.observe(viewLifecycleOwner, { winners ->
            adapter.submitList(winners?.winners ?: arrayListOf())
            winners?.drawnOn?.date?.let { date ->
                if (date.isNotEmpty()) {
                    // The date from the server replaces selectedDate, and the header is
                    // reformatted from yyyy-MM-dd to day, full month name and year.
                    viewModel.selectedDate = date
                    val dailyWinnersDate = DateUtils.parseDate(date, "yyyy-MM-dd", "dd MMMM yyyy")
                    binding.tvDate.text = dailyWinnersDate

                }
            }
        })

        binding.clDate.setOnClickListener {
            displayMaterialDatePickerDialog()
        }
    }

    private fun displayMaterialDatePickerDialog() {
        val context = requireContext()

        // Locale.setDefault changes the default for the whole process, not only for this picker.
        // Later date formatting also runs under English.
        setEnglishLocale(context)

        val today = MaterialDatePicker.todayInUtcMilliseconds()
        // The picker reopens on the last confirmed day, and on today if no day has been confirmed.
        val pastDate = previousSelectionDate ?: today

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Date")
            .setSelection(pastDate)
            .build()

        datePicker.addOnPositiveButtonClickListener { selectedDate ->
            // The picker reports the selected day as UTC midnight
            val selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = selectedDate
            }
            previousSelectionDate = selectedDate

            val year = selectedCalendar.get(Calendar.YEAR)
            val month = selectedCalendar.get(Calendar.MONTH) + 1 // January is 0
            val dayOfMonth = selectedCalendar.get(Calendar.DAY_OF_MONTH)

            // Month and day are not zero-padded, so March 7 is written as year-3-7.
            val selectedDateString = "$year-$month-$dayOfMonth"
            viewModel.selectedDate = selectedDateString
            // selectedDate is assigned before this call, so the fetch runs after the view model
            // holds the picked date.
            viewModel.getDailyWinners()

            val dailyWinnersDate =
                DateUtils.parseDate(selectedDateString, "yyyy-MM-dd", "dd MMMM yyyy")
            binding.tvDate.text = dailyWinnersDate
        }

        // The picker is shown on the activity's fragment manager under the tag "DatePicker".
        datePicker.show(requireActivity().supportFragmentManager, "DatePicker")
    }

    private fun setEnglishLocale(context: Context) {
        val locale = Locale.ENGLISH
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setCurrentDate writes to binding, which onCreateView has already inflated. It also sets
        // selectedDate before the first fetch.
        setCurrentDate()
        viewModel.getDailyWinners()
    }

    private fun setCurrentDate() {
        val calendar = Calendar.getInstance()
        // The picker's default uses UTC midnight of today, while the string below is built from
        // the device's local calendar.
        previousSelectionDate = MaterialDatePicker.todayInUtcMilliseconds()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // January is 0
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val currentDate = "$year-$month-$dayOfMonth"
        viewModel.selectedDate = currentDate
        val dailyWinnersDate = DateUtils.parseDate(currentDate, "yyyy-MM-dd", "dd MMMM yyyy")
        binding.tvDate.text = dailyWinnersDate
    }

}
