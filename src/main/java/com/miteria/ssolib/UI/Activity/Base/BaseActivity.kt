/*
 * Base activity that reads a settings JSON file and passes the parsed ModelssoUI to a hook that
 * subclasses can override.
 */
package com.miteria.ssolib.UI.Activity.Base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.Util.FileUtils
import com.miteria.ssolib.Util.GsonUtils

open class BaseActivity : AppCompatActivity() {

    fun loadSettings(context: Context) {
        val str = FileUtils.loadSettingsJsonFile(context)
        // A null or empty file skips parsing, so onSettingsLoaded is not called.
        if (!str.isNullOrEmpty()) {
            val ui: ModelssoUI =
                GsonUtils.getObjectFromJson(str, ModelssoUI::class.java) as ModelssoUI
            onSettingsLoaded(ui)
        }
    }

    open fun onSettingsLoaded(ui: ModelssoUI?) {}

    /**
     * Declared final, so subclasses cannot change it.
     */
    public final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }
}
