/*
 * Builds a GsonRequest whose success and error listeners post District events on the given Otto
 * bus, tagged with this request's id and sender.
 */
package com.online.AndroidJalratix.game.service;

import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Bus;

import java.util.Map;

public class DistrictRequest<T> extends GsonRequest<T> {
    /**
     * Shared by all instances of this class; the first request gets id 1 and leaves the counter at
     * 2.
     */
    private static int _idCounter = 1;
    public int requestId;

    public DistrictRequest(Bus bag, int method, String url, Class<T> clazz, Map<String, String> headers,Map<String, String> params,Object sender) {
        super(method, url, params,headers, clazz, new DistrictRequestSuccess(bag, _idCounter,sender), new DistrictRequestError(bag, _idCounter,sender));
        requestId = _idCounter++;
    }
}
