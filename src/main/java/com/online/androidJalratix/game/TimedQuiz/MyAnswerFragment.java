/*
 * Shows one quiz question that has already been answered. newInstance packs the MyAnswers, the
 * zero-based question number and the total count into arguments, and onCreate unpacks them.
 * onCreateView fills the question text, a "Question n of count" heading and a correct, incorrect
 * or skipped verdict with a matching icon, and hides the timer and hint views. It hands the same
 * MyAnswers to TimedQuizMyAnswersAdapter to list the options.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.liveDraw.MyAnswers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyAnswerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyAnswerFragment extends Fragment {
    /**
     * These keys are shared by newInstance and onCreate, so both must use the same strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_COUNT = "count";

    private int count;
    /**
     * Zero-based question index; it is shown as index + 1.
     */
    private int mParam2;
    private RecyclerView listView;
    private TextView questionText;
    private TextView questionNumberTv;
    private TextView questionHint;
    private TextView answerCorrectText;
    private MyAnswers myAnswer;
    private ImageView imageAnswer;

    public MyAnswerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param myAnswerResponse Parameter 1.
     * @param questionNumber Parameter 2.
     * @param count Parameter 3.
     * @return A new instance of fragment MyAnswerFragment.
     */
    public static MyAnswerFragment newInstance(MyAnswers myAnswerResponse, int questionNumber, int count) {
        MyAnswerFragment fragment = new MyAnswerFragment();
        Bundle args = new Bundle();
        // Stored with putParcelable: MyAnswers is Parcelable.
        args.putParcelable(ARG_PARAM1, myAnswerResponse);
        args.putInt(ARG_PARAM2, questionNumber);
        args.putInt(ARG_COUNT, count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments myAnswer stays null. The first call in onCreateView then throws,
            // the try block's display steps are skipped, and the adapter receives null.
            myAnswer = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
            count = getArguments().getInt(ARG_COUNT);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_my_answer, container, false);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        questionText=(TextView)rootView.findViewById(R.id.question_tv);
        questionNumberTv=(TextView) rootView.findViewById(R.id.question_no);
        questionHint=(TextView)rootView.findViewById(R.id.question_hint);
        answerCorrectText=(TextView) rootView.findViewById(R.id.answerCorrectText);
        listView = (RecyclerView) rootView.findViewById(R.id.answers_list_view);
        rootView.findViewById(R.id.question_hint).setVisibility(View.GONE);
        imageAnswer=(ImageView)rootView.findViewById(R.id.imageAnswer);
        imageAnswer.setVisibility(View.VISIBLE);
        answerCorrectText.setVisibility(View.VISIBLE);
        // Any exception here is printed and the rest of the block is skipped, leaving the later
        // views unset; the adapter is still attached below.
        try{

            if(myAnswer.getCorrectAnswer().equals(myAnswer.getMyAnswer()))
            {
                imageAnswer.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tick_round_green));
                answerCorrectText.setText("Your answer is correct");
            }
            else {
                imageAnswer.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_close_red));
                answerCorrectText.setText("Your answer is incorrect");
            }

            // This check runs after the correct/incorrect test, so it overrides it. With my answer
            // "-1" and correct answer "2", the text first reads incorrect and then becomes "You
            // skipped this question".
            if(myAnswer.getMyAnswer().equals("0")||myAnswer.getMyAnswer().equals("-1"))
            {
                imageAnswer.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_close_red));
                answerCorrectText.setText("You skipped this question");
            }

            TextView resultView=rootView.findViewById(R.id.tv_contests_won_number);
            resultView.setText(""+(mParam2+1));
            listView.setNestedScrollingEnabled(false);
            questionText.setText(Utils.setTextWithoutHtml(myAnswer.getQuestion()));
            rootView.findViewById(R.id.timer_layout).setVisibility(View.GONE);
            // With index 2 and count 10 this reads "Question 3 of 10".
            questionNumberTv.setText("Question "+(mParam2+1)+" of "+count);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The option list is built from the same MyAnswers outside the try block, so it is
        // attached even if filling the header failed.
        TimedQuizMyAnswersAdapter answersAdapter=new TimedQuizMyAnswersAdapter(myAnswer,getContext());
        listView.setLayoutManager(manager);
        listView.setAdapter(answersAdapter);

        return rootView;
    }
}
