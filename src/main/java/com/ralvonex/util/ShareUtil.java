/*
 * Opens the ShareSDK one-click share dialog for a titled web page. The page URL serves as both the
 * title link and the target URL, the site name comes from the app name, and a
 * ShareContentCustomizer puts the title in as the text for Sina Weibo and QZone.
 */
package com.ralvonex.util;

import android.content.Context;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.ServerAddress;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtil {
	public static void showShareDialog(Context context,String title,String imageUrl,String webPageUrlb){
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();

		// title标题
		oks.setTitle(title);
		// titleUrl跳转链接
		oks.setTitleUrl(webPageUrlb);
		// text是分享文本
		oks.setText("");
		// imageUrl网络图片的url地址
		
		oks.setImageUrl(imageUrl);
		
        // url链接
        oks.setUrl(webPageUrlb);
		//site是分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		//siteUrl是分享此内容的网站地址
		oks.setSiteUrl(ServerAddress.url("/"));
		
		// 自定义的回调
		oks.setShareContentCustomizeCallback(new ShareContentCustomizer(title,imageUrl));
		// 启动分享GUI
		oks.show(context);
	}
}
