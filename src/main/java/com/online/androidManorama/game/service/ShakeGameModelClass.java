/*
 * Gson model of the setup data for a shake game. It carries a hash key, Users and Final objects, a
 * registration flag, media fields (a bucket string, an image sequence list, a zip archive value,
 * folders for the normal and final image sequences, an audio clip and its duration) and strings
 * for attempts, point rule and shake rule. The class only decodes and returns these values; it
 * does not fetch or assemble any media.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.game.Users;

import com.online.quizGame.data.model.game.Final;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShakeGameModelClass {

    /**
     * hash reads the "hash_key" key, the same key that QuizObject maps to hashKey.
     */
    @SerializedName("hash_key")
    @Expose
    private String hash;
    @SerializedName("users")
    @Expose
    private Users users;
    @SerializedName("final")
    @Expose
    private Final _final;
    /**
     * registrationPage is a boxed Boolean and is null when the key is missing.
     */
    @SerializedName("registration_page")
    @Expose
    private Boolean registrationPage;
    @SerializedName("bucket")
    @Expose
    private String bucket;
    /**
     * imageSequence stays null when "imageSequence" is absent. An empty JSON array yields an empty
     * list.
     */
    @SerializedName("imageSequence")
    @Expose
    private List<ImageSequence> imageSequence = null;
    @SerializedName("imagesZipArchive")
    @Expose
    private String imagesZipArchive;
    @SerializedName("imageSequenceFolder")
    @Expose
    private String imageSequenceFolder;
    @SerializedName("finalImageSequenceFolder")
    @Expose
    private String finalImageSequenceFolder;
    @SerializedName("audioClip")
    @Expose
    private String audioClip;
    /**
     * audioDuration is a boxed Integer, null when missing. The code gives no unit for it.
     */
    @SerializedName("audioDuration")
    @Expose
    private Integer audioDuration;
    /**
     * attempts, pointRule and shakeRule are raw strings. Any numeric or rule interpretation
     * happens outside this class.
     */
    @SerializedName("attempts")
    @Expose
    private String attempts;
    @SerializedName("pointRule")
    @Expose
    private String pointRule;
    @SerializedName("shakeRule")
    @Expose
    private String shakeRule;

    public String getShakeRule() {
        return shakeRule;
    }

    public void setShakeRule(String shakeRule) {
        this.shakeRule = shakeRule;
    }



    public String getPointRule() {
        return pointRule;
    }

    public void setPointRule(String pointRule) {
        this.pointRule = pointRule;
    }




    public String getAttempts() {
        return attempts;
    }

    public void setAttempts(String attempts) {
        this.attempts = attempts;
    }



    public List<ImageSequence> getImageSequence() {
        return imageSequence;
    }

    public void setImageSequence(List<ImageSequence> imageSequence) {
        this.imageSequence = imageSequence;
    }

    public String getImagesZipArchive() {
        return imagesZipArchive;
    }

    public void setImagesZipArchive(String imagesZipArchive) {
        this.imagesZipArchive = imagesZipArchive;
    }

    public String getImageSequenceFolder() {
        return imageSequenceFolder;
    }

    public void setImageSequenceFolder(String imageSequenceFolder) {
        this.imageSequenceFolder = imageSequenceFolder;
    }

    public String getFinalImageSequenceFolder() {
        return finalImageSequenceFolder;
    }

    public void setFinalImageSequenceFolder(String finalImageSequenceFolder) {
        this.finalImageSequenceFolder = finalImageSequenceFolder;
    }

    public String getAudioClip() {
        return audioClip;
    }

    public void setAudioClip(String audioClip) {
        this.audioClip = audioClip;
    }

    public Integer getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    /**
     * Returns the Final object decoded from the "final" key, or null if it was absent.
     */
    public Final get_final() {
        return _final;
    }

    public void set_final(Final _final) {
        this._final = _final;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Boolean getRegistrationPage() {
        return registrationPage;
    }

    public void setRegistrationPage(Boolean registrationPage) {
        this.registrationPage = registrationPage;
    }


}
