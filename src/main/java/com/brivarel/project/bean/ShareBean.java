package com.brivarel.project.bean;

import java.io.Serializable;

/**
 * Answer of a share: the link to hand to the share target.
 */
public class ShareBean implements Serializable {

    public String url;
}
