/*
 * Declares an empty callback interface with no methods.
 */
package cht.tl820.tlrcgagentclientlib;

public interface RcgAgentClientCallback {
}
