/*
 * Shows a date picker that opens on today's date and passes the picked date to a listener as a
 * year-month-day string. The listener must be set with setListener before the user confirms, or
 * the picked date is dropped. onDateSet adjusts the picker's month and hands the values to
 * populateSetDate, which builds the string.
 */
package com.online.quizGame.ui.dailyWinners

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Locale

class SelectDateFragment : DialogFragment(),
        DatePickerDialog.OnDateSetListener{

    private var listener: DateSelectListener? = null

    companion object {
        const val DATE_PATTERN_1 = "dd MMMM yyyy"
        const val DATE_PATTERN_2 = "yyyy-MM-dd"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Use the current date as the default date in the picker
        val datePickerDialog = DatePickerDialog(requireActivity(), this, year, month, day)
            .apply {
                setLocale(Locale.ENGLISH)
            }

        return datePickerDialog
    }

    interface DateSelectListener{
        fun onDateSelected(apiFormatDate: String)
    }

    /**
     * Uses reflection to reach the dialog's private mDelegate field and call its setCurrentLocale
     * method. If the field or method is missing, the exception is printed and the dialog keeps its
     * default locale.
     */
    fun DatePickerDialog.setLocale(locale: Locale) {
        try {
            val field = this::class.java.getDeclaredField("mDelegate")
            field.isAccessible = true
            val delegate = field.get(this)
            val setCurrentLocaleDelegate =
                delegate.javaClass.getDeclaredMethod("setCurrentLocale", Locale::class.java)
            setCurrentLocaleDelegate.isAccessible = true
            setCurrentLocaleDelegate.invoke(delegate, locale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: DateSelectListener?) {
        this.listener = listener
    }

    override fun onDateSet(view: DatePicker, yy: Int, mm: Int, dd: Int) {
        // DatePicker months run from 0 to 11, so March arrives as 2 and is sent as 3.
        populateSetDate(yy, mm + 1, dd)
    }

    fun populateSetDate(year: Int, month: Int, day: Int) {
        // Parts are not zero-padded, so month 3 and day 5 come out as -3-5 rather than in the
        // two-digit form of DATE_PATTERN_2.
        val apiFormat = "$year-$month-$day"
        listener?.onDateSelected(apiFormat)
    }
}
