// Stand-in backend: Google geocoding and Places answers, and address checks, from the address data in stubs/data/places.json.
package backend

import com.google.gson.JsonObject
import java.text.Normalizer

object Places {
    private val places get() = Data.json("places.json").asJsonArray.map { it.asJsonObject }

    private fun formatted(p: JsonObject) = "${p.str("street")} ${p.str("number")}, ${p.str("city")} ${p.str("postal_code")}, ${p.str("country")}"

    private fun words(text: String) = Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "").split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /** Places whose address holds every word of the text (as a word start). */
    private fun search(text: String?): List<JsonObject> {
        val query = words(text.orEmpty())
        if (query.isEmpty()) return emptyList()
        return places.filter { p ->
            val have = words(listOf("street", "number", "postal_code", "area", "city").joinToString(" ") { p.str(it).orEmpty() })
            query.all { q -> have.any { it.startsWith(q) } }
        }
    }

    private fun location(p: JsonObject) = obj("lat" to p.num("lat"), "lng" to p.num("lng"))

    private fun components(p: JsonObject) = listOf(
        Triple("number", "number", listOf("street_number")), Triple("street", "street", listOf("route")),
        Triple("area", "area", listOf("sublocality", "political")), Triple("city", "city", listOf("locality", "political")),
        Triple("postal_code", "postal_code", listOf("postal_code")), Triple("country", "country_code", listOf("country", "political"))
    ).map { (long, short, types) -> obj("long_name" to p.str(long), "short_name" to p.str(short), "types" to types) }

    private fun geocodeResult(p: JsonObject) = obj("place_id" to p.str("place_id"), "formatted_address" to formatted(p),
        "geometry" to obj("location" to location(p)), "address_components" to components(p), "types" to listOf("street_address"))

    /** Forward (address=) or reverse (latlng=) geocoding; reverse finds the nearest place within a kilometre. */
    fun geocode(c: Call): JsonObject {
        // Reverse geocoding here answers only from the listed places within 1 km, else
        // ZERO_RESULTS; Google also returns area, city and country results for a point.
        val found = c.query["latlng"]?.let { latLng ->
            val (lat, lng) = latLng.split(',').map { it.trim().toDoubleOrNull() ?: return obj("status" to "INVALID_REQUEST", "results" to emptyList<Any>()) }
            places.map { it to Shop.distanceKm(lat, lng, it.num("lat")!!, it.num("lng")!!) }.filter { it.second <= 1.0 }
                .sortedBy { it.second }.map { it.first }
        } ?: search(c.query["address"])
        return obj("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "results" to found.map { geocodeResult(it) })
    }

    fun autocomplete(c: Call): JsonObject {
        val found = search(c.query["input"]).take(5)
        return obj("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK",
            "predictions" to found.map { obj("place_id" to it.str("place_id"), "description" to formatted(it)) })
    }

    fun details(c: Call): JsonObject {
        // A missing place_id is looked up like any other here, while Google's Place Details
        // answers INVALID_REQUEST for it.
        val p = places.firstOrNull { it.str("place_id") == c.query["place_id"] } ?: return obj("status" to "NOT_FOUND")
        return obj("status" to "OK", "result" to obj("place_id" to p.str("place_id"), "name" to p.str("name"),
            "formatted_address" to formatted(p), "geometry" to obj("location" to location(p)), "address_components" to components(p)))
    }

    /** A saved address from the app's form (or a place id): it must name a street and number and lie where a store delivers. */
    fun address(input: JsonObject, id: Int): JsonObject {
        val a = input.copy()
        places.firstOrNull { it.str("place_id") == input.str("place_id") }?.let { p ->
            listOf("street", "number", "postal_code", "area", "city").forEach { if (a.str(it).isNullOrBlank()) a.addProperty(it, p.str(it)) }
            if (a.num("latitude") == null) a.addProperty("latitude", p.num("lat"))
            if (a.num("longitude") == null) a.addProperty("longitude", p.num("lng"))
        }
        val lat = a.num("latitude")
        val lng = a.num("longitude")
        if (a.str("street").isNullOrBlank() || a.str("number").isNullOrBlank()) fail("Please fill in the street and number")
        if (lat == null || lng == null) fail("The address could not be located")
        val store = Shop.storeFor(lat, lng) ?: fail("No store delivers to this address")
        val name = "${a.str("street")} ${a.str("number")}, ${a.str("area") ?: a.str("city").orEmpty()}"
        a.addProperty("id", id.toString())
        a.addProperty("latitude", lat)
        a.addProperty("longitude", lng)
        a.addProperty("store_id", store.str("id"))
        a.addProperty("store_name", store.str("store_name"))
        a.addProperty("full_address_name", name)
        a.addProperty("display_name", name)
        return a
    }
}
