/*
 * Callback that receives the position of the banner page shown.
 */
package listeners

fun interface BannerListener {
    fun onBannerSelected(position: Int)
}
