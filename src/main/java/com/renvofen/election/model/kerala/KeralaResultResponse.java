/*
 * Top of the parsed result tree: Gson fills the status, id, total seat count and a list of
 * AllianceListItem entries, each with its own groups. Seats here is an int, while each alliance's
 * seats is a string.
 */
package com.renvofen.election.model.kerala;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeralaResultResponse{

	@SerializedName("resultStatus")
	private String resultStatus;

	@SerializedName("id")
	private int id;

	@SerializedName("seats")
	private int seats;

	/**
	 * Null when the key is missing, and empty when the payload sends an empty array.
	 */
	@SerializedName("allianceList")
	private List<AllianceListItem> allianceList;

	public void setResultStatus(String resultStatus){
		this.resultStatus = resultStatus;
	}

	public String getResultStatus(){
		return resultStatus;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setSeats(int seats){
		this.seats = seats;
	}

	public int getSeats(){
		return seats;
	}

	public void setAllianceList(List<AllianceListItem> allianceList){
		this.allianceList = allianceList;
	}

	public List<AllianceListItem> getAllianceList(){
		return allianceList;
	}

	@Override
 	public String toString(){
		return 
			"KeralaResultResponse{" + 
			"resultStatus = '" + resultStatus + '\'' + 
			",id = '" + id + '\'' + 
			",seats = '" + seats + '\'' + 
			",allianceList = '" + allianceList + '\'' + 
			"}";
		}
}
