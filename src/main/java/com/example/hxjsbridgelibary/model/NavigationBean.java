package com.example.hxjsbridgelibary.model;

import java.io.Serializable;

/**
 * The title bar a web page asks for: its title and an optional right button.
 */
public class NavigationBean implements Serializable {

    public String title;

    public NavigationBtnRightBean navigationBtnRight;
}
