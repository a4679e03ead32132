/*
 * Maps a numeric server error code to a Chinese user-facing tip through one switch in
 * createdErrorMsg, with two private helpers supplying text that several codes share. Codes with no
 * case fall to a generic network-retry message, and a few codes deliberately yield an empty
 * string.
 */
package com.brideza.mydagong.mywork.utils;

import android.util.Log;

import androidx.annotation.NonNull;

public class ErrorCodeUtil {

    /**
     * Every path assigns tip at most once and then breaks, so the result is never null. Example:
     * createdErrorMsg(13103, msg) returns the no-broker text from getNoBrokerString, while
     * createdErrorMsg(99999, msg) reaches default and returns the network-retry text.
     */
    public static String createdErrorMsg(int errorCode, String errorMsg) {

        // Starts empty so the codes whose case only breaks (0, 11004, 50004) return an empty tip
        // rather than falling to the default message.
        String tip = "";
        // Logs every incoming code at info level under the ErrorCodeUtil tag before it is mapped.
        Log.i("ErrorCodeUtil", "Tyranny.createdErrorMsg 14: "+errorCode);
        switch (errorCode) {
            case 10000:
                //短信验证码错误
                tip = "宝宝，验证码错了哦~";
                break;
            case 0:
                break;

            case 11004:
                break;
            case 50004:
                break;
            // 12000 and 13102 fall through to share the no-broker text, which 13103 also returns,
            // so all three show identical wording.
            case 12000:
            case 13102:
                tip = getNoBrokerString();
                break;
            case 13103:
                tip = getNoBrokerString();
                break;
            // 13105, 15101 and 15123 all return the same broken-picture text from
            // getPicErrorString.
            case 13105:
                tip = getPicErrorString();
                break;
            case 22000:
            case 22001:
                tip = "宝宝，换个企业看看吧~";
                break;
            case 15100:
                tip = "宝宝，没查到你的补贴，找你的经纪人姐姐吧~";
                break;
            case 15101:
                tip = getPicErrorString();
                break;
            case 15102:
                tip = "宝宝，你的考勤记录已经在审核啦，先不要上传了~";
                break;
            case 15103:
                tip = "宝宝，你的考勤记录已经审核通过啦，不用再上传了~";
                break;
            case 15104:
                tip = "宝宝，你还不能领取补贴哦，等会再试一下吧~";
                break;
            case 15105:
                tip = "宝宝，补贴已经领取过了哦~";
                break;
            case 15108:
                tip = "宝宝，补贴申请失败了~";
                break;
            case 15110:
                tip = "宝宝，倒计时还没结束哦~";
                break;
            case 15111:
                tip = "宝宝，你的面试状态有问题哦~";
                break;
            case 15112:
                tip = "宝宝，你还没有正常入职哦~";
                break;
            case 15113:
                tip = "宝宝，你不能重复申请补贴哦~";
                break;
            case 15114:
                tip = "宝宝，要使用自己的银行卡哦~";
                break;
            // 15115 and 15116 fall through to the same message.
            case 15115:
            case 15116:
                tip = "宝宝，你已经在申请补贴中了哦~";
                break;
            case 13107:
                tip = "宝宝，你的工牌已经审核通过啦，不用再上传了~";
                break;
            case 13101:
                tip = "宝宝，这个岗位不招了，换一个看看吧~";
                break;
            case 11006:
                // 提现中的银行卡不能删除
                tip = "宝宝，银行卡在提现中还不能删除哦~";
                break;
            case 11007:
                // 正在补贴中的银行卡不能删除
                tip = "宝宝，银行卡在补贴审核打款中还不能删除哦~";
                break;
            case 11008:
                // 正在推荐费中的银行卡不能删除
                tip = "宝宝，银行卡在推荐费审核打款中还不能删除哦~";
                break;
            case 12002:
                tip = "宝宝，你已经更换过经纪人啦~";
                break;
            case 12003:
                //换经纪人
                tip = "宝宝，你还不能更换经纪人哦~";
                break;
            case 13100:
                tip = "宝宝，这个工作你已经报名了哦~";
                break;
            case 13104:
                tip = "宝宝，没查到你的面试记录哟，找你的经纪人姐姐吧~";
                break;
            case 19001:
                //宝宝，你认证通过了，没法修改姓名呢~
                tip = ("宝宝，你认证通过了，没法修改姓名呢~");
                break;
            case 19002:
                tip = ("宝宝，你没办法修改自己的手机号呢~");
                break;
            case 19005:
                //您已经注册过了，请直接登录
                tip = ("宝宝，你已经注册过了，请直接登录吧~");
                break;
            case 15123:
                tip = getPicErrorString();
                break;
            case 15124:
                tip = "宝宝，没查到你的考勤信息，找你的经纪人姐姐呢~";
                break;
            case 15126:
                // 考勤记录已经审核通过，不用再上传了
                tip = ("宝宝，你的考勤记录已经审核通过啦，不用再上传了~");
                break;
            case 15125:
                tip = ("宝宝，你已经上传了3次考勤记录了，不能再上传了~");
                break;
            case 61704:
                // 不允许对老会员推荐
                tip = "宝宝，ta是老会员，已经不能领啦~";
                break;
            case 61708:
                // 已经申请过推荐费一次，不能再申请
                tip = "宝宝，你已经在申请推荐费中了哦~";
                break;
            case 61702:
                // 不允许领取自己推荐的推荐费
                tip = "宝宝，你不能领取推荐自己的推荐费哦~";
                break;
            case 61703:
                // 此推荐费已经被领过了
                tip = "宝宝，ta的推荐费已经被领过了哦~";
                break;
            // The only message here that does not start with the 宝宝 form of address.
            case 990010:
                tip = "! 您的信誉已透支，无法为您提供服务！";
                break;
            case 61710:
            case 61711:
                tip = "宝宝，你要检查一下自己的银行卡哦~";
                break;
            case 61709:
                tip = "宝宝，你还没认证哦~";
                break;
            // Any code not listed, including negative ones, ends here, so a new server code shows
            // the network-retry text until a case is added for it.
            default:
                tip = "宝宝，网络可能不通，等会再试一下吧~";
                break;
        }

        return tip;
    }

    /**
     * Text shared by several codes is kept in one place so every code mapped to it shows the same
     * wording.
     */
    @NonNull
    private static String getPicErrorString() {
        return "宝宝，这张图破了，暂时没办法看呢~";
    }

    @NonNull
    private static String getNoBrokerString() {
        return "宝宝，你还没有经纪人，拨打400-000-0000了解下哦~";
    }

}
