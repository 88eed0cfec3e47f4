/*
 * Gson binding whose only field is the Common object. Without that key, getCommon returns null.
 */
package com.miteria.ssolib.Model.SsoUi;

import com.google.gson.annotations.SerializedName;

/**
 * The UI settings file: {"Common":{...}}.
 */
public class ModelssoUI {
    @SerializedName("Common")
    private Common common;

    public Common getCommon() { return common; }
}
