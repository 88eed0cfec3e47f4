/*
 * Holds no state or behaviour for the district winners screen.
 */
package com.online.quizGame.ui.districtWinners

import androidx.lifecycle.ViewModel

class DistrictWinnersViewModel : ViewModel() {

}
