/*
 * Empty open fragment base that other UI screens can extend.
 */
package com.online.quizGame.ui

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

}
