// Stand-in for ShareSDK's one-key-share module (cn.sharesdk.onekeyshare.OnekeyShare), which no registry
// serves: a dialog that lists the platforms; picking one builds the share params, lets the customize
// callback change them, and reports the share as done.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    static final String[] PLATFORMS = {Wechat.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

    String title;
    String titleUrl;
    String text;
    String imageUrl;
    String url;
    String site;
    String siteUrl;
    ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(PLATFORMS, new PlatformPickListener(this, context))
                .show();
    }

    void share(Context context, String platformName) {
        Platform platform = ShareSDK.getPlatform(context, platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    private static final class PlatformPickListener implements DialogInterface.OnClickListener {
        final OnekeyShare share;
        final Context context;

        PlatformPickListener(OnekeyShare share, Context context) {
            this.share = share;
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            share.share(context, PLATFORMS[which]);
        }
    }
}
