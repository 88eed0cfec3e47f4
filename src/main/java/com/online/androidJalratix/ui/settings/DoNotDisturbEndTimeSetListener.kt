/*
 * Turns the do-not-disturb end time picked in a dialog into an hour and a minute and stores them
 * through the view model.
 */
package com.online.androidJalratix.ui.settings

import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker

import com.online.androidJalratix.utils.TimeUtils

class DoNotDisturbEndTimeSetListener(private val activity:SettingsActivity):
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        val time = TimeUtils.convertSelectedTime(hour,minute)
        Log.d("Time Format", time)

        // The first and last pieces are parsed as integers, and a non-numeric piece makes toInt
        // throw.
        val hourMinute = time.split(":")

        // The only difference from DoNotDisturbStartTimeSetListener is passing false.
        activity.viewModel.setDoNotDisturbTime(hourMinute.first().toInt(),hourMinute.last().toInt(), false)
    }

}
