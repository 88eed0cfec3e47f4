/*
 * Models one message in the socket package: a message id, a send time, text, hyperlink, image and
 * a nested Table, bound by Gson from JSON keys. String and object fields stay null when their keys
 * are missing, and toString prints them all on one line.
 */
package com.renvofen.election.model.socket;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("hyperlink")
	private String hyperlink;

	@SerializedName("image")
	private String image;

	@SerializedName("msgid")
	private String msgid;

	@SerializedName("text")
	private String text;

	/**
	 * Gson parses the nested object into a Table, or leaves this null when the key is absent.
	 */
	@SerializedName("table")
	private Table table;

	/**
	 * Stored as a long, wider than the ints used in the other models; a missing key leaves it at
	 * 0.
	 */
	@SerializedName("sendTime")
	private long sendTime;

	public void setHyperlink(String hyperlink){
		this.hyperlink = hyperlink;
	}

	public String getHyperlink(){
		return hyperlink;
	}

	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setMsgid(String msgid){
		this.msgid = msgid;
	}

	public String getMsgid(){
		return msgid;
	}

	public void setText(String text){
		this.text = text;
	}

	public String getText(){
		return text;
	}

	public void setTable(Table table){
		this.table = table;
	}

	public Table getTable(){
		return table;
	}

	public void setSendTime(long sendTime){
		this.sendTime = sendTime;
	}

	public long getSendTime(){
		return sendTime;
	}

	@Override
 	public String toString(){
		// The table prints through its own toString, or as null.
		return 
			"Response{" +
			"hyperlink = '" + hyperlink + '\'' + 
			",image = '" + image + '\'' + 
			",msgid = '" + msgid + '\'' + 
			",text = '" + text + '\'' + 
			",table = '" + table + '\'' + 
			",sendTime = '" + sendTime + '\'' + 
			"}";
		}
}
