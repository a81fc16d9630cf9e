/*
 * View contract that adds nothing to TkpView and carries no content model.
 */
package com.brivarel.project.view;

public interface SimpleView extends TkpView<Void> {

}
