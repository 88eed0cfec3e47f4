package com.jalratix.froomle.data.models

import com.google.gson.annotations.SerializedName

/** The body of one events POST: a batch of events. */
data class FroomleEvents(@SerializedName("events") val events: List<FroomleEvent>)
