/*
 * Volley success listener that wraps each response, with the stored request id, case string and
 * sender, in a VolleyCommentSuccess and posts it on an Otto bus.
 */
package com.online.AndroidJalratix.messages;

import com.android.volley.Response;
import com.squareup.otto.Bus;

public class OttoCommentPostSuccess implements Response.Listener {
	private Bus _eventBus;
	private String _calledCase;
	/**
	 * Public and read only when a response arrives, so a caller that changes it earlier alters the
	 * posted id.
	 */
	public int requestId; 
	private Object sender;

	public OttoCommentPostSuccess(Bus eventBus,int id,String savedOrUnSaved, Object sender) {
		requestId=id;
		_eventBus=eventBus;
		_calledCase=savedOrUnSaved;
		this.sender=sender;
	}

	@Override
	public void onResponse(Object response) {
		VolleyCommentSuccess volleyRequestSuccess = new VolleyCommentSuccess(requestId, response,_calledCase,sender);
		
		_eventBus.post(volleyRequestSuccess);

	}

}
