/*
 * Immutable pair of a gate keeper's name and its value.
 */
package gatekeeper

data class GateKeeper(
  val name: String,
  val value: Boolean
)
