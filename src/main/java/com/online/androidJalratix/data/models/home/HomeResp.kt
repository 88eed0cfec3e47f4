/*
 * Top-level home response: a JSON array whose elements Gson parses into HomeRespItem entries.
 */
package com.online.androidJalratix.data.models.home

class HomeResp : ArrayList<HomeRespItem>()
