/*
 * Stores tracking events in a local DAO and posts them to the network in batches through a
 * repository. saveEvent inserts each event and, when forced or when the stored count reaches the
 * batch size, launches a background send. A send reads the stored events and claims those whose
 * actionItem is not already held in eventIdList, so overlapping sends skip them. It posts the
 * claimed chunk, deletes it on success or on error code 400, then releases the claimed ids.
 * setDependencies must run first; while eventDao is null, saveEvent does nothing.
 */
package com.jalratix.froomle.event

import com.jalratix.froomle.FroomleConstants
import com.jalratix.froomle.data.database.FroomleEventDao
import com.jalratix.froomle.data.models.FroomleEvent
import com.jalratix.froomle.data.repository.FroomleRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FroomleEventHandler {
    private val eventList: MutableList<Map<String, Any>>
    /**
     * Holds the actionItem of each event that a running send has claimed; it is read and changed
     * only inside the synchronized changeEventEntryStatus.
     */
    private val eventIdList: MutableList<String>

    var eventDao : FroomleEventDao?=null
    private val batchSize = FroomleConstants.BATCH_SIZE
    var repository : FroomleRepository?=null

    init {
        eventList = mutableListOf()
        eventIdList = mutableListOf()
    }

    suspend fun saveEvent(eventData: FroomleEvent, flushNow: Boolean) {
        eventDao?.let{
            it.insert(eventData)
            Logger.e("froomle insertion to db")
            // The count is read after the insert, so it includes the new event; if BATCH_SIZE were
            // 20, the insert that makes 20 stored rows triggers a flush.
            if (flushNow || it.getCount() >= FroomleConstants.BATCH_SIZE) {
                flushEvents()
            }
        }
    }

    fun startTimer(flushInterval: Long) {
    }

    fun stopTimer() {
    }

    private fun flushEvents() {
        try {
            // The send runs in a new scope, so saveEvent returns without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                sendBatchToNetwork()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun sendBatchToNetwork() {
        Logger.e("froomle sendBatchToNetwork")
        // Claims only events not already in flight; a null list from the DAO yields an empty
        // chunk.
        val chunk = changeEventEntryStatus(eventDao?.getEvents(), true)
        var eventsToDelete:MutableList<FroomleEvent> = mutableListOf()

        if (chunk.isEmpty()) return

        try {

            repository?.let{
                val response = it.postEventsApi(chunk)
                if (response is Result.Success) {
                    FroomleAnalytics.get().callback?.onSuccess()
                    eventsToDelete.addAll(chunk)

                } else if (response is Result.Failure) {
                    // onFailure is reported only when the failure carries an error body.
                    response.errorBody?.let {
                        FroomleAnalytics.get().callback?.onFailure("${response.errorCode}", it.toString())
                    }

                    // A 400 response drops the chunk so it is never retried, while other failures
                    // leave the rows stored for a later flush.
                    if(response.errorCode == 400){
                        eventsToDelete.addAll(chunk)
                    }

                }
            }


            Logger.e("froomle deleting events")
            eventDao?.deleteEvents(eventsToDelete)
            // Releases the ids of the whole chunk, so events kept after a failed send go out again.
            changeEventEntryStatus(chunk, false)

        } catch (e: Exception) {
            e.printStackTrace()
            // Nothing is deleted here, but the ids are released so these events can be claimed
            // again.
            changeEventEntryStatus(chunk, false)
        }
    }

    @Synchronized
    private fun changeEventEntryStatus(
        chunk: List<FroomleEvent>?,
        isAdding: Boolean
    ): List<FroomleEvent> {
        val updatedEvents: MutableList<FroomleEvent> = mutableListOf()

        try {
            chunk?.forEach { entry ->
                if (eventIdList.contains(entry.actionItem).not()) {
                    if (isAdding) {
                        // An event whose actionItem is null is still returned but never recorded,
                        // so it is never held back from another send.
                        entry.actionItem?.let {
                            eventIdList.add(it)
                        }
                        updatedEvents.add(entry)
                    }
                } else {
                    if (isAdding.not()) {  //deleting request ID
                        try {
                            eventIdList.remove(entry.actionItem)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return updatedEvents
    }

    fun setDependencies(froomleDao: FroomleEventDao?, froomleRepository: FroomleRepository){
        this.eventDao = froomleDao
        this.repository = froomleRepository
    }
}
