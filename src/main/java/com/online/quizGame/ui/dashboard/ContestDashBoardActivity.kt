/*
 * Shows a contest dashboard: a header with the user's details, a horizontal strip of section
 * titles, and one fragment below that changes with the chosen title. The view model loads the user
 * in onCreate, and the observer set up in initListener then fills the header. That observer sends
 * new users to the registration screen with their sign-on details filled in, and shows a
 * congratulations dialog when there are win notifications. A flag set by the edit button makes the
 * next onResume copy edited values from Utils into the header.
 */
package com.online.quizGame.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.databinding.ActivityContestDashboardBinding
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.DataContainer
import com.online.quizGame.ui.congratulation.ContestCongratsDialog
import com.online.quizGame.ui.dailyWinners.DailyWinnersFragment
import com.online.quizGame.ui.districtWinners.DistrictWinnersFragment
import com.online.quizGame.ui.monthly.MonthlyFragment
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity
import com.online.quizGame.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects gameModuleDependencies before onCreate runs, so the sign-on user it holds can be
 * read from the observer.
 */
@AndroidEntryPoint
class ContestDashBoardActivity : Hilt_ContestDashBoardActivity() {

    @Inject
    @GameAnnotation
    lateinit var gameModuleDependencies: GameModuleDependencies

    private lateinit var binding: ActivityContestDashboardBinding
    /**
     * Nullable so onDestroy can drop it; the click callback reaches it only through a safe call.
     */
    private var adapterTitles: AdapterTitles? = null
    internal val viewModel: ContestDashBoardViewModel by viewModels()
    /**
     * Set when the edit screen is launched and cleared by the first onResume after that, so the
     * header refresh happens once per edit.
     */
    private var isEditEnabled = false

    /**
     * Stays true once any user update has showStudent set; after that the edit screen is always
     * opened in student mode.
     */
    var isStudentUser = false

    private val getResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("input")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changes the process-wide default locale, so any later formatting that uses the default
        // locale gives English output.
        Locale.setDefault(Locale.ENGLISH)
        binding = ActivityContestDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The load can start before the observers are attached, because LiveData gives its latest
        // value to an observer when it subscribes.
        viewModel.getUserData()
        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData-bound expressions in the layout would not
        // update.
        binding.lifecycleOwner = this
        setUpToolBar()
        setupList()
        initListener()
        // The first screen always shows the Dashboard fragment, whatever title index the view
        // model holds.
        changeFragment("Dashboard")

    }

    private fun initListener() {
        viewModel.userDataLiveData.observe(this@ContestDashBoardActivity) {
            Logger.e("contest","userDataLiveData observing")
            // The college row is only ever made visible here; an empty name leaves it at its
            // layout default.
            if (!it?.institutionName.isNullOrEmpty()) {
                binding.userCollege.visibility = View.VISIBLE
                binding.userCollege.text = UiUtils.fromHtml(it?.institutionName)
            }
            if(it?.showStudent == true){
                isStudentUser = true
            }
            // A new user gets missing name and email, and the phone, from the sign-on account
            // before being stored in DataContainer.
            if(it?.new == true){
                Logger.e("contest","new user don't have any data")
                setSSODataToContestUser(it)
                Logger.e("contest","trying to get values from sso user data name"+it?.name + ",email"+it?.email)
                DataContainer.contestUser = it
                startActivityForResult(Intent(this, CompleteGameRegistrationActivity::class.java),1001)
            }
            // Runs on each emission that has notifications, so every update carrying them opens
            // another dialog.
            if (!it?.wonNotifications.isNullOrEmpty()) {
                val bundle = Bundle().apply {
                    putSerializable("data_key", it?.wonNotifications as Serializable)
                }
                ContestCongratsDialog.newInstance(bundle).run {
                    setListener(object : ContestCongratsDialog.Listener {
                        override fun dismissDialog() {
                            // Closing the dialog tells the view model to report that the
                            // congratulations were shown.
                            viewModel.sendCongratsShownData()
                        }

                    })
                    show(supportFragmentManager, "")
                }

            }
        }
        binding.textEdit.setOnClickListener {
            isEditEnabled = true
            val intent = Intent(this, CompleteGameRegistrationActivity::class.java)
            if(isStudentUser)
                intent.putExtra("com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isStudentContest", true)
            intent.putExtra("com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isEdit", true)
            startActivityForResult(intent,1002)
        }
    }

    override fun onResume() {
        super.onResume()
        if(isEditEnabled) {
            isEditEnabled = false
            updateEditData()
        }
    }
    /**
     * Each key is copied only if present, so fields the edit screen did not save keep their text;
     * the stored data is then cleared so it is not applied twice.
     */
    private fun updateEditData() {
        val map = Utils.getGameData1()
        if (map.containsKey("name")) {
            binding.userName.text = map.getValue("name")
        }
        if (map.containsKey("institutionName")) {
            binding.userCollege.text = map.getValue("institutionName")
        }
        if (map.containsKey("email")) {
            binding.userEmail.text = map.getValue("email")
        }
        Utils.clearGameData()
    }

    /**
     * Name example: firstName "Ana" with a null lastName gives "Ana", and both null gives an empty
     * string. The phone is overwritten every time, even with null.
     */
    private fun setSSODataToContestUser(it: ContestUser?) {
        if (it?.name.isNullOrEmpty()) {
            it?.name = listOfNotNull(gameModuleDependencies.user?.firstName, gameModuleDependencies.user?.lastName).joinToString(" ")
        }
        if (it?.email.isNullOrEmpty()) {
            it?.email = gameModuleDependencies.user?.email
        }
        it?.phone = gameModuleDependencies.user?.mobileNumber
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.htabToolbar)
        supportActionBar?.apply {
            title = resources.getString(R.string.txt_my_contest_dashboard)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so this activity consumes all menu selections.
        return true
    }

    override fun onDestroy() {
        adapterTitles = null
        super.onDestroy()
    }

    private fun setupList() {
        adapterTitles =
            AdapterTitles(viewModel.titleList, object : AdapterTitles.TitleClickListener {
                override fun onTitleClick(position: Int, name: String) {
                    // Unselects the old entry before moving the index, so only one title stays
                    // marked; the whole list is then rebound.
                    viewModel.titleList[viewModel.selectedTitleIndex].isSelected = false
                    viewModel.selectedTitleIndex = position
                    viewModel.titleList[viewModel.selectedTitleIndex].isSelected = true
                    adapterTitles?.notifyDataSetChanged()
                    changeFragment(name ?: "")
                }
            })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerTitle.isNestedScrollingEnabled = false
        binding.recyclerTitle.layoutManager = layoutManager
        binding.recyclerTitle.adapter = adapterTitles
    }

    private fun changeFragment(title: String) {
        // Picks the fragment by the exact title text. "Lucky Winners" opens MonthlyFragment with
        // "lucky", and any unknown title falls back to the Dashboard.
        val fragment = when (title) {
            "Dashboard" -> {
                DashboardFragment.newInstance()
            }
            "Daily Winners" -> {
                DailyWinnersFragment.newInstance()
            }
            "District Winners" -> {
                DistrictWinnersFragment.newInstance()
            }
            "Monthly Winners" -> {
                MonthlyFragment.newInstance("monthly")
            }
            "Lucky Winners" -> {
                MonthlyFragment.newInstance("lucky")
            }
            else -> {
                DashboardFragment.newInstance()
            }
        }
        // replace removes whatever fragment is in containerLayout, so only one section is shown at
        // a time.
        supportFragmentManager.beginTransaction().replace(R.id.containerLayout, fragment)
            .commit()
    }
}
