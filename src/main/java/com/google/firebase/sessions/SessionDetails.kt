/*
 * Holds the identifiers, index and start time of one session and gives them value semantics:
 * equality, hashing and the printed form all use the same four fields.
 */
package com.google.firebase.sessions

class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
) {
    /**
     * Anything that is not a SessionDetails, including null, fails the safe cast and yields false;
     * otherwise all four fields must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? SessionDetails)?.let {
            sessionId == it.sessionId &&
                    firstSessionId == it.firstSessionId &&
                    sessionIndex == it.sessionIndex &&
                    sessionStartTimestampUs == it.sessionStartTimestampUs
        } ?: false
    }

    /**
     * Folds the same four fields as equals, multiplying by 31 before each addition, so equal
     * details always hash equally and field order changes the result.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + firstSessionId.hashCode()
        result = 31 * result + sessionIndex.hashCode()
        result = 31 * result + sessionStartTimestampUs.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionDetails(" +
                "sessionId=$sessionId, " +
                "firstSessionId=$firstSessionId, " +
                "sessionIndex=$sessionIndex, " +
                "sessionStartTimestampUs=$sessionStartTimestampUs)"
    }
}
