/*
 * Defines the generic LinkedHashMap<String, Advt> type so Gson can deserialize it with its key
 * order kept.
 */
package com.online.androidJalratix.ui.main.home

import com.google.gson.reflect.TypeToken
import com.online.commons.data.model.advts.Advt
import java.util.LinkedHashMap

class AdvtMapTypeToken : TypeToken<LinkedHashMap<String, Advt>>()
