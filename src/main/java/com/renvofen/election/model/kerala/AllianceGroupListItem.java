/*
 * Holds one group entry inside an alliance from a JSON result payload. Gson fills it through the
 * @SerializedName keys, and callers read it back through plain getters; toString gives a one-line
 * debug form.
 */
package com.renvofen.election.model.kerala;

import com.google.gson.annotations.SerializedName;

public class AllianceGroupListItem{

	@SerializedName("allianceId")
	private int allianceId;

	@SerializedName("groupName")
	private String groupName;

	/**
	 * The JSON key is snake_case while every other key here is camelCase. The field can be renamed
	 * freely, but this key must match the payload exactly or the count stays at 0.
	 */
	@SerializedName("group_seats")
	private int groupSeats;

	@SerializedName("groupId")
	private int groupId;

	@SerializedName("rank")
	private int rank;

	public void setAllianceId(int allianceId){
		this.allianceId = allianceId;
	}

	public int getAllianceId(){
		return allianceId;
	}

	public void setGroupName(String groupName){
		this.groupName = groupName;
	}

	public String getGroupName(){
		return groupName;
	}

	public void setGroupSeats(int groupSeats){
		this.groupSeats = groupSeats;
	}

	public int getGroupSeats(){
		return groupSeats;
	}

	public void setGroupId(int groupId){
		this.groupId = groupId;
	}

	public int getGroupId(){
		return groupId;
	}

	public void setRank(int rank){
		this.rank = rank;
	}

	public int getRank(){
		return rank;
	}

	@Override
 	public String toString(){
		return 
			"AllianceGroupListItem{" + 
			"allianceId = '" + allianceId + '\'' + 
			",groupName = '" + groupName + '\'' + 
			",group_seats = '" + groupSeats + '\'' + 
			",groupId = '" + groupId + '\'' + 
			",rank = '" + rank + '\'' + 
			"}";
		}
}
