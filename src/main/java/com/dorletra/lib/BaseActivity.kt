/*
 * Declares an empty AppCompatActivity subclass with no behaviour of its own.
 */
package com.dorletra.lib

import androidx.appcompat.app.AppCompatActivity

class BaseActivity : AppCompatActivity() {
}
