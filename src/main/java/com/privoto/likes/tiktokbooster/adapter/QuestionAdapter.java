/*
 * Lists question and answer pairs from QuestionModel items in a RecyclerView. Each question is
 * numbered from one and each answer is prefixed with "Ans: ". The holder finds the two text views
 * once per row, so onBindViewHolder only sets their text.
 */
package com.privoto.likes.tiktokbooster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.model.QuestionModel;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.SingleItemRowHolder> {



    private ArrayList<QuestionModel> itemsList;
    private Context mContext;

    public QuestionAdapter(Context context, ArrayList<QuestionModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with a null parent, so the row's root layout params from XML are not applied.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_question, null);
        return new SingleItemRowHolder(mView);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        QuestionModel singleItem = itemsList.get(position);
        // Numbering is one-based: the item at position 0 is shown as "1) " followed by its
        // question text.
        holder.tvQuestion.setText(position+1+ ") "+singleItem.getQuestion());
        holder.tvAns.setText("Ans: "+singleItem.getAns());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvQuestion;
        protected TextView tvAns;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvQuestion = view.findViewById(R.id.tvQuestion);
            this.tvAns = view.findViewById(R.id.tvAns);
        }

    }




}
