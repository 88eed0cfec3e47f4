package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * Date picker that tries to hide the day spinner so only month and year are chosen.
 */
public class SelectYearFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener{

    private SelectYearFragment.DateSelectListener listener;
    public static final String DATE_PATTERN_1 = "dd MMMM yyyy";
    public static final String DATE_PATTERN_2 = "yyyy-MM-dd";


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog, this, year, month, day);
        // A spinner theme is used and the calendar is hidden, because the day is hidden only in the
        // spinner view.
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);

        // Hide the day spinner through reflection so only month and year remain
        try {
            // This depends on the private field names mDatePicker and mDaySpinner. If either is
            // absent, the lookup by view id below hides the day spinner. Any reflection error is
            // swallowed so the dialog is still returned.
            Field[] datePickerDialogFields = datePickerDialog.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(datePickerDialog);
                    // Searches the fields declared on the mDatePicker field's type for the day
                    // spinner.
                    Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }

                    }
                }

            }
        }
        catch (Exception ex) {

        }

        int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (daySpinnerId != 0) {
            View daySpinner = datePickerDialog.getDatePicker().findViewById(daySpinnerId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }


        return datePickerDialog;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day){
        // DatePicker months run from 0 to 11, so 1 is added.
        populateSetDate(year, month+1, day);
    }

    public void populateSetDate(int year, int month, int day){
        // There is no zero padding. The day is still included even when its spinner is hidden.
        String selectedDate = year+"-"+month+"-"+day;
        if (listener != null) {
            listener.onDateSelected(selectedDate);
        }
    }

    interface DateSelectListener {
        void onDateSelected(String date);
    }
}
