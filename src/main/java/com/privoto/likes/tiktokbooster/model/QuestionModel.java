/*
 * Pairs a question with its answer, both fixed at construction and only read afterwards. The "1)"
 * numbering and the "Ans: " prefix seen on screen are not stored here; QuestionAdapter adds them.
 */
package com.privoto.likes.tiktokbooster.model;

/**
 * One question and its answer, shown by QuestionAdapter.
 */
public class QuestionModel {

    private String question;
    private String ans;

    public QuestionModel(String question, String ans) {
        this.question = question;
        this.ans = ans;
    }

    public String getQuestion() {
        return question;
    }

    public String getAns() {
        return ans;
    }
}
