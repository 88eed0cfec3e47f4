/*
 * Holds the UI styling settings that Gson reads from JSON: a button height, colour strings for
 * buttons, background, edit text, hints and text, plus an app title, a "login with" label and a
 * logo string. Gson fills each field from the JSON key named in its @SerializedName, and @Expose
 * marks it for serializers that filter on that annotation. The getters and setters read and write
 * the fields directly, with no defaults or checks, so any key missing from the JSON leaves its
 * field null.
 */
package com.miteria.ssolib.Model.SsoUi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class Common {

/**
 * The height is boxed, so a missing "ButtonHeight" key leaves null rather than 0, and unboxing it
 * to int without a check throws a NullPointerException.
 */
@SerializedName("ButtonHeight")
@Expose
private Integer buttonHeight;
@SerializedName("ButtonColorFaceBook")
@Expose
private String buttonColorFaceBook;
/**
 * This key spells "color" in lower case, unlike its neighbours, and Gson matches serialized names
 * exactly, so the JSON must use this same spelling.
 */
@SerializedName("ButtoncolorGoogle")
@Expose
private String buttoncolorGoogle;
@SerializedName("ButtonColorCommon")
@Expose
private String buttonColorCommon;
@SerializedName("ButtonTextColor")
@Expose
private String buttonTextColor;
/**
 * Colours are kept as raw strings, and nothing in this class parses them or checks their format.
 */
@SerializedName("BackgroundColor")
@Expose
private String backgroundColor;
@SerializedName("EditTextColor")
@Expose
private String editTextColor;
@SerializedName("TextColorCommon")
@Expose
private String textColorCommon;
@SerializedName("TextInputHintColor")
@Expose
private String textInputHintColor;
@SerializedName("TextColorSecondary")
@Expose
private String textColorSecondary;
@SerializedName("AppTitleName")
@Expose
private String appTitleName;
@SerializedName("LoginWithText")
@Expose
private String loginWithText;
/**
 * The field name starts with a capital letter, and setLogo depends on that to assign it without
 * "this".
 */
@SerializedName("Logo")
@Expose
private String Logo;


    public String getAppTitleName() {
        return appTitleName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getButtonColorCommon() {
        return buttonColorCommon;
    }

    public String getButtonColorFaceBook() {
        return buttonColorFaceBook;
    }

    public Integer getButtonHeight() {
        return buttonHeight;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getButtoncolorGoogle() {
        return buttoncolorGoogle;
    }

    public String getEditTextColor() {
        return editTextColor;
    }

    public String getLoginWithText() {
        return loginWithText;
    }

    public String getLogo() {
        return Logo;
    }

    public String getTextColorCommon() {
        return textColorCommon;
    }

    public String getTextColorSecondary() {
        return textColorSecondary;
    }

    public String getTextInputHintColor() {
        return textInputHintColor;
    }

    public void setAppTitleName(String appTitleName) {
        this.appTitleName = appTitleName;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonColorCommon(String buttonColorCommon) {
        this.buttonColorCommon = buttonColorCommon;
    }

    public void setButtonColorFaceBook(String buttonColorFaceBook) {
        this.buttonColorFaceBook = buttonColorFaceBook;
    }

    public void setButtonHeight(Integer buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setButtoncolorGoogle(String buttoncolorGoogle) {
        this.buttoncolorGoogle = buttoncolorGoogle;
    }

    public void setEditTextColor(String editTextColor) {
        this.editTextColor = editTextColor;
    }

    public void setLoginWithText(String loginWithText) {
        this.loginWithText = loginWithText;
    }

    /**
     * The parameter is lower-case logo, so this plain assignment writes the field Logo and not the
     * parameter itself.
     */
    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setTextColorCommon(String textColorCommon) {
        this.textColorCommon = textColorCommon;
    }

    public void setTextColorSecondary(String textColorSecondary) {
        this.textColorSecondary = textColorSecondary;
    }

    public void setTextInputHintColor(String textInputHintColor) {
        this.textInputHintColor = textInputHintColor;
    }
}
