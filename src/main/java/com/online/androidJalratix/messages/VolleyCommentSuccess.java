/*
 * Event built by OttoCommentPostSuccess, carrying the request id, raw Volley response, case string
 * and sender object.
 */
package com.online.AndroidJalratix.messages;

public class VolleyCommentSuccess {
	public int requestId; 
	public Object response; 
	public String mCalledCase;
	public Object sender;
	public VolleyCommentSuccess(int id, Object response,String saveOrUnSave,Object sender) {
		
		requestId=id;
		this.response=response;
		mCalledCase=saveOrUnSave;
		this.sender=sender;
	}
}
