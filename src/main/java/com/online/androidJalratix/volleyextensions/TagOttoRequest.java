/*
 * Gson request that gives its TagSuccess and TagError listeners the next id from a class-wide
 * counter starting at 1, and keeps the same id in requestId.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class TagOttoRequest<T> extends GsonRequest<T> {

	private static int _idCounter = 1;
	public int requestId;

	public TagOttoRequest(Bus eventBus, String url, Class<T> clazz) {
		super(url, clazz, new TagSuccess<T>(eventBus, _idCounter), new TagError(eventBus,
				_idCounter));
		requestId = _idCounter;
		_idCounter++;
	}
}
