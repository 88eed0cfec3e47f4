/*
 * Host-activity callback that receives the popup item whose action button was tapped.
 */
package com.jalratix.evolok.custom

import com.jalratix.evolok.models.HomePopupData

interface PopUpInterface {
    fun buttonClicked(data:HomePopupData);
}
