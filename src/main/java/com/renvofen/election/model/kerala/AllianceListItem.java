/*
 * Models one alliance in a result payload: its name, colours, rank, seat text and a nested list of
 * AllianceGroupListItem entries, all bound by Gson from the @SerializedName keys.
 * KeralaResultResponse holds a list of these, so a parsed result runs from response to alliance to
 * group.
 */
package com.renvofen.election.model.kerala;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllianceListItem{

	/**
	 * The key is capitalised "Rank", unlike the lower-case "rank" used by the other classes here.
	 * Gson matches keys exactly, so a payload sending "rank" would leave this at 0.
	 */
	@SerializedName("Rank")
	private int rank;

	@SerializedName("highlightColour")
	private String highlightColour;

	@SerializedName("baseColour")
	private String baseColour;

	/**
	 * Stays null when the payload omits the key; the getter returns this same list, not a copy.
	 */
	@SerializedName("allianceGroupList")
	private List<AllianceGroupListItem> allianceGroupList;

	@SerializedName("allianceName")
	private String allianceName;

	@SerializedName("colourCode")
	private String colourCode;

	@SerializedName("id")
	private int id;

	/**
	 * Seats arrive as a string here, while KeralaResultResponse reads its seats as an int, so this
	 * value needs parsing before any arithmetic.
	 */
	@SerializedName("seats")
	private String seats;

	public void setHighlightColour(String highlightColour){
		this.highlightColour = highlightColour;
	}

	public String getHighlightColour(){
		return highlightColour;
	}

	public void setBaseColour(String baseColour){
		this.baseColour = baseColour;
	}

	public String getBaseColour(){
		return baseColour;
	}

	public void setAllianceGroupList(List<AllianceGroupListItem> allianceGroupList){
		this.allianceGroupList = allianceGroupList;
	}

	public List<AllianceGroupListItem> getAllianceGroupList(){
		return allianceGroupList;
	}

	public void setAllianceName(String allianceName){
		this.allianceName = allianceName;
	}

	public String getAllianceName(){
		return allianceName;
	}

	public void setColourCode(String colourCode){
		this.colourCode = colourCode;
	}

	public String getColourCode(){
		return colourCode;
	}

	public void setRank(int rank){
		this.rank = rank;
	}

	public int getRank(){
		return rank;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setSeats(String seats){
		this.seats = seats;
	}

	public String getSeats(){
		return seats;
	}

	@Override
 	public String toString(){
		return 
			"AllianceListItem{" + 
			"highlightColour = '" + highlightColour + '\'' + 
			",baseColour = '" + baseColour + '\'' + 
			",allianceGroupList = '" + allianceGroupList + '\'' + 
			",allianceName = '" + allianceName + '\'' + 
			",colourCode = '" + colourCode + '\'' + 
			",rank = '" + rank + '\'' + 
			",id = '" + id + '\'' + 
			",seats = '" + seats + '\'' + 
			"}";
		}
}
