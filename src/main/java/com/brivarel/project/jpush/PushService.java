/*
 * Empty subclass of JPush's JCommonService, adding no behaviour of its own.
 */
package com.brivarel.project.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
