/*
 * Declares an empty Application subclass that adds no behaviour.
 */
package com.dorletra.lib

import android.app.Application

class BaseApplication : Application() {
}
