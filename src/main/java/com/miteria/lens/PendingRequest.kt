/*
 * Pairs an OkHttp request with the event ids it carries.
 */
package com.miteria.lens

import java.util.LinkedList
import okhttp3.Request

class PendingRequest(success: Boolean, val request: Request, val requestIds: LinkedList<Long>)
