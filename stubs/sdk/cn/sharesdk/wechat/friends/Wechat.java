// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends.Wechat), which no registry serves: its name, for
// ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
