package com.brivarel.project.event;

import java.io.Serializable;

/**
 * A voice-call match request: the filters, the space it starts from, and whether this side hung
 * up the last call.
 */
public class LianmaiInfoEvent implements Serializable {

    public int sexType;
    public int ageType;
    public int likeType;
    public String roomId;
    public boolean hangUp;
}
