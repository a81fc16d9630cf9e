// Stand-in for JPush (push service): result of an alias operation.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Carries only alias, sequence and error code; the JPush class also reports tag results.
 */
public class JPushMessage implements Serializable {
    String alias;
    int sequence;
    int errorCode;

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
