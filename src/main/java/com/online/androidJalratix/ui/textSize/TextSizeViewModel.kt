/*
 * Holds the state of a text-size setting screen: a percentage loaded from UserPreferences under a
 * language-specific key, a sample string and a night-mode flag, all exposed as LiveData. The plus
 * and minus handlers move the size in steps of 5 within the min and max bounds, and onSave writes
 * the current value back under the key for the current language.
 */
package com.online.androidJalratix.ui.textSize

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class TextSizeViewModel @Inject constructor(
    private val userPrefereences: UserPreferences,
    @ApplicationContext context: Context,
) : ViewModel() {

    val isNight = MutableLiveData<Boolean>(false)
    val sampleText: MutableLiveData<String> = MutableLiveData<String>(context.resources.getString(R.string.setting_string))
    /**
     * Starts at 100 either way; init replaces it right away with the stored value.
     */
    val textSize: MutableLiveData<Float> = if(JalratixApp.isMalayalam()){
        MutableLiveData(100f)
    } else {
        MutableLiveData(100f)
    }
    var minTextSize:Float = 75f
    var maxTextSize:Float = 125f


    init {
        // The "cy" language reads the "text_size_malayalam" key and uses setting_string; every
        // other language reads "text_size_english" with the English sample string, each defaulting
        // to 100.
        if(JalratixApp.instance.lang=="cy"){
            textSize.value = userPrefereences.getStoredFloat(
                "text_size_malayalam", 100f
            )
            Logger.e("textsize value"+textSize.value.toString())
            sampleText.value = context.resources.getString(R.string.setting_string)
            minTextSize = 75f
            maxTextSize = 125f
        }else{
            textSize.value = userPrefereences.getStoredFloat(
                "text_size_english", 100f
            )
            Logger.e("textsize value"+textSize.value.toString())
            sampleText.value = context.resources.getString(R.string.settings_string_english)
            minTextSize = 75f
            maxTextSize = 125f
        }
        // Night mode is read once, asynchronously, from the first emission of the preference flow;
        // a null emission becomes false.
        viewModelScope.launch {
            isNight.value = userPrefereences.isNightModeEnabled().first() ?: false
        }
    }

    /**
     * Requires textSize to be non-null. The bound is checked before adding, so 120 becomes 125 and
     * a further click at 125 does nothing.
     */
    fun onPlusClick(view: View) {
        if (textSize.value!! < maxTextSize) {
            textSize.value = textSize.value?.plus(5)
        }
    }

    fun onMinusClick(view: View) {
        Logger.d(
            "onMinusClick:textSize.value${textSize.value.toString()}minTextSize:$minTextSize"
        )
        if (textSize.value!! > minTextSize) {
            textSize.value = textSize.value?.minus(5)
        }
    }

    /**
     * Chooses the key by language as init does and blocks the calling thread until the value is
     * stored; a null size saves 100.
     */
    fun onSave(){
        if(JalratixApp.instance.lang=="cy"){
            runBlocking {
                userPrefereences.storeFloat(
                    "text_size_malayalam", textSize.value ?: 100f
                )
            }
        }else{
            runBlocking {
                userPrefereences.storeFloat(
                    "text_size_english", textSize.value ?: 100f
                )
            }
        }
    }
}
