package de.dalladex.eagle.formatident;

/**
 * Class to implement the identification of ANSI X12 formats
 */
public class StandardIdentifierAnsiX12 implements IStandardIdentifier {
  /**
   * Access object to read out specified DE-contents
   */
  protected DeContentsLocator locator = null;
  /**
   * This buffer is kept so the locator can be created over the same data.
   */
  protected char[] buffer = null;
  /**
   * Delimiter used to identify this standard
   */
  protected Delimiter delimiter = new Delimiter(new char[] {'~'} //DE
                                                , new char[] {'~'} //DEG
                                                , new char[] {'\n'} //SEG
                                                , new char[] {'?'} //ESC
                                                );

  public StandardIdentifierAnsiX12() {
  }

  /**
   * Performs the identification of the standard that is hooked in by
   * reading the configuration file
   */
  public boolean identify(char[] buffer) {
    this.buffer = buffer;
    // The buffer must hold at least 3 chars, or the String constructor throws. A match also
    // requires buffer[3] to exist.
    if ( (new String(buffer, 0, 3)).equals("ISA")) {
      //identify the elementary delimiter
      delimiter.de = new char[] {this.buffer[3]};
      delimiter.deg = new char[] {this.buffer[3]};
      locator = new DeContentsLocator(this.buffer, delimiter);
      return (true);
    }
    return (false);
  }

  /**
   * Returns the name of this standard
   */
  public String getStandard() {
    return ("ANSIX12");
  }

  /**
   * Returns the version, will always return "", ANSIX12 has no version
   * subdivision
   */
  public String getVersion() throws EagleFormatIdentificationException {
    return ("");
  }

  /**
   * Implementation of IStandardIdentifier. Returns the release information, always empty
   * because ansix12 has no release
   * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
   */
  public String getRelease() throws EagleFormatIdentificationException {
    return ("");
  }

  /**
   * Returns the message information, the first element of the ST segment
   * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
   * Is thrown if the identification of the message was not successful
   */
  public String getMessage() throws EagleFormatIdentificationException {
    // The located ST segment starts behind its tag, so element 0 is the transaction set code, up
    // to the first delimiter. Null is returned when there is no newline-preceded ST segment.
    return (locator.getValue("ST", 0, 0));
  }

  /**
   * Returns the the delimiter definitions for this standard
   */
  public Delimiter getDelimiter() {
    return (this.delimiter);
  }

}
