/*
 * Declares a utility class with no fields or methods.
 */
package com.brivarel.project.common.utils;

public class BitmapUtils {

}
