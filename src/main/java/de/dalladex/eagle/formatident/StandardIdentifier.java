package de.dalladex.eagle.formatident;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.EagleNewInstanceException;

/**
 * Class to identify a standard using identifier classes, that must implement
 * the interface IStandardIdentifier
 */
public class StandardIdentifier {

  /**
   * FormatIdentifier compares against this exact instance with !=. Replacing it by an equal string
   * literal elsewhere would break that check.
   */
  public static final String UNKNOWN_FORMAT = "UNKNOWN_FORMAT";
  /**
   * Instanciated class that identified the message format
   */
  protected IStandardIdentifier identifier = null;
  /**
   * Full identification of standard, version, release and message class,
   * joined by dots
   */
  protected String fullName = UNKNOWN_FORMAT;

  /**
   * Initializes the standard identification class and load the given identification
   * classes
   * @param buffer Binary data buffer in the current format.
   */
  public StandardIdentifier(char[] buffer, String[] classes) throws
      EagleException {
    // Classes are tried in properties order, and the first that identifies wins. If none matches,
    // identifier holds the last one tried and fullName stays UNKNOWN_FORMAT.
    for (int i = 0; i < classes.length; i++) {
      // A null result is possible if a Throwable that is an EagleException was swallowed below.
      // identify would then throw NullPointerException.
      identifier = this.instanciateJavaClass(classes[i]);
      try {
        if (identifier.identify(buffer)) {
          String version = identifier.getVersion();
          String release = identifier.getRelease();
          String message = identifier.getMessage();
          fullName = identifier.getStandard();
          // Empty parts are left out, so ANSI X12 yields "ANSIX12.850" rather than
          // "ANSIX12...850".
          if (version.length() > 0) {
            fullName += ("." + version);
          }
          if (release.length() > 0) {
            fullName += ("." + release);
          }
          if (message.length() > 0) {
            fullName += ("." + message);
          }
          // Stopping here keeps identifier pointing to the matching class, which the getters below
          // rely on.
          return;
        }
      }
      catch (EagleFormatIdentificationException e) {
        //identification don't success - just continue here
      }
    }
  }

  /**
   * Returns the delimiters of the last used identifier
   */
  public Delimiter getDelimiter() {
    return (identifier.getDelimiter());
  }

  /**
   * Returns the standard of the last used identifier
   */
  public String getStandard() {
    return (identifier.getStandard());
  }

  /**
   * Returns the message, may throw an exception if nothing
   * is found in the given data-stream
   */
  public String[] getMessage() throws EagleException {
    // The message is wrapped in a one-element array; callers use index 0.
    return (new String[] {identifier.getMessage()});
  }

  /**
   * Returns the release, may throw an exception if nothing
   * is found in the given data-stream
   */
  public String getRelease() throws EagleException {
    return (identifier.getRelease());
  }

  /**
   * Returns the version, may throw an exception if nothing
   * is found in the given data-stream
   */
  public String getVersion() throws EagleException {
    return (identifier.getVersion());
  }

  /**
   * Returns the full identification: standard, version, release and
   * message joined by dots
   */
  public String getFullName() {
    return (this.fullName);
  }

  public IStandardIdentifier getStandardIdentifier() {
    return (this.identifier);
  }

  /**
   * Create an object of the given class.
   * @param   className   Classname, for example
   * <CODE>de.dalladex.eagle.formatident.StandardIdentifierEdifact</CODE>
   * @return  IStandardIdentifier  Java object of the given classname, or null
   * if something went wrong
   */
  protected IStandardIdentifier instanciateJavaClass(String className) throws
      EagleException {
    IStandardIdentifier interfac = null;
    try {
      // create a class object
      Class cl = Class.forName(className);
      // create a new instance of the class
      Object classObject = cl.newInstance();
      // class is not implementing the required interface
      if (! (classObject instanceof IStandardIdentifier)) {
        // This is itself an EagleException, so the catch below does not wrap it again. Yet it is
        // not rethrown either, and null is returned.
        throw new EagleNewInstanceException(
            "To execute the class " + className +
            ", it has to implement the interface " +
            "de.dalladex.eagle.formatident.IStandardIdentifier.");
      }
      interfac = (IStandardIdentifier) classObject;
    }
    catch (Throwable e) {
      // Every other failure, including errors like NoClassDefFoundError, is turned into an
      // EagleNewInstanceException.
      if (! (e instanceof EagleException)) {
        throw new EagleNewInstanceException("Can't instanciate class " +
                                            className + ".\n" +
                                            "Please check your eagle properties settings and your CLASSPATH." +
                                            "\nException type:" +
                                            e.getClass().getName());
      }
    }
    return (interfac);
  }

}
