/*
 * Builds a named event and turns it into a Payload, adding crash fields when its data map holds
 * them. A BaseBuilder supplies the name and the data map. init rejects a null or empty name and
 * takes both values. toPayload copies eight fixed crash keys into an inner payload. When
 * Lens.lensConfig().isCustomType is set, it nests that payload with id, name, type, date and user
 * info; otherwise it passes it to fillPayload.
 */
package com.miteria.lens

import com.renvofen.lens.utils.Preconditions as Preconditions2
import android.content.Context
import java.lang.ref.WeakReference

class AnalyticsEvent(builder: BaseBuilder<*>, context: Any?) :
    BaseEvent(builder)  {

    /**
     * Fixed for every instance and written into both payload shapes.
     */
    val type: String = "generic"
    val context: Any?
    val name: String
    /**
     * init replaces this empty map with the builder's map itself, so later changes made through
     * the builder's map show here too.
     */
    var eventData: HashMap<String, Any?>? = HashMap<String, Any?>()

    init {
        this.context = context
        Preconditions2.checkNotNull(builder.name)
        // The !! throws NullPointerException if no name was set on the builder, whatever
        // checkNotNull does before it.
        val unwrappedName: String = builder.name!!
        Preconditions2.checkArgument(unwrappedName.isNotEmpty(), "eventName cannot be empty")
        this.name = unwrappedName
        eventData = builder.eventData
    }

    /** Returns a Payload representing this event  */
    override fun toPayload(context: Context): Payload {
        val weakContext = WeakReference(context)

        val AnalyticsStartMap = Payload()
        AnalyticsStartMap.putString("type", type)
        AnalyticsStartMap.putString("name", name)

        // Each of the eight keys is read with get, so a key missing from the map reaches put as
        // null.
        if (!eventData.isNullOrEmpty()) {
            val data = eventData
            if (data != null) {
                AnalyticsStartMap.put("message", data.get("message"))
                AnalyticsStartMap.put("crashStackTrace", data.get("crashStackTrace"))
                AnalyticsStartMap.put("crashThreadName", data.get("crashThreadName"))
                AnalyticsStartMap.put("crashThreadId", data.get("crashThreadId"))
                AnalyticsStartMap.put("crashLineNumber", data.get("crashLineNumber"))
                AnalyticsStartMap.put("crashClassName", data.get("crashClassName"))
                AnalyticsStartMap.put("crashExceptionName", data.get("crashExceptionName"))
                AnalyticsStartMap.put("crashIsFatal", data.get("crashIsFatal"))
            }
        }

        // In the custom shape, the inner payload goes under data, beside eventId and time from
        // BaseEvent and user data built from the context.
        if (Lens.lensConfig().isCustomType) {

            val weakContextRef = WeakReference(weakContext.get())
            val AnalyticsStartMapWithTime = Payload()
            AnalyticsStartMapWithTime.put("id", eventId)
            AnalyticsStartMapWithTime.putString("name", name)
            AnalyticsStartMapWithTime.putString("type", type)
            AnalyticsStartMapWithTime.put("data", AnalyticsStartMap.data)
            AnalyticsStartMapWithTime.put("date", time)
            AnalyticsStartMapWithTime.put("user", buildUserPayload(weakContextRef.get()).data)
            return AnalyticsStartMapWithTime
        } else {
            // The other path hands the inner payload, the Android context and the context object
            // given to the constructor to fillPayload.
            return fillPayload(AnalyticsStartMap, weakContext.get(), this.context, null)
        }
    }

    /**
     * name must be set before an AnalyticsEvent is built from this builder, or init fails.
     */
    abstract class BaseBuilder<T : BaseBuilder<T>> : BaseEvent.BaseEventBuilder<T>() {
         var name: String? = null
         var eventData: HashMap<String, Any?> = HashMap<String, Any?>()
    }

    class DefaultBuilder : BaseBuilder<DefaultBuilder>() {
        override fun self(): DefaultBuilder {
            return this
        }
    }
}
