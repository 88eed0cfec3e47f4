package com.online.androidJalratix.data.models.home.english

/** Language: English */

class HomeEngResp : ArrayList<HomeEngRespItem>()
