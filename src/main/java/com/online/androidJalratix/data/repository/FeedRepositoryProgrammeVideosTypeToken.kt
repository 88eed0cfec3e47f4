/*
 * Gives Gson a reusable type token for deserializing ProgrammesVideoResp.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoResp

class FeedRepositoryProgrammeVideosTypeToken : TypeToken<ProgrammesVideoResp>() {
}
