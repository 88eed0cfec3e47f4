/*
 * Carries one constituency's result as parsed by Gson: its name, id, rank, polling text and the
 * candidates standing there as KeralaCandidateListItem entries. The getters hand back stored
 * references, so a caller that edits the returned list edits this object.
 */
package com.renvofen.election.model.kerala;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeralaCandidateConsituencyResponse{

	/**
	 * Stays null if the payload omits the key, so check it before iterating.
	 */
	@SerializedName("candidateList")
	private List<KeralaCandidateListItem> candidateList;

	@SerializedName("name")
	private String name;

	@SerializedName("rank")
	private int rank;

	@SerializedName("conId")
	private int conId;

	@SerializedName("polling")
	private String polling;

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setCandidateList(List<KeralaCandidateListItem> candidateList){
		this.candidateList = candidateList;
	}

	public List<KeralaCandidateListItem> getCandidateList(){
		return candidateList;
	}

	public void setRank(int rank){
		this.rank = rank;
	}

	public int getRank(){
		return rank;
	}

	public void setConId(int conId){
		this.conId = conId;
	}

	public int getConId(){
		return conId;
	}

	public void setPolling(String polling){
		this.polling = polling;
	}

	public String getPolling(){
		return polling;
	}

	@Override
 	public String toString(){
		// Candidates print through each KeralaCandidateListItem's toString, so the output grows
		// with the list.
		return 
			"KeralaCandidateConsituencyResponse{" + 
			"name = '" + name + '\'' + 
			",candidateList = '" + candidateList + '\'' + 
			",rank = '" + rank + '\'' + 
			",conId = '" + conId + '\'' + 
			",polling = '" + polling + '\'' + 
			"}";
		}
}
