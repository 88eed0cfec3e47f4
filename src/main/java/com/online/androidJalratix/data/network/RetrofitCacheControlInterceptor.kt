/*
 * Declares an empty class with no members or behaviour.
 */
package com.online.androidJalratix.data.network

class RetrofitCacheControlInterceptor {

}
