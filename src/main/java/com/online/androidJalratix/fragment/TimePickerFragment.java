/*
 * Shows a 12-hour time picker seeded with an hour and minute from the arguments and posts the
 * chosen time to the app bus as a tagged "HH:mm:00" string. The position argument chooses the tag,
 * so two callers can tell apart the first and second time they asked for.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.MMApp;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener
{
    private static final String KEY_POSITION = "position";
    private static final String KEY_HOUR = "hour";
    private static final String KEY_MINUTE = "minute";
    /**
     * mNum holds the position argument, which selects the bus tag in onTimeSet.
     */
    int mNum,hour,min;

    public static TimePickerFragment newInstance(int pos, int hour, int minute)
    {
        TimePickerFragment timerFragment = new TimePickerFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, pos);
        args.putInt(KEY_HOUR, hour);
        args.putInt(KEY_MINUTE, minute);
        timerFragment.setArguments(args);

        return timerFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the time passed in the arguments as the default values for the picker
        mNum = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        hour = getArguments() != null ? getArguments().getInt(KEY_HOUR) : 0;
        min = getArguments() != null ? getArguments().getInt(KEY_MINUTE) : 0;

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, min,
                false);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hours, int minutes)
    {
        String strHours, strMinutes;

        // The picker reports hours 0 to 23 even in 12-hour mode, so the posted string is 24-hour;
        // e.g. 9 and 5 become "09" and "05".
        strHours = String.valueOf(hours);
        if (hours < 10)
            strHours = "0" + strHours;
        strMinutes = String.valueOf(minutes);
        if (minutes < 10)
            strMinutes = "0" + strMinutes;

        // Seconds are always zero, e.g. "09:05:00".
        String setTime = strHours + ":" + strMinutes + ":" + "00";

        // Position 0 posts "timefirstpost:09:05:00"; any other position posts the "timesecondpost"
        // form.
        if (mNum == 0)
        {
            MMApp.getBus().post("timefirstpost" + ":" + setTime);
        }
        else
        {
            MMApp.getBus().post("timesecondpost" + ":" + setTime);
        }
    }

}
