/*
 * Gson request with a caller-chosen method, parameters and headers. Its OttoCommentPostSuccess and
 * OttoErrorComment listeners share an id from a class-wide counter, and both also get the tag and
 * param2.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.online.AndroidJalratix.messages.OttoCommentPostSuccess;
import com.squareup.otto.Bus;

import java.util.Map;

public class VoteSuccessOtto<T> extends GsonRequest<T> {

	private static int _idCounter = 1;
	public int requestId;

	public VoteSuccessOtto(int method, Bus eventBus, String url, String tag, Map<String, String> headers, Map<String, String> param, Class<T> clazz, Object param2) {
		super(method, url, param, headers, clazz, new OttoCommentPostSuccess(eventBus, _idCounter, tag, param2), new OttoErrorComment(eventBus, _idCounter, tag, param2));
		requestId = _idCounter;
		_idCounter++;
	}
}
