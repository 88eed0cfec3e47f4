/*
 * Holds two strings that Gson reads from cid_hash and random_hash; GamePollResponse maps the same
 * cid_hash key.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinResposne {
@SerializedName("cid_hash")
@Expose
private String cidHash;
@SerializedName("random_hash")
@Expose
private String randomHash;

public String getCidHash() {
return cidHash;
}

public void setCidHash(String cidHash) {
this.cidHash = cidHash;
}

public String getRandomHash() {
return randomHash;
}

public void setRandomHash(String randomHash) {
this.randomHash = randomHash;
}

}
