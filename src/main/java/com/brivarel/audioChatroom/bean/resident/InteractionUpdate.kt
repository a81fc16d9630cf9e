/*
 * Declares an empty class with no fields or behaviour.
 */
package com.brivarel.audioChatroom.bean.resident

class InteractionUpdate {
}
