/*
 * Lists a question's options as radio-style rows and records the user's choice on the Question
 * object itself. Each bind compares the row position with the question's answered position to
 * choose the checked or unchecked icon. A tap stores the new position and redraws every row. As a
 * result, one row at most shows as checked, and none does when the answered position matches no
 * row.
 */
package com.online.AndroidJalratix.game;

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
import com.online.quizGame.data.model.game.Option;
import com.online.quizGame.data.model.game.Question;

import java.util.List;

public class QuizAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Option> answersList;
    private Context context;
    private Activity activity;
    private Question questionObject;

    public static class AnswersViewHolder extends RecyclerView.ViewHolder {
        public TextView answerTv;
        public ImageView answerNo;
        public LinearLayout answerLayout;

        public AnswersViewHolder(View view) {
            super(view);
            answerTv = (TextView) view.findViewById(R.id.answer);
            answerNo = (ImageView) view.findViewById(R.id.option_no);
            answerLayout = (LinearLayout) view.findViewById(R.id.answer_layout);
        }
    }

    /**
     * The context must be an Activity, because it is cast here and later used to load the radio
     * icons. The options are taken from the question once, at construction.
     */
    public QuizAnswerAdapter(Question questionObject, Context context) {
        this.questionObject = questionObject;
        this.answersList = questionObject.getOptions();
        this.context = context;
        activity = (Activity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.answers_layout, parent, false);
        return new AnswersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AnswersViewHolder viewHolder = (AnswersViewHolder) holder;
        viewHolder.answerTv.setText(Utils.setTextWithoutHtml(answersList.get(position).getOptionText()));
        if (position == questionObject.getAnsweredPosition()) {
            viewHolder.answerNo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_button_checked_black_24dp));
        } else {
            viewHolder.answerNo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio_button_unchecked_black_24dp));
        }
        // The position is the one captured at bind time. notifyDataSetChanged is used instead of a
        // single-item update because the previously checked row also needs its icon cleared.
        viewHolder.answerLayout.setOnClickListener(view -> {
            questionObject.setAnsweredPosition(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null options list shows no rows.
        if (answersList != null) {
            return answersList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same option
        // row.
        return position;
    }
}
