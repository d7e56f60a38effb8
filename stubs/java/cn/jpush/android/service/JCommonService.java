// Stand-in for JPush's JCommonService: a small replacement written from this app's callers.
// No push connection can be made here; the service only exists so the app's subclass can be declared.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
