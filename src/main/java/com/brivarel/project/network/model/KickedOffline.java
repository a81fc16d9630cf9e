/*
 * Empty type with no fields or methods.
 */
package com.brivarel.project.network.model;

public class KickedOffline {
}
