/*
 * Builds page-style events through a fluent builder and turns them into nested maps for the
 * tracker. The builder collects name, type, message, url, screen name and properties, and the init
 * block requires a non-empty name. toPayload copies the properties into a prop map, rebuilding
 * nested maps two levels deep without null leaves. It then chooses one of three envelope shapes:
 * with a page section when a url is set, with a prop map when properties produced entries, and
 * otherwise the base envelope from fillPayload.
 */
package com.miteria.lens

import com.renvofen.lens.utils.Preconditions.checkArgument
import android.content.Context
import java.lang.ref.WeakReference
import java.util.HashMap

class PageEvent (builder : PageEventBuilder<*>,  val source: Any?) : BaseEvent(builder) {
    val eventName : String?
    val message : String?
    val eventType : String?
    val url : String?
    val screenName : String?
    var properties : HashMap<String, Any?> = HashMap()


    /**
     * properties() merges into the builder's map instead of replacing it, so repeated calls add
     * up, and a null argument is ignored.
     */
    abstract class PageEventBuilder<T : PageEventBuilder<T>> : BaseEventBuilder<T>() {
        var message : String? = null
        var name : String? = null
        var url: String? = null
        var eventType: String? = null
        var screenName: String? = null

        var properties :HashMap<String,Any?> = HashMap()

        fun name(name: String?): T { this.name = name; return self() }
        fun eventType(eventType: String?): T { this.eventType = eventType; return self() }
        fun url(url: String?): T { this.url = url; return self() }
        fun message(message: String?): T { this.message = message; return self() }
        fun properties(properties: HashMap<String, Any>?): T { properties?.let { this.properties.putAll(it) }; return self() }
        fun screenName(screenName: String?): T { this.screenName = screenName; return self() }
        fun build(source: Any?): PageEvent = PageEvent(this, source)
    }

    class PageEventBuilderImpl : PageEventBuilder<PageEventBuilderImpl>() {
        override fun self(): PageEventBuilderImpl {
            return this
        }
    }

    /**
     * The context is held weakly and read back with get() only when the user section is built.
     */
    override fun toPayload(context: Context): EventPayload {
        val contextRef = WeakReference(context)
         val payload = Payload()
        val pageData = Payload()
        val eventData = Payload()
        eventData.putString("type", eventType)
        eventData.putString("name", eventName)

        if (!message.isNullOrEmpty()) {
            eventData.putString("message", message)
        }

        // adding page data
        if (!url.isNullOrEmpty()) {
            pageData.putString("url", url)
        }


        // property
        if (properties.isNotEmpty()) {
            // Map-valued properties are rebuilt with null leaves dropped, two levels deep. For
            // example, {"a": {"b": {"c": null, "d": 1}}} becomes {"a": {"b": {"d": 1}}}, while a
            // third-level map is kept as it is. Nested keys must be Strings because each one is
            // cast with as String. Other top-level values go through put, which skips nulls.
            for (pair in properties) {
                if (pair.value is HashMap<*, *>){
                    val stepFinal = HashMap<String,Any?>()
                    val step1 = pair.value as HashMap<*, *>
                    for (nest1 in step1) {
                        val nest1Key = nest1.key as String
                        val nest1Value = nest1.value
                        if (nest1Value is HashMap<*, *>) {
                            val nestStep2 = HashMap<String, Any?>()
                            val step2 = nest1Value
                            for (element in step2) {
                                val nest2Key = element.key as String
                                val nest2Value = element.value
                                if (nest2Value == null){
                                    LensLogger.logVerbose("b0", "The keys value is empty, returning without adding key: %s", nest2Key)
                                }else {
                                    nestStep2[nest2Key] = nest2Value
                                }
                            }
                            stepFinal[nest1Key] = nestStep2
                        } else if (nest1Value == null){
                            LensLogger.logVerbose("b0", "The keys value is empty, returning without adding key: %s", nest1Key)
                        } else{
                            stepFinal[nest1Key] = nest1Value
                        }
                    }
                    payload.put(pair.key, stepFinal)
                } else {
                    payload.put(pair.key, pair.value)
                }
            }
        }

         // With a url, the event gets its id and a prop map, and the envelope also gains a page
         // section. prop is added even when empty, because put skips only null.
         if (!pageData.data.isEmpty()){
         eventData.putString("id", eventId)
         eventData.put("prop", payload.data)
             val bPayload = Payload()
             bPayload.put("event", eventData.data)
             bPayload.put("date", buildTimePayload().data)
             bPayload.put("screen", buildScreenPayload(source, screenName).data)
             bPayload.put("user", buildUserPayload(contextRef.get()).data)
             bPayload.put("page", pageData.data)
             return bPayload

         }else if (!payload.data.isEmpty()) {
        eventData.putString("id", eventId)
        eventData.put("prop", payload.data)
             val bPayload = Payload()
             bPayload.put("event", eventData.data)
             bPayload.put("date", buildTimePayload().data)
             bPayload.put("screen", buildScreenPayload(source, screenName).data)
             bPayload.put("user", buildUserPayload(contextRef.get()).data)
             return bPayload
         }

        // With neither a url nor stored properties, the event has no prop key and fillPayload
        // builds the envelope.
        return fillPayload(eventData,contextRef.get(),source,screenName)
    }

    init {
        checkNotNull<Any>(builder.name)
        val name = builder.name!!
        checkArgument(!name.isEmpty(), "eventName cannot be empty")
        this.eventName = builder.name
        this.eventType = builder.eventType
        this.message = builder.message
        // The event shares the builder's property map rather than copying it, so later changes
        // through the builder show in this event.
        this.properties = builder.properties
        this.url = builder.url
        this.screenName = builder.screenName
    }

}
