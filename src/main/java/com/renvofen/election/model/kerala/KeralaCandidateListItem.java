/*
 * Describes one candidate in a constituency result, bound field by field from JSON by Gson. Counts
 * come both as ints (votes, statusVotes) and as ready-made strings (votesString,
 * statusVotesString). The class keeps each pair separately and never derives one from the other,
 * so a setter on one leaves its partner unchanged. Party details such as name, group, symbol,
 * colour and rank sit beside the candidate's own name, image and status.
 */
package com.renvofen.election.model.kerala;

import com.google.gson.annotations.SerializedName;

public class KeralaCandidateListItem{

	@SerializedName("partyColourCode")
	private String partyColourCode;

	@SerializedName("partySymbol")
	private String partySymbol;

	@SerializedName("statusVotesString")
	private String statusVotesString;

	@SerializedName("candidateName")
	private String candidateName;

	/**
	 * A missing numeric key leaves an int at 0, which cannot be told apart from a real count of
	 * zero.
	 */
	@SerializedName("statusVotes")
	private int statusVotes;

	@SerializedName("partyName")
	private String partyName;

	@SerializedName("partyRank")
	private int partyRank;

	/**
	 * Text form of the vote count, filled separately from the payload.
	 */
	@SerializedName("votesString")
	private String votesString;

	/**
	 * Held as a string, whereas AllianceGroupListItem keys its groups by an int groupId and a
	 * groupName string.
	 */
	@SerializedName("partyGroup")
	private String partyGroup;

	@SerializedName("votes")
	private int votes;

	@SerializedName("id")
	private int id;

	@SerializedName("candidateImage")
	private String candidateImage;

	@SerializedName("status")
	private String status;

	public void setPartyColourCode(String partyColourCode){
		this.partyColourCode = partyColourCode;
	}

	public String getPartyColourCode(){
		return partyColourCode;
	}

	public void setPartySymbol(String partySymbol){
		this.partySymbol = partySymbol;
	}

	public String getPartySymbol(){
		return partySymbol;
	}

	public void setStatusVotesString(String statusVotesString){
		this.statusVotesString = statusVotesString;
	}

	public String getStatusVotesString(){
		return statusVotesString;
	}

	public void setCandidateName(String candidateName){
		this.candidateName = candidateName;
	}

	public String getCandidateName(){
		return candidateName;
	}

	public void setStatusVotes(int statusVotes){
		this.statusVotes = statusVotes;
	}

	public int getStatusVotes(){
		return statusVotes;
	}

	public void setPartyName(String partyName){
		this.partyName = partyName;
	}

	public String getPartyName(){
		return partyName;
	}

	public void setPartyRank(int partyRank){
		this.partyRank = partyRank;
	}

	public int getPartyRank(){
		return partyRank;
	}

	public void setVotesString(String votesString){
		this.votesString = votesString;
	}

	public String getVotesString(){
		return votesString;
	}

	public void setPartyGroup(String partyGroup){
		this.partyGroup = partyGroup;
	}

	public String getPartyGroup(){
		return partyGroup;
	}

	/**
	 * Changes only the numeric count; votesString keeps its old text.
	 */
	public void setVotes(int votes){
		this.votes = votes;
	}

	public int getVotes(){
		return votes;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setCandidateImage(String candidateImage){
		this.candidateImage = candidateImage;
	}

	public String getCandidateImage(){
		return candidateImage;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Null strings print as the word null inside the quotes, and every value, numbers
		// included, is wrapped in single quotes.
		return 
			"KeralaCandidateListItem{" + 
			"partyColourCode = '" + partyColourCode + '\'' + 
			",partySymbol = '" + partySymbol + '\'' + 
			",statusVotesString = '" + statusVotesString + '\'' + 
			",candidateName = '" + candidateName + '\'' + 
			",statusVotes = '" + statusVotes + '\'' + 
			",partyName = '" + partyName + '\'' + 
			",partyRank = '" + partyRank + '\'' + 
			",votesString = '" + votesString + '\'' + 
			",partyGroup = '" + partyGroup + '\'' + 
			",votes = '" + votes + '\'' + 
			",id = '" + id + '\'' + 
			",candidateImage = '" + candidateImage + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
