/*
 * Share callback that, for Sina Weibo and QZone only, clears the title and sets the share text and
 * image URL to the values given at construction; other platforms keep their parameters as built.
 */
package com.ralvonex.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

final class ShareContentCustomizer implements ShareContentCustomizeCallback{
	final String text;
	final String imageUrl;
	ShareContentCustomizer(String text,String imageUrl){
		this.text = text;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if(SinaWeibo.NAME.equals(platform.getName())){
			paramsToShare.setTitle("");
			paramsToShare.setText(text);
			paramsToShare.setImageUrl(imageUrl);
			
		}else if(QZone.NAME.equals(platform.getName())){
			paramsToShare.setTitle("");
			paramsToShare.setText(text);
			paramsToShare.setImageUrl(imageUrl);
		}
	}
}
