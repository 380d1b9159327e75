package org.taltalix.afpdetect;

/**
 * Empty marker class.
 */
class SyntheticMarker
{
}
