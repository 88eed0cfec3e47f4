/*
 * Shows the options of one answered quiz question as a list whose rows share the list's height
 * equally. It colours the correct option, and also the player's option when the player picked a
 * different one. The constructor takes the options from the MyAnswers object and keeps the object
 * for its correct and chosen answer numbers. onCreateViewHolder sizes each row, and
 * onBindViewHolder sets the option text and picks one of three backgrounds by comparing the row
 * position with those two numbers.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.liveDraw.MyAnswers;
import com.online.quizGame.data.model.game.Option;

import java.util.List;

public class TimedQuizMyAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Option> answersList;
    private Context context;
    private Activity activity;
    /**
     * Source of the 1-based correct and chosen answer strings, read again on every bind.
     */
    private MyAnswers questionObject;

    public TimedQuizMyAnswersAdapter(MyAnswers question, Context context) {
        this.answersList = question.getOptions();
        this.context = context;
        activity = (Activity)context;
        this.questionObject = question;
    }

    public interface onClickedListner {
        void onItemClicked();
    }

    /**
     * Every position is its own view type, so RecyclerView never rebinds a holder made for one row
     * to a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timed_answers_layout, parent, false);

        // With no options getItemCount returns 0 and no row is created, so this count is never
        // zero in the division below; a parent measuring 600 px with 4 options gives rows 150 px
        // tall.
        int optionsCount = answersList.size();

        // each option takes an equal share of the list height
        int height = parent.getMeasuredHeight()/optionsCount;
        int width = parent.getMeasuredWidth();

        itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        TimedQuizMyAnswersAdapter.AnswersViewHolder vh = new TimedQuizMyAnswersAdapter.AnswersViewHolder(itemView);
        return vh;
    }

    public static class AnswersViewHolder extends RecyclerView.ViewHolder  {
        public TextView answerTv;
        public ImageView answerNo;
        public LinearLayout answerLayout;
        private TextView answerCorrectText;

        public AnswersViewHolder(View v) {
            super(v);
            answerTv =  v.findViewById(R.id.answer);
            answerNo = v.findViewById(R.id.option_no);
            answerLayout = v.findViewById(R.id.answer_layout);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimedQuizMyAnswersAdapter.AnswersViewHolder answersHolder = (TimedQuizMyAnswersAdapter.AnswersViewHolder) holder;
        answersHolder.answerTv.setText(Utils.setTextWithoutHtml(answersList.get(position).getOptionText()));

        // Both strings must hold integers, or parseInt throws NumberFormatException.
        int correctAnswerIndex = Integer.parseInt(questionObject.getCorrectAnswer());
        int myAnswerIndex = Integer.parseInt(questionObject.getMyAnswer());

        // answers are numbered from 1, positions from 0
        correctAnswerIndex = correctAnswerIndex-1;
        myAnswerIndex = myAnswerIndex-1;

        // The correct answer is checked first, so if the player's answer is right only the correct
        // style shows. For example, correct "3" and chosen "1" mark position 2 as right, position
        // 0 as wrong and the rest as plain.
        if(position == correctAnswerIndex){
            answersHolder.answerTv.setBackground(ContextCompat.getDrawable(activity,R.drawable.game_question_right_answer_item));
            answersHolder.answerTv.setTextColor(ContextCompat.getColor(activity,R.color.white));
        }else if(position == myAnswerIndex ){
            answersHolder.answerTv.setBackground(ContextCompat.getDrawable(activity,R.drawable.game_question_wrong_answer_item));
            answersHolder.answerTv.setTextColor(ContextCompat.getColor(activity,R.color.white));
        }else{
            answersHolder.answerTv.setBackground(ContextCompat.getDrawable(activity,R.drawable.game_question_item));
        }

    }

    @Override
    public int getItemCount() {
        return answersList != null ? answersList.size() : 0;
    }

}
