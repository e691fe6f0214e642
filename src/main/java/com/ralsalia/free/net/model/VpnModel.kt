/*
 * Holds the shapes of a server-list response, per-server details, connection credentials and a
 * location result; @Keep stops shrinking from renaming or removing them, so fields like
 * pro_servers keep their names.
 */
package com.ralsalia.free.net.model

import androidx.annotation.Keep
import java.io.Serializable

class VpnModel {
    /**
     * Both server lists may be null, so callers must handle a missing list rather than assume an
     * empty one.
     */
    @Keep
    data class Response(
        var message: String,
        var servers: MutableList<Server>?,
        var pro_servers: MutableList<Server>?,
        var cert_url: String?,
        var cert_ver: Int?,
        var status: Int
    ) : Serializable

    /**
     * selected and isVip default to false when not passed; ping is nullable.
     */
    @Keep
    data class Server(
        var alisa_name: String,
        var country: String,
        var load: Float,
        var city: String,
        var group_name: String,
        var country_name: String,
        var host: String,
        var icon: String,
        var oports: String,
        var tports: String,
        var osType: Int,
        var ping: Float?,
        var selected: Boolean = false,
        var isVip: Boolean = false
    ) : Serializable

    @Keep
    data class Credential(
        var status: Int,
        var ovpn: String,
        var password: String,
        var strongswan: String,
        var username: String,
        var remoteId: String,
        var message: String
    ) : Serializable

    /**
     * Unlike the other three classes, Location does not implement Serializable.
     */
    @Keep
    data class Location(
        var city: String,
        var country_long: String,
        var country_short: String,
        var region: String,
        var result: Boolean,
        var ip: String
    )
}
