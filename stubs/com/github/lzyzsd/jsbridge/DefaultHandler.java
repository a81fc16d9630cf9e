// Stand-in for JsBridge: handles calls to a name no handler was registered for by answering with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
