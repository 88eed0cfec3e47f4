/*
 * Shows either monthly contest winners or lucky-draw winners, depending on a type string passed in
 * the fragment arguments. onCreate copies that type into MonthlyViewModel. onCreateView styles the
 * header for the type, attaches the month-title and winners adapters, and registers observers and
 * click handlers. onViewCreated then requests the first winners list. Each contestWinners result
 * resets the selected month and year and rebuilds the month titles, while taps on a month or picks
 * of a year change the selection and fetch again.
 */
package com.online.quizGame.ui.monthly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.online.quizGame.R
import com.online.quizGame.databinding.FragmentMonthlyBinding
import com.online.quizGame.ui.dailyWinners.DailyWinnersAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MonthlyFragment : Hilt_MonthlyFragment() {

    companion object {
        /**
         * The type is stored in the arguments Bundle under EXTRA_TYPE, which is where onCreate
         * reads it back.
         */
        fun newInstance(type: String): MonthlyFragment {
            val fragment = MonthlyFragment()
            val args = Bundle()
            args.putString(EXTRA_TYPE, type)
            fragment.arguments = args
            return fragment
        }

        const val EXTRA_TYPE = "com.online.quizGame.ui.monthly.MonthlyFragment"
        const val TYPE_LUCKY = "lucky"
        const val TYPE_MONTHLY = "monthly"
    }

    private val viewModel by viewModels<MonthlyViewModel>()
    private lateinit var binding: FragmentMonthlyBinding
    private lateinit var adapterMonthTitle: MonthTitleAdapter
    private lateinit var adapter: DailyWinnersAdapter
    /**
     * Index of the month title currently flagged as selected, so a tap can clear the old flag
     * before setting the new one. It is separate from viewModel.DEFAULT_POSITION, which only
     * drives the first scroll.
     */
    private var DEFAULT_POSITION = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing type string falls back to TYPE_MONTHLY. When there are no arguments at
            // all, viewModel.type is left as it was.
            viewModel.type = it.getString(EXTRA_TYPE) ?: TYPE_MONTHLY
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonthlyBinding.inflate(inflater).apply {
            this.viewModel = this@MonthlyFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        setUpView()
        setAdapter()
        initListener()

        return binding.root
    }

    private fun setUpView() {
        // Any type other than TYPE_MONTHLY, including TYPE_LUCKY, gets the lucky-wheel image,
        // colour and text.
        if (viewModel.type == TYPE_MONTHLY) {
            binding.ivLeftImage.setImageResource(R.drawable.contest_monthly_winners)
            binding.cvTop.setCardBackgroundColor(
                resources.getColor(R.color.monthly_winners_color))
            binding.tvTopContent.text = resources.getString(R.string.monthContent)
        } else {
            binding.ivLeftImage.setImageResource(R.drawable.contest_lucky_wheel)
            binding.cvTop.setCardBackgroundColor(
                resources.getColor(R.color.quiz_lucky_winner_bg))
            binding.tvTopContent.text = resources.getString(R.string.luckyContent)
        }
    }

    private fun setAdapter() {
        adapterMonthTitle = MonthTitleAdapter(object : TitleClickListener {
            override fun onTitleClick(position: Int, name: String) {
                // Title positions start at zero while months start at one, so tapping index 2
                // stores selectedMonth "3".
                viewModel.selectedMonth = (position + 1).toString()
                if (viewModel.selectedYear != null && viewModel.selectedMonth != null){
                    viewModel.getMonthlyWinners()
                }
                // The isSelected flags are changed in place on the listed items, so
                // notifyDataSetChanged is called to redraw the rows.
                viewModel.titleList.value?.get(DEFAULT_POSITION)?.isSelected = false
                DEFAULT_POSITION = position
                viewModel.titleList.value?.get(position)?.isSelected = true
                adapterMonthTitle.notifyDataSetChanged()
                // Scroll after the list has been redrawn
                binding.rvMonthTitle.postDelayed({
                                                         binding.rvMonthTitle.scrollToPosition(
                                                             position)
                                                 }, 500)
            }
        })
        binding.rvMonthTitle.adapter = adapterMonthTitle
        // The first scroll uses the view model's DEFAULT_POSITION, not this fragment's field.
        binding.rvMonthTitle.scrollToPosition(viewModel.DEFAULT_POSITION)

        adapter = DailyWinnersAdapter()
        binding.rvMonthlyWinners.adapter = adapter
    }

    private fun initListener() {

        viewModel.contestWinners.observe(viewLifecycleOwner) {
            // When a response carries a draw month, that month becomes the selection and the month
            // titles are rebuilt around it.
            if (it?.drawnOn?.month != null) {
                viewModel.selectedMonth = it.drawnOn?.month
                viewModel.createMonths(viewModel.getCurrentMonth(viewModel.selectedMonth ?: ""))
            }
            // The draw year replaces selectedYear and is shown through setData.
            if (it?.drawnOn?.year != null) {
                viewModel.selectedYear = it.drawnOn?.year
                setData()
            }

            // An empty or null winners list is submitted as empty, so the rows shown before are
            // cleared.
            if (it != null)
                adapter.submitList(it.winners.orEmpty())

        }

        viewModel.titleList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // Empty or null updates are skipped, so the titles already shown stay in place.
                adapterMonthTitle.submitList(viewModel.titleList.value ?: arrayListOf())
            }
        }

        binding.tvSelectedYear.setOnClickListener {
            // The picker is given 2012 as its year argument. A confirmed year is shown at once,
            // and a new fetch runs only when a month is also set. Any exception from that fetch is
            // printed and swallowed.
            CustomYearPicker(2012,
                             object : CustomYearPicker.NoticeDialogListener {
                                 override fun onDialogPositiveClick(year: String) {
                                     viewModel.selectedYear = year
                                     setData()
                                     try {
                                         if (viewModel.selectedYear != null && viewModel.selectedMonth != null){
                                             viewModel.getMonthlyWinners()
                                         }
                                     }catch (e:Exception){
                                         e.printStackTrace()
                                     }
                                 }

                                 // Cancelling leaves the selection and the shown year unchanged.
                                 override fun onDialogNegativeClick() {

                                 }

                             }).show(requireActivity().supportFragmentManager, "customYear")

        }
    }
    internal fun setData() {
        // A null selectedYear clears the year label.
        binding.tvSelectedYear.text=  viewModel.selectedYear
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first fetch uses whatever selection the view model holds. Its result arrives through
        // the contestWinners observer registered in onCreateView.
        viewModel.getMonthlyWinners()
    }
}
