/*
 * Serializable base class with a fixed serial version UID for subclasses.
 */
package com.brivarel.project.bean;

import java.io.Serializable;

/**
 *  Boss7 Model  基类
 */
public class Boss7Model implements Serializable {

  private static final long serialVersionUID = -5525874319723874872L;
}
