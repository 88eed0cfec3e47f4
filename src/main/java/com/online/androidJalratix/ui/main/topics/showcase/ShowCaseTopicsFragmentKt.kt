/*
 * Declares two private string keys, named like bundle argument keys.
 */
package com.online.androidJalratix.ui.main.topics.showcase

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
