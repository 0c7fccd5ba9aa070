package de.dalladex.eagle.formatident;

/**
 * Class to implement the identification of edifact formats
 */
public class StandardIdentifierEdifact implements IStandardIdentifier {
  /**
   * Version identification, the first two characters of the version/release element
   */
  protected String version = null;
  /**
   * Release identification
   */
  protected String release = null;
  /**
   * Message identification, for example
   * PRICAT
   */
  protected String message = null;
  /**
   * Buffer containing the whole data stream
   */
  protected char[] buffer = null;
  /**
   * Holds the version and release information read from the UNH segment.
   * This String is split to extract version and release
   */
  protected String versionRelease = null;
  /**
   * Delimiter used to identity this standard
   */
  protected Delimiter delimiter = new Delimiter(new char[] {':'} //DE
                                                , new char[] {'+'} //DEG
                                                , new char[] {'\''} //SEG
                                                , new char[] {'?'} //ESC
                                                );
  /**
   * Access object to read out specified DE-contents
   */
  protected DeContentsLocator locator = null;

/**
 * Initializes the class
 */
public StandardIdentifierEdifact() {
}

/**
 * Performs the identification of the standard that is hooked in by
 * reading the configuration file
 */
public boolean identify(char[] buffer) {
  this.buffer = buffer;
  // The buffer needs at least 3 chars here, and at least 9 chars for the UNA branch.
  if ( (new String(buffer, 0, 3).equals("UNA")) ||
           (new String(buffer, 0, 3).equals("UNB"))) {
    if ( (new String(buffer, 0, 3).equals("UNA"))) {
      // The UNA layout after "UNA" is DE, DEG, then index 5, then ESC at 6, then index 7, then SEG
      // at 8. Index 5 and index 7 are not used.
      char[] de = new char[] {buffer[3]};
      char[] deg = new char[] {buffer[4]};
      char[] seg = new char[] {buffer[8]};
      char[] esc = new char[] {buffer[6]};
      delimiter = new Delimiter(de, deg, seg, esc);
    }
    //copy data to new locator with new delimiter
    locator = new DeContentsLocator(this.buffer, delimiter);
    return (true);
  }
  return (false);
}


/**
 * Returns the name of this standard
 */
public String getStandard() {
  return ("EDIFACT");
}

/**
 * Returns the used delimiters
 */
public Delimiter getDelimiter(){
  return( this.delimiter );
}

/**
 * Returns the version, throws an exception if nothing can be found
 * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
 * Is thrown if the identification of the version was not successful
 */
public String getVersion() throws EagleFormatIdentificationException {
  if (version != null) {
    return (version);
  }
  if (versionRelease == null) {
    //no identification -> try to find the UNH segment
    versionRelease = locator.getValue("UNH", 1, 2);
  }
  if (versionRelease == null) {
    throw new EagleFormatIdentificationException(
        "Can't identify the version of identified " + this.getStandard() +
        ": Segment UNH not found.");
  }
  if (versionRelease.length() < 3) {
    throw new EagleFormatIdentificationException(
        "Can't identify the version of identified " + this.getStandard() +
        ": version length identification hasn't the expected length of 3.");
  }
  // The first two chars form the version and the rest forms the release, for example "96A" gives
  // version "96" and release "A".
  version = versionRelease.substring(0, 2);
  return (version);
}

/**
 * Returns the release information, throws an exception if nothing can
 * be found
 * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
 * Is thrown if the identification of the release was not successful
 */
public String getRelease() throws EagleFormatIdentificationException {
  if (versionRelease == null) {
    // No null check here, unlike getVersion. A missing UNH causes a NullPointerException on the
    // next line.
    versionRelease = locator.getValue("UNH", 1, 2);
  }
  if (versionRelease.length() < 3) {
    throw new EagleFormatIdentificationException(
        "Can't identify the release of identified " + this.getStandard() +
        this.getVersion() +
        ": release length identification hasn't the expected length of 3.");
  }
  // The version/release text is cached in versionRelease, so calling getVersion and getRelease in
  // either order gives a consistent split.
  return (versionRelease.substring(2));
}

/**
 * Returns the message information, throws an exception if nothing can
 * be found
 * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
 * Is thrown if the identification of the message was not successful
 */
public String getMessage() throws
    EagleFormatIdentificationException {
  if (message == null) {
    //not read yet - locate it in the UNH segment
    message = locator.getValue("UNH", 1, 0);
  }
  return (message);
}

}
