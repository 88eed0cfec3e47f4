/*
 * Holds the nullable navigation code that CompleteGameRegistrationActivity observes to set its
 * result.
 */
package com.online.quizGame.ui.registeration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CompleteGameRegistrationViewModel @Inject constructor() : ViewModel() {

    var navigationValue = MutableLiveData<Int>(null)

}
