/*
 * Gson request that pairs a WidgetGsonSuccess and a WidgetError with the same id from a class-wide
 * counter, so either event can be matched to this request's requestId.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

import java.util.Map;

public class WidgetOttoRequest<T> extends GsonRequest<T> {

	private static int _idCounter = 1;
	public int requestId;

	public WidgetOttoRequest(Bus eventBus, String url, Class<T> clazz, final int currentPos, String channelClicked, String lang, String count, String nameofChannel, String channelCode) {
		super(url, clazz, new WidgetGsonSuccess<T>(eventBus, _idCounter, currentPos, channelClicked, lang, count, nameofChannel, channelCode),
				new WidgetError(eventBus, _idCounter, currentPos, nameofChannel, lang, channelCode));
		// The counter is read before it is incremented, so both listeners and this field hold the
		// same value, and the next request gets one more.
		requestId = _idCounter;
		_idCounter++;
	}

	/**
	 * Same wiring as the first constructor, but also passes a header map to the GsonRequest
	 * constructor.
	 */
	public WidgetOttoRequest(Bus bus, String url, Class<T> clazz, int currentPos, String channelClicked,
			String lang, String count, String nameOfChannel, String channelCode, Map<String, String> headers) {
		super(url, clazz, headers, new WidgetGsonSuccess<T>(bus, _idCounter, currentPos, channelClicked, lang, count, nameOfChannel, channelCode),
				new WidgetError(bus, _idCounter, currentPos, nameOfChannel, lang, channelCode));
		requestId = _idCounter;
		_idCounter++;
	}
}
