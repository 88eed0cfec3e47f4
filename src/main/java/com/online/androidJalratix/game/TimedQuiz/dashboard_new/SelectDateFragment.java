/*
 * Shows a date picker that starts on today's date and reports the chosen date to a listener as a
 * year-month-day string.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class SelectDateFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener{

    private SelectDateFragment.DateSelectListener listener;
    public static final String DATE_PATTERN_1 = "dd MMMM yyyy";
    public static final String DATE_PATTERN_2 = "yyyy-MM-dd";


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance(Locale.US);

        Configuration configuration = getResources().getConfiguration();
        Locale locale = configuration.locale;
        // Sets the default locale of the whole process to English, not only for this dialog.
        Locale.setDefault(Locale.ENGLISH);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    public void setListener(SelectDateFragment.DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * DatePicker months are zero-based, so one is added; 5 March 2021 arrives as month 2 and goes
     * out as 3.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day){
        populateSetDate(year, month+1, day);
    }

    /**
     * No zero padding, so 5 March 2021 becomes "2021-3-5". Without a listener the date is dropped.
     */
    public void populateSetDate(int year, int month, int day){
        String selectedDate = year+"-"+month+"-"+day;
        if (listener != null) {
            listener.onDateSelected(selectedDate);
        }
    }

    interface DateSelectListener {
        void onDateSelected(String date);
    }
}
