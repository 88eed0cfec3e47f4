package com.online.androidJalratix.data.models.advts

/**
 * One channel entry of the admin config's "news" map; nothing reads its fields yet.
 */
class AdminNewsChannel
