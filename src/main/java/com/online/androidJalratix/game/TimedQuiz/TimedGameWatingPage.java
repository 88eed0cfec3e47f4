package com.online.AndroidJalratix.game.TimedQuiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.R;

/**
 * The older live play's last page (the quiz module's GameResultWaitingScreen is its counterpart): the reader waits for
 * the result, or is told the contest was already played ("isAlreadyPlayed").
 */
public class TimedGameWatingPage extends Fragment {

    public static TimedGameWatingPage newInstance(Bundle args) {
        TimedGameWatingPage fragment = new TimedGameWatingPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_result_waiting, container, false);
        boolean played = getArguments() != null && getArguments().getBoolean("isAlreadyPlayed", false);
        ((TextView) view.findViewById(R.id.tvLoaderDesc)).setText(played ? R.string.txt_you_have_already_played : R.string.txt_thanks_for_participating);
        view.findViewById(R.id.circularPercView).setVisibility(played ? View.GONE : View.VISIBLE);
        return view;
    }
}
