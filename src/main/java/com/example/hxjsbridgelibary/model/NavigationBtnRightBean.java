package com.example.hxjsbridgelibary.model;

import java.io.Serializable;

/**
 * The right button of a web page's title bar: its label or icon, and what a tap does (an action
 * for the bridge, or a JS method to call with its parameter).
 */
public class NavigationBtnRightBean implements Serializable {

    public String lable;

    public String iconType;

    public String clickActionData;

    public String jsMethod;

    public String jsMethodParam;
}
