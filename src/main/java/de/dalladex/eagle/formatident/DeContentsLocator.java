package de.dalladex.eagle.formatident;

public class DeContentsLocator {
  /**
   * Buffer containing the whole data file
   */
  protected char[] buffer = null;
  /**
   * Delimiter used in the data file
   */
  protected Delimiter delimiter = null;

/**
 * Input format to read DATA-ELEMENT-CONTENTS
 */
public DeContentsLocator(char[] buffer, Delimiter delimiter) {
  this.buffer = buffer;
  this.delimiter = delimiter;
}

/**
 * Returns the contents of the DE with the given number in the given segment
 */
public String getValue(String segment, int deg, int de) {
  //must find the segment here
  int segmentPosition = 0;
  int degPosition = 0;
  int dePosition = 0;
  int deEnd = 0;
  // When the buffer already begins with the segment name, the search is skipped and position 0 is
  // used. That position 0 is the segment tag itself, not the first element after it.
  if (!(new String(buffer, 0, segment.length()).equals(segment))) {
    //if the searched segment is not at the buffer start, locate is here
    segmentPosition = this.locateSegment(segment);
  }
  if (segmentPosition == -1) {
    //segment not found
    return (null);
  }
  // An index of 0 means "stay where you are". So getValue("ST", 0, 0) returns the text from the
  // segment start up to the next delimiter.
  if (deg != 0) {
    degPosition = this.locateElement(segmentPosition, delimiter.deg, deg);
  }
  else {
    degPosition = segmentPosition;
  }
  if (degPosition == -1) {
    //group not found
    return (null);
  }
  if (de != 0) {
    // The element is counted from the group start, not from the segment start.
    dePosition = this.locateElement(degPosition, delimiter.de, de);
  }
  else {
    dePosition = degPosition;
  }
  if (dePosition == -1) {
    //element not found
    return (null);
  }
  deEnd = this.findElementEnd(dePosition);
  // A -1 from findElementEnd means no element end was found; null is returned then.
  if (deEnd == -1) {
    return (null);
  }
  return (new String(buffer, dePosition, deEnd - dePosition));
}

/**
 * Locates the element delimiter or segment delimiter after the given begin
 * and returns the end position
 */
protected int findElementEnd(int startPosition) {
  String delimiterDe = new String(delimiter.de);
  int delimiterLengthDe = delimiterDe.length();
  String delimiterDeg = new String(delimiter.deg);
  int delimiterLengthDeg = delimiterDeg.length();
  String delimiterSeg = new String(delimiter.seg);
  int delimiterLengthSeg = delimiterSeg.length();
  String escString = new String(delimiter.esc);
  int escLength = escString.length();
  //the longest delimiter keeps the comparisons inside the buffer
  int maxDelimiterLength = Math.max(delimiterLengthDe, Math.max(delimiterLengthSeg, delimiterLengthDeg));
  // The bound leaves room for the longest delimiter. A delimiter that ends exactly at the buffer's
  // last characters is therefore never seen, and the method returns -1.
  for (int i = startPosition; i < (buffer.length - maxDelimiterLength); i++) {
    // A match of the escape sequence at i is skipped together with the character right after it.
    if (new String(buffer, i, escLength).equals(escString)) {
      i += escLength;
    }
    else {
      // DE is tested before DEG and SEG. With ANSI X12, where DE and DEG are the same character,
      // the DE test always wins.
      if ((new String(buffer, i, delimiterLengthDe).equals(delimiterDe))) {
        return (i);
      }
      else if ((new String(buffer, i, delimiterLengthDeg).equals(delimiterDeg))) {
        return (i);
      }
      else if ((new String(buffer, i, delimiterLengthSeg).equals(delimiterSeg))) {
        return (i);
      }
    }
  }
  return (-1);
}

/**
 * Locates the start position of a given element ignoring ESC-characters
 */
protected int locateElement(int startPos, char[] elementDelimiter, int elementNumber) {
  String delimiterString = new String(elementDelimiter);
  int delimiterLength = delimiterString.length();
  String escString = new String(delimiter.esc);
  int escLength = escString.length();
  int foundDelimiter = 0;
  // The loop counts delimiters from startPos. elementNumber 1 returns the position just behind the
  // first delimiter found.
  for (int i = startPos; i < (buffer.length - delimiterLength); i++) {
    if (new String(buffer, i, escLength).equals(escString)) {
      //skip the escape sequence and the character it releases
      i += escLength;
    }
    else {
      if ((new String(buffer, i, delimiterLength).equals(delimiterString))) {
        foundDelimiter++;
        if (foundDelimiter == elementNumber) {
          //found the next element -  exactly on this position
          return (i + delimiterLength);
        }
      }
    }
  }
  return (-1);
}

/**
 * Tries to locate the begin of the segment and picks it.
 * Returns -1 if the segment can't be found
 */
protected int locateSegment(String segment) {
  // The search string is the segment delimiter, then the tag, then the group delimiter, for
  // example "'UNH+". A segment at buffer start has no leading delimiter and only matches through
  // the check in getValue.
  String searchString = new StringBuffer().append(new String(delimiter.seg)).append(segment).append(new String(delimiter.deg)).toString();
  int position = this.locateString(searchString);
  return (position);
}

/**
 * Returns the position behind the first occurrence of the given string
 * ignoring ESC-characters, -1 if it is not found
 */
protected int locateString(String searchString) {
  int searchLength = searchString.length();
  String escString = new String(delimiter.esc);
  int escLength = escString.length();
  for (int i = 0; i < (buffer.length - searchLength); i++) {
    if (new String(buffer, i, escLength).equals(escString)) {
      //skip the escape sequence and the character it releases
      i += escLength;
    }
    else {
      if ((new String(buffer, i, searchLength).equals(searchString))) {
        // This returns the position behind the match, so the caller lands on the first group of
        // the segment.
        return (i + searchLength);
      }
    }
  }
  return (-1);
}




}
