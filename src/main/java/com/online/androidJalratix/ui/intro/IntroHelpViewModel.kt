/*
 * Holds the state behind an intro settings screen as LiveData for data binding: which of two
 * languages is chosen, the check icons showing that choice, a sample text, a reading text size and
 * a night-mode flag. Each language keeps its own size in preferences under its own key.
 * setDefalutLanguage copies the chosen language's size into textSize, and the plus and minus
 * handlers step that size by 5 and store it back on the IO dispatcher. The channel fetch runs in
 * GlobalScope, so it is not cancelled when the model is cleared.
 */
package com.online.androidJalratix.ui.intro

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IntroHelpViewModel  @Inject constructor(private val channelRepository: ChannelRepository, private val userPrefereences:
UserPreferences,   @ApplicationContext context: Context) : ViewModel() {

    /**
     * Starts true, matching the green check on malResourceid and the grey one on engResourceid,
     * until setDefalutLanguage sets it from a language code.
     */
    val isMalayalam = MutableLiveData (true)
    val enableQuickRead = MutableLiveData(true)
    val engResourceid = MutableLiveData (R.drawable.ic_check_grey)
    val malResourceid = MutableLiveData (R.drawable.ic_check_green)
    val sampleText = MutableLiveData (context.resources.getString(R.string.setting_string))
    /**
     * Each language's size is read once at creation and defaults to 100 when nothing is stored.
     */
    val engTextSize = MutableLiveData(userPrefereences.getStoredFloat("text_size_english", 100f))
    val malTextSize = MutableLiveData(userPrefereences.getStoredFloat("text_size_malayalam", 100f))
    /**
     * Starts at 100 in both branches and takes a stored size only once setDefalutLanguage runs;
     * until then the plus and minus bounds test this value.
     */
    val textSize = if (JalratixApp.isMalayalam) MutableLiveData(100f) else MutableLiveData(100f)
    val isNight = MutableLiveData(false)
    var minTextSize=75f
    var maxTextSize=125f


    init {

        viewModelScope.launch(Dispatchers.IO) {
            if (JalratixApp.isMalayalam)
                // Runs on every creation and writes the current app language's size, read from its
                // key (100 when none is stored), back under that key.
                userPrefereences.storeFloat("text_size_malayalam", malTextSize.value ?: 100f)
            else
                userPrefereences.storeFloat("text_size_english", engTextSize.value ?: 100f)


        }

        viewModelScope.launch{
            // first() takes only the value stored now, so later night-mode changes are not seen
            // here; null counts as off. The default main dispatcher of viewModelScope lets value
            // be set directly.
            isNight.value = userPrefereences.isNightModeEnabled().first() ?: false
            Logger.e("night_mode_status:"+isNight.value.toString())
        }



        sampleText.value = context.resources.getString(R.string.setting_string)

    }

    fun getChannelFromAPI() {

        GlobalScope.launch(Dispatchers.IO) {

            Logger.d(
                "api",
                "getchannel call starting @" + DateUtils.getCurrentTimeStamp()
            )
            // Requests channels for the app's current lang; the timestamps logged before and after
            // bracket the call.
            var lang = JalratixApp.get().lang
            var channelResult = channelRepository.getChannels(lang, true, true)

            if (channelResult is Result.Success) {
                channelResult.value.channel.apply { if (this.isEmpty()) {}else{}
                }
            }
            Logger.d(
                "api",
                "getchannel call ending @" + DateUtils.getCurrentTimeStamp()
            )

        }

    }

    fun setDefalutLanguage(defalutLanguage: String, context: Context) {

        // Only the code "cy" selects Malayalam; any other code, such as "en", makes isMalayalam
        // false, turns the English check green and the Malayalam check grey.
        isMalayalam.value = defalutLanguage == "cy"
        engResourceid.value = if (isMalayalam.value == true) R.drawable.ic_check_grey else R.drawable.ic_check_green
        malResourceid.value = if (isMalayalam.value == true) R.drawable.ic_check_green else R.drawable.ic_check_grey

        minTextSize=if (isMalayalam.value == true) 75f else 75f
        maxTextSize=if (isMalayalam.value == true) 125f else 125f

        // Switching from English at 110 to Malayalam at 90 shows 90, and the next plus click goes
        // to 95.
        textSize.value = if (isMalayalam.value == true) malTextSize.value else engTextSize.value
        sampleText.value =  if (isMalayalam.value == true) context.resources.getString(R.string.setting_string) else context.resources.getString(R.string.settings_string_english)

        viewModelScope.launch (Dispatchers.IO) {
            // The code is stored as given, so getDefaultLanguage returns it on later runs.
            userPrefereences.storeString(UserPreferences.DEFAULT_LANGUAGE, defalutLanguage)
        }


    }

    fun getDefaultLanguage(): String {
        // Falls back to "cy" when nothing is stored, which matches the initial true of
        // isMalayalam.
        return userPrefereences.getStoredString(UserPreferences.DEFAULT_LANGUAGE, "cy")
    }


    fun onPlusClick(view: View) {
        if (isMalayalam.value == true) { // if text size is greater than 125f , restrict to increase font size
            // The check runs before the 5-point step, so only sizes below 125 pass: from 100 the
            // size goes 105, 110 … 125, after which clicks do nothing.
            if ((textSize.value as Float) < 125f) {
                // The per-language size is stepped first and then copied into textSize, so the two
                // stay equal, and the same value is stored under that language's key.
                malTextSize.value =malTextSize.value?.plus(5)
                textSize.value = malTextSize.value

                viewModelScope.launch (Dispatchers.IO) {
                    userPrefereences.storeFloat("text_size_malayalam", textSize.value ?: 100f)
                }
            }

        } else {
            if ((textSize.value as Float) < 125f) {
                engTextSize.value = engTextSize.value?.plus(5)
                textSize.value = engTextSize.value

                viewModelScope.launch(Dispatchers.IO) {
                    userPrefereences.storeFloat("text_size_english", textSize.value ?: 100f)
                }
            }

        }
    }

    fun onMinusClick(view: View) {
         if (isMalayalam.value == true) { // if text size is less than 75f , restrict to decrease font size
            // Mirror of the plus rule: only sizes above 75 pass, so the size drops to 75 before
            // clicks stop.
            if ((textSize.value as Float) > 75f) {
                // Adding -5 steps the size down; for example, 80 becomes 75, and after that the
                // check above fails.
                malTextSize.value =malTextSize.value?.plus(-5)
                textSize.value = malTextSize.value

                viewModelScope.launch(Dispatchers.IO) {
                    userPrefereences.storeFloat("text_size_malayalam", textSize.value ?: 100f)
                }
            }
        } else {
            if ((textSize.value as Float) > 75f) {
                engTextSize.value = engTextSize.value?.plus(-5)
                textSize.value = engTextSize.value

                viewModelScope.launch(Dispatchers.IO) {
                    userPrefereences.storeFloat("text_size_english", textSize.value ?: 100f)
                }
            }
        }
    }


    @BindingAdapter("load_image")
    fun loadImage(imageView: ImageView?, imageId: Int) {
        // A null ImageView is skipped, and the resource id is applied as given.
        imageView?.setImageResource(imageId)
    }


    fun updatePref(checked: Boolean?) {
        checked?.run {
            // Unlike the size writes, this write runs on the main dispatcher. A null argument
            // writes nothing, and enableQuickRead is not changed here.
            viewModelScope.launch(Dispatchers.Main) {
                userPrefereences.storeBoolean(UserPreferences.QUICK_READ_ENABLED,checked);
            }
        }
    }


    companion object
}
