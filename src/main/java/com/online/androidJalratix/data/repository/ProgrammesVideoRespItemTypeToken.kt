/*
 * Gson type token that captures ProgrammesVideoRespItem as a reflective type.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem

class ProgrammesVideoRespItemTypeToken:TypeToken<ProgrammesVideoRespItem>() {
}
