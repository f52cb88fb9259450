/*
 * Puts QuestionAdapter into a hand-made RecyclerView inside a bare Activity and forces a layout so
 * the rows exist. It then checks that rows are numbered from 1 and that answers get the "Ans: "
 * prefix.
 */
package com.privoto.likes.tiktokbooster.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.model.QuestionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuestionAdapterTest {

    @Test
    public void numbersEachQuestionAndPrefixesItsAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new QuestionAdapter(activity, new ArrayList<>(Arrays.asList(
                new QuestionModel("Is it free?", "Yes"), new QuestionModel("How long?", "A day")))));
        activity.setContentView(list);
        // A measure spec of 0 means UNSPECIFIED with size 0. The layout to 480 by 800 then makes
        // the RecyclerView create its rows; without it the child count would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        // Position 0 is shown as "1)", so the number shown is the list index plus one.
        String[][] rows = {{"1) Is it free?", "Ans: Yes"}, {"2) How long?", "Ans: A day"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.tvQuestion)).getText().toString());
            assertEquals(rows[i][1], ((TextView) list.getChildAt(i).findViewById(R.id.tvAns)).getText().toString());
        }
    }
}
