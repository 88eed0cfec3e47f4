/*
 * Drives the weather screen: two spinner positions are persisted through UserPreferences, the
 * sub-spinner's entries are chosen by the main spinner's title, and a place query is turned into
 * current conditions. getCurrentLocationId makes two repository calls in sequence, resolving the
 * query to a location key and then fetching the report for that key. The bound LiveData are
 * updated only when each step returns a Success with at least one entry. The positions read at
 * creation and the positions the user picks are kept in separate properties.
 */
package com.online.androidJalratix.ui.weather

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.repository.WeatherRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Weather page: the region/place picked in the two spinners (stored under the same keys as the
 * settings screen) is looked up for its AccuWeather location id, then its current conditions fill
 * the bound LiveData.
 */
@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val userPrefereences: UserPreferences,
    private val repository: WeatherRepository
) : ViewModel() {

    val progressvisibility = MutableLiveData(false)
    val place = MutableLiveData<String?>()
    val temperature = MutableLiveData<String?>()
    val weatherText = MutableLiveData<String?>()
    val humidity = MutableLiveData<String?>()
    val visibility = MutableLiveData<String?>()
    val cloudCover = MutableLiveData<String?>()
    val weatherIcon = MutableLiveData<Int>()
    val weatherBg = MutableLiveData<Int>()

    /** Stored positions, read by setSelections; the spinners are set to them. */
    var selectedMainSpinnerIndex = 0
    var selectedSubSpinnerIndex = 0

    /** Positions the user picks; each is stored for the next setSelections. */
    var selectedMainIndex = 0
        set(value) {
            field = value
            // The write runs in viewModelScope, so it completes after the setter returns and is
            // dropped if the model is cleared first.
            viewModelScope.launch { userPrefereences.storeInt(MAIN_KEY, value) }
        }
    var selectedSubIndex = 0
        set(value) {
            field = value
            viewModelScope.launch { userPrefereences.storeInt(SUB_KEY, value) }
        }

    init {
        setSelections()
    }

    fun setSelections() {
        // With nothing stored yet, both positions default to 0, the first spinner entry.
        selectedMainSpinnerIndex = userPrefereences.getStoredInt(MAIN_KEY, 0)
        selectedSubSpinnerIndex = userPrefereences.getStoredInt(SUB_KEY, 0)
    }

    fun getMainTitles(context: Context): MutableList<String>? =
        context.resources.getStringArray(R.array.main_spinner).toMutableList()

    fun getSubTitles(context: Context, mainSelected: String?): MutableList<String>? {
        // Titles match ignoring case; a null or unlisted main title gives an empty list, so the
        // sub spinner has no entries.
        val array = when {
            mainSelected.equals("Kerala", true) -> R.array.kerala
            mainSelected.equals("india", true) -> R.array.india
            mainSelected.equals("gcc countries", true) -> R.array.gcc_countries
            mainSelected.equals("Americas", true) -> R.array.America
            mainSelected.equals("Europe", true) -> R.array.europe
            else -> return mutableListOf()
        }
        return context.resources.getStringArray(array).toMutableList()
    }

    /** query is "PLACE,region"; the first location found gives the conditions. */
    fun getCurrentLocationId(query: String) {
        progressvisibility.value = true
        viewModelScope.launch {
            val lang = JalratixApp.instance.lang
            // An error result, a non-Success result or an empty list leaves id null, and then no
            // report is requested.
            val id = (repository.getLocationId(query, WEATHER_API_KEY, lang) as? Result.Success)
                ?.value?.firstOrNull()?.key
            // If no condition arrives, the LiveData keep their earlier values. Temperature is
            // truncated with toInt, so 28.7 in unit C shows as 28°C.
            val report = id?.let { repository.getWeatherReport(WEATHER_API_KEY, lang, it) }
            (report as? Result.Success)?.value?.firstOrNull()?.let { condition ->
                temperature.value = condition.temperature?.metric?.let { "${it.value?.toInt()}°${it.unit}" }
                weatherText.value = condition.weatherText
                humidity.value = condition.RelativeHumidity?.let { "$it%" }
                visibility.value = condition.Visibility?.metric?.let { "${it.value} ${it.unit}" }
                cloudCover.value = condition.CloudCover?.let { "$it%" }
                // A null isDayTime counts as day; only an explicit false picks the night icon and
                // background.
                val day = condition.isDayTime != false
                weatherIcon.value = if (day) R.drawable.weather_day else R.drawable.weather_night
                weatherBg.value = if (day) R.drawable.weather_bg_day else R.drawable.weather_bg_night
            }
            // Runs after both calls whether or not they succeeded, hiding the progress indicator.
            progressvisibility.value = false
        }
    }

    companion object {
        const val MAIN_KEY = "weather_main_postion"
        const val SUB_KEY = "weather_subn_postion"
        const val WEATHER_API_KEY = "YOUR_ACCUWEATHER_API_KEY"
    }
}

@BindingAdapter("imageResource")
fun setImageViewResource(imageView: ImageView, resource: Int) {
    // A resource id of 0 is skipped, leaving the image the view already shows.
    if (resource != 0) imageView.setImageResource(resource)
}
