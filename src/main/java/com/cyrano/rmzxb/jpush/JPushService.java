/*
 * Subclasses the JPush SDK's JCommonService without adding any behaviour.
 */
package com.cyrano.rmzxb.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
