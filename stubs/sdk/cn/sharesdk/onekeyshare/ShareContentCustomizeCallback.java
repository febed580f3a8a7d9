// Stand-in for ShareSDK's one-key-share module (cn.sharesdk.onekeyshare), which no registry serves:
// lets the app change what is shared to the platform the user picked.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
