// Stand-in for the firebase-common-ktx `Firebase` entry object, which the served firebase-common-ktx
// 21.0.0 no longer holds: the receiver of the ktx extensions (`Firebase.dynamicLinks`).
package com.google.firebase.ktx

object Firebase
