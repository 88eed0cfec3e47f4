/*
 * Gson model of a quiz payload: the current question, the question count as a string, a Users
 * object, a hash key, a logo and a registration_page flag. Values pass through getters and setters
 * unchanged.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.game.Users;

import com.online.quizGame.data.model.game.Question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizObject {
    /**
     * question starts null and stays null when "question" is missing from the JSON.
     */
    @SerializedName("question")
    @Expose
    private Question question = null;
    /**
     * The blank line between the annotations and the declaration has no effect, so both
     * annotations still apply to questionsCount. The count is a String, and a caller that needs a
     * number must parse it.
     */
    @SerializedName("questions_count")
    @Expose

    private String questionsCount;

    @SerializedName("users")
    @Expose
    private Users users;
    @SerializedName("hash_key")
    @Expose
    private String hashKey;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * registrationPage is a boxed Boolean and is null when "registration_page" is absent. Check
     * for null before unboxing.
     */
    @SerializedName("registration_page")
    @Expose
    private Boolean registrationPage;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(String questionsCount) {
        this.questionsCount = questionsCount;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public Boolean getRegistrationPage() {
        return registrationPage;
    }

    public void setRegistrationPage(Boolean registrationPage) {
        this.registrationPage = registrationPage;
    }

}
