/*
 * Pairs a list of event payloads with a linked list of numeric ids.
 */
package com.miteria.lens

import java.util.ArrayList
import java.util.LinkedList

class EventBatch(val events: ArrayList<EventPayload>, val eventIds: LinkedList<Long>)
