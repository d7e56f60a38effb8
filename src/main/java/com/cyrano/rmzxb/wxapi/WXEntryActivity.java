/*
 * Handles WeChat responses delivered through the social SDK's callback activity. The superclass
 * processes each response first, then a toast reports the outcome based on the error code and the
 * response type.
 */
package com.cyrano.rmzxb.wxapi;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 is treated as a login, and its response is cast to SendAuth.Resp; type 2
                // is treated as a share. Other types show nothing.
                switch (baseResp.getType()) {
                    case 1:
                        //登录成功
                        SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
                        String code = resp.code;
                        if (resp.state != code && resp.state.equals("***")) {
                            ToastUtils.showShort("登录成功");
                        }
                        break;
                    case 2:
                        ToastUtils.showShort("分享成功");
                        // 微信分享成功
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                switch (baseResp.getType()) {
                    case 1:
                        ToastUtils.showShort("登录取消");
                        break;
                    case 2:
                        ToastUtils.showShort("分享取消");
                        break;
                }
                break;
            // Any error other than a user cancel lands here, and only share failures show a toast;
            // failed logins stay silent.
            default:
                //分享失败
                switch (baseResp.getType()) {
                    case 2:
                        ToastUtils.showShort("分享失败");
                        break;
                }
                break;
        }
    }
}
