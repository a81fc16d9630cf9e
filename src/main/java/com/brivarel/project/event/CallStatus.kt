/*
 * Holds one int callStatus value, fixed at construction.
 */
package com.brivarel.project.event

class CallStatus(val callStatus: Int) {
}
