/*
 * Declares LoginActivityKt, an empty class with no members or body.
 */
package com.brivarel.project.ux.activity

class LoginActivityKt
