/*
 * Maps a JSON reply with a status string and an otp_screen flag onto fields through Gson.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameRegistrationSuccess {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is a boxed Boolean, so it is null when the key is missing. Testing getOtp_screen()
     * directly in an if would then throw NullPointerException.
     */
    @SerializedName("otp_screen")
    @Expose
    private Boolean otp_screen;

    /**
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getOtp_screen() {
        return otp_screen;
    }

    public void setOtp_screen(Boolean otp_screen) {
        this.otp_screen = otp_screen;
    }


}
