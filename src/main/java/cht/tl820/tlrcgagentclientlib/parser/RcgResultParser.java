/*
 * Holds result text, a field array and a count, with no behavior of its own.
 */
package cht.tl820.tlrcgagentclientlib.parser;

public class RcgResultParser {
    public String resultText;
    public String[] resultFields;
    public int resultCount;
}
