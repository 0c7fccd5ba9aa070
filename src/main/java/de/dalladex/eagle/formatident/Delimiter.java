/*
 * Holds the character sequences that DeContentsLocator matches for data elements, groups, segments
 * and escapes.
 */
package de.dalladex.eagle.formatident;

public class Delimiter {
  public char[] de = null;
  public char[] deg = null;
  public char[] seg = null;
  public char[] esc = null;

/**
 * Sets only seg, so de, deg and esc stay null.
 */
public Delimiter(char[] segDelimiter) {
  seg = segDelimiter;
}

public Delimiter(char[] deDelimiter, char[] degDelimiter, char[] segDelimiter, char[] escDelimiter) {
  de = deDelimiter;
  deg = degDelimiter;
  seg = segDelimiter;
  esc = escDelimiter;
}


}
