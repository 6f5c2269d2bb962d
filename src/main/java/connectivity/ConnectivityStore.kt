package connectivity

import com.quavebex.dominos.io.models.profile.ProfileDetail

/**
 * The signed-in user's profile details, shared by checkout and the basket.
 */
class ConnectivityStore {
    var profileDetail: ProfileDetail? = null
}
