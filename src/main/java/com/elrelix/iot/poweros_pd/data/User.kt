package com.elrelix.iot.poweros_pd.data

/**
 * The logged-in user as the server answers it; password is filled in by the app after login.
 */
class User(val account: String?, var password: String?) {
    var token: String? = null
    var userName: String? = null
    var CDGName: String? = null
}
