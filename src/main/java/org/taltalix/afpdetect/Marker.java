package org.taltalix.afpdetect;

/**
 * Declares no members and carries no state.
 */
class Marker {
}
