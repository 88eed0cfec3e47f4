/*
 * Shows a question's options as a list of equal-height rows and records the tapped option on the
 * shared Question object. The constructor takes the options from the Question and uses the
 * fragment as click listener. Binding highlights the row whose position matches the Question's
 * answered position. A tap stores the new position, tells the fragment, then rebinds all rows so
 * the highlight moves.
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
import com.online.quizGame.data.model.game.Option;
import com.online.quizGame.data.model.game.Question;

import java.util.List;

public class TimedQuizAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Option> answersList;
    private Context context;
    private Activity activity;
    private Question questionObject;
    /**
     * The fragment passed to the constructor, called after each tap once the answered position has
     * been stored.
     */
    private onClickedListner listner;

    public interface onClickedListner {
        void onItemClicked();
    }

    public static class AnswersViewHolder extends RecyclerView.ViewHolder {
        public TextView answerTv;
        public ImageView answerNo;
        public LinearLayout answerLayout;

        public AnswersViewHolder(View itemView) {
            super(itemView);
            answerTv =  (TextView) itemView.findViewById(R.id.answer);
            answerNo =  (ImageView) itemView.findViewById(R.id.option_no);
            answerLayout = (LinearLayout) itemView.findViewById(R.id.answer_layout);
        }
    }

    public TimedQuizAnswerAdapter(Question questionObject, Context context, TimedQuizGameFragment timedQuizGameFragment) {
        this.questionObject = questionObject;
        this.answersList = questionObject.getOptions();
        this.context = context;
        // The context must be an Activity or this cast fails; the Activity is later used to load
        // row backgrounds.
        this.activity = (Activity) context;
        this.listner = timedQuizGameFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timed_answers_layout, parent, false);

        // each answer row gets an equal share of the list's height
        int height = parent.getMeasuredHeight() / answersList.size() ;
        // With a parent measured 400 px tall and 4 options, each row is 100 px tall and as wide as
        // the parent.
        int width = parent.getMeasuredWidth();


        view.setLayoutParams(new RecyclerView.LayoutParams(width,height));

        AnswersViewHolder vh = new AnswersViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswersViewHolder holderView = (AnswersViewHolder) holder;
        holderView.answerTv.setText(Utils.setTextWithoutHtml(answersList.get(position).getOptionText()));

        // Only the row matching the stored answer gets the selected drawable; every other row is
        // set back to the plain one, since a rebound holder may still carry the old highlight.
        if(position == questionObject.getAnsweredPosition()) {
            holderView.answerTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.game_question_selected_item));
        }else{
            holderView.answerTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.game_question_item));
        }

        holderView.answerLayout.setOnClickListener(v -> {
            // Storing the position before calling the listener means the fragment sees the new
            // answer; notifyDataSetChanged then rebinds every row so the previous highlight
            // clears.
            questionObject.setAnsweredPosition(position);
            listner.onItemClicked();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null options list yields zero rows instead of an exception.
        if (answersList !=null){
            return answersList.size();
        }else{
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

}
