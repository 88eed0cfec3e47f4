/*
 * Carries two strings that Gson fills from the JSON keys brightcove_acc_id and brightcove_vdo_id,
 * with plain getters and setters.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding or renaming fields breaks reading copies serialized before the change.
 */
public class Brightcove implements Serializable {

@SerializedName("brightcove_acc_id")
@Expose
private String brightcoveAccId;
@SerializedName("brightcove_vdo_id")
@Expose
private String brightcoveVdoId;

public String getBrightcoveAccId() {
return brightcoveAccId;
}

public void setBrightcoveAccId(String brightcoveAccId) {
this.brightcoveAccId = brightcoveAccId;
}

public String getBrightcoveVdoId() {
return brightcoveVdoId;
}

public void setBrightcoveVdoId(String brightcoveVdoId) {
this.brightcoveVdoId = brightcoveVdoId;
}

}
