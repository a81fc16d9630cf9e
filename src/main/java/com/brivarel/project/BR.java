package com.brivarel.project;

/**
 * The app's data-binding variable ids. The merged ids already stand in com.chad.library.BR, so this
 * class takes them from there.
 */
public class BR extends com.chad.library.BR {
}
