/*
 * Turns the do-not-disturb start time picked in a dialog into an hour and a minute and passes them
 * to the view model.
 */
package com.online.androidJalratix.ui.settings

import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker

import com.online.androidJalratix.utils.TimeUtils

class DoNotDisturbStartTimeSetListener(private val activity:SettingsActivity):
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        val time = TimeUtils.convertSelectedTime(hour,minute)
        Log.d("Time Format", time)

        // If the string has no colon, first and last are the same piece.
        val hourMinute = time.split(":")

        activity.viewModel.setDoNotDisturbTime(hourMinute.first().toInt(),hourMinute.last().toInt(), true)
    }

}
