/*
 * Holds the nested data of a server response: Response wraps one Config, which holds AdCfgs lists
 * with their AdSource entries, ConnectionStrategy entries that each list Mode entries, and one
 * UpdateConfiguration. Every holder is @Keep and Serializable, so the whole graph can go through
 * Java serialization and its names survive code shrinking.
 */
package com.ralsalia.free.net.model

import androidx.annotation.Keep
import java.io.Serializable

class ConfigModel {

    /**
     * data is non-null, so Kotlin callers must always supply a Config beside msg and status.
     */
    @Keep
    data class Response(val data: Config, val msg: String, val status: Int) : Serializable

    /**
     * Defaults apply only when a Kotlin caller omits the argument, so configPullInterval becomes
     * 180. Nullable fields have no default and must be passed.
     */
    @Keep
    data class Config(
        var adCfgs: MutableList<AdCfgs>,    //推广列表
        var configPullInterval: Int = 180,      //配置拉取周期
        var connectionStrategy: List<ConnectionStrategy>,       //连接策略
        var switchConnectedAd: Boolean = false, //链接完成后是否展示广告
        var limitConnectedDate: Int = 180,
        var limitConnectedFlow: Int = 1,
        var switchExtraAd: Boolean?,//是否开启激励分线
        var switchNavAdBack: Boolean = false, //导航广告页点击返回键是否结束广告
        var limitNavAdClick: Int = 3, //导航广告点击限制
        var priorityConnectionCountry: String = "US",   //优先连接国家
        var startTime: Int = 3, //启动时间
        var updateConfiguration: UpdateConfiguration,   //升级配置
        var vgfName: String,
        var reportNavAbove: Boolean,
        var clickAfterAd: Boolean?,
        var rateLayoutPadding: Int?,
        var successCacheTime: Int?,
        var subShowTimes:Int?,
        var shelterShowDelay:Float?,
        var fbCloseBtnSize:Int?,
        var vungleCloseBtnSize:Int?) : Serializable

    @Keep
    data class ConnectionStrategy(
        var mode: Int,  //模式
        var configs: List<Mode>)
        : Serializable

    @Keep
    data class Mode(
        var port: Int,
        var type: Int,
        var timeout: Int)
        : Serializable

    /**
     * adSource may be null, so readers must handle a place with no sources.
     */
    @Keep
    data class AdCfgs(var adSwitch: Boolean, var adSource: MutableList<AdSource>?, var adPlace: String) : Serializable

    /**
     * closeSize falls back to 30 when the argument is omitted.
     */
    @Keep
    data class AdSource(var placeId: String, var weight: Int, var type: String,
                        var closeSize: Int = 30) : Serializable

    @Keep
    data class UpdateConfiguration(var version: Int,
                                   var isforce: Boolean,
                                   var title: String,   //标题
                                   var message: String, //升级内容
                                   var packageName: String //跳转应用商店包名
    ) : Serializable

}
