/*
 * Holds one saved reading: network name and formatted signal text.
 */
package com.ralterix.android.tools.netlib

class WifiAnalysisHistoryBean(val name:String,val signal:String)
