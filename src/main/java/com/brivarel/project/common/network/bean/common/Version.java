package com.brivarel.project.common.network.bean.common;

import java.io.Serializable;

/**
 * The newest app version the backend offers; force means the user can't skip it.
 */
public class Version implements Serializable {

    public String version;
    public String title;
    public String content;
    public boolean force;
}
