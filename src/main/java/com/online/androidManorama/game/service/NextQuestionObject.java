/*
 * Gson model of the reply carrying the next quiz question, along with a status string, points,
 * correct answers, total points and a random_hash value. Each value is stored as decoded and
 * handed back unchanged.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.game.Question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextQuestionObject {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The field nextQuestion reads the key "question", so its Java name and JSON name differ.
     */
    @SerializedName("question")
    @Expose
    private Question nextQuestion;
    /**
     * points is a boxed Integer and null when absent, while correctAnswers and totalPoints below
     * arrive as strings and need parsing for arithmetic.
     */
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("correctAnswers")
    @Expose
    private String correctAnswers;
    @SerializedName("totalPoints")
    @Expose
    private String totalPoints;
    /**
     * randomHash maps from "random_hash" and is stored exactly as received.
     */
    @SerializedName("random_hash")
    @Expose
    private String randomHash;

    public String getRandomHash() {
        return randomHash;
    }

    public void setRandomHash(String randomHash) {
        this.randomHash = randomHash;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(String correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public Question getNextQuestion() {
        return nextQuestion;
    }

    public void setNextQuestion(Question nextQuestion) {
        this.nextQuestion = nextQuestion;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }


}
