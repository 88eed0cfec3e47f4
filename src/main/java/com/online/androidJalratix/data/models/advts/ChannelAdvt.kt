package com.online.androidJalratix.data.models.advts

/** The admin config's channel ad, which the side menu reads under this package. */
typealias ChannelAdvt = com.online.androidJalratix.data.models.advertisement.ChannelAdvt
