/*
 * Caches gate keepers per app id, and within each app by name, in thread-safe maps.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
  private val cache: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
    ConcurrentHashMap()

  fun getGateKeepers(appId: String): List<GateKeeper>? {
    val gateKeepers = cache[appId]

    // Returns null for an app never set; list order follows the map, not the input list.
    return gateKeepers?.map { it.value }
  }

  fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
    val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
    // Duplicate names keep the last entry.
    gateKeeperList.forEach { gateKeepers[it.name] = it }

    // The new map is filled before it is stored, so readers never see a partial set.
    cache[appId] = gateKeepers
  }
}
