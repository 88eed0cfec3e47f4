/*
 * Tracking facade that collects its dependencies from the Hilt entry point in init, stores
 * settings in shared FroomleConstants fields, and passes tracked events to FroomleEventHandler on
 * an IO coroutine. The enabled flag and log level are read or written on the companion singleton.
 * As a result, enableAnalytics affects tracking only when it is called on the object that get()
 * returns.
 */
package com.jalratix.froomle.event

import android.content.Context
import com.jalratix.froomle.FroomleConstants
import com.jalratix.froomle.data.models.FroomleEvent
import com.jalratix.froomle.data.repository.FroomleRepository
import com.jalratix.froomle.di.FroomleModuleDependencies
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class FroomleAnalytics : Tracker {


    /**
     * Stays null until setListener, and then results are not reported.
     */
    var callback:FroomleCallback? = null
    @Inject
    lateinit var froomleEventHandler: FroomleEventHandler
    @Inject
    lateinit var froomleRepository: FroomleRepository

    companion object {

        @Volatile
        private var instance: FroomleAnalytics? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists. The
         * second check inside synchronized stops two threads from each creating one.
         */
        fun get(): FroomleAnalytics {
            return instance ?: synchronized(this) {
                instance ?: FroomleAnalytics().also { instance = it }
            }
        }
    }

    private var isFroomleAnalyticsEnabled = false
    private var isInitialized = false
    private var timerStarted = false

    private var frLogLevel = 5

    // Reads the flag of the shared singleton, not of this object
    override fun isAnalyticsEnabled(): Boolean {
        return instance?.isFroomleAnalyticsEnabled ?: false
    }

    override fun enableAnalytics(enabled: Boolean) {
        isFroomleAnalyticsEnabled = enabled
    }

    override fun logLevel(logLevel: Int) {
        instance?.frLogLevel = logLevel
    }

    /**
     * Batch size, credentials and flush interval go into FroomleConstants, so they apply to the
     * whole process rather than to this object.
     */
    override fun batchSize(batchSize: Int) {
        FroomleConstants.BATCH_SIZE = batchSize
    }

    override fun setClientCredentials(apikey: String, secret: String) {
        FroomleConstants.CLIENT_ID = apikey
        FroomleConstants.CLIENT_SECRET = secret
    }

    override fun setListener(callback: FroomleCallback) {
        this.callback = callback
    }

    /**
     * init must run before trackEvent. The lateinit handler and repository are only assigned here,
     * so tracking earlier throws UninitializedPropertyAccessException inside the launched
     * coroutine.
     */
    override fun init(context: Context) {
        isInitialized = true

        val dependencies = EntryPointAccessors.fromApplication(context, FroomleModuleDependencies::class.java)

        froomleEventHandler = dependencies.froomleHandler
        froomleRepository = dependencies.froomleRepository
        // The handler receives its DAO and repository here instead of through injection.
        froomleEventHandler.setDependencies(dependencies.froomleDao, dependencies.froomleRepository)

    }

    override fun flushInterval(flushInterval: Long) {
        FroomleConstants.DEFAULT_FLUSH_INTERVAL = flushInterval
    }

    override fun trackEvent(event: FroomleEvent,isRefresh:Boolean) {
        if (instance?.isFroomleAnalyticsEnabled == true) {
            // Each call starts a new, unowned IO scope, so saves are not cancelled along with any
            // caller and may finish in any order.
            CoroutineScope(Dispatchers.IO).launch {
                froomleEventHandler.saveEvent(event,isRefresh)
            }
        }
    }

    override fun stop() {

    }

}
