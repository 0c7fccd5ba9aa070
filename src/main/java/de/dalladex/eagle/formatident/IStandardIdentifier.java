package de.dalladex.eagle.formatident;

/**
 * Interface for the classes that identify the different standards
 */
public interface IStandardIdentifier {
  /**
   * Performs the identification of the standard that is hooked in by
   * reading the configuration file
   */
  public boolean identify(char[] buffer);

  /**
   * Returns the name of the standard
   */
  public String getStandard();

  /**
   * Returns the identified version
   * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
   * Is thrown if the identification of the version was not successful
   */
  public String getVersion() throws EagleFormatIdentificationException;

  /**
   * Returns the identified release
   * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
   * Is thrown if the identification of the release was not successful
   */
  public String getRelease() throws EagleFormatIdentificationException;

  /**
   * Returns the identified message class
   * @throws de.dalladex.eagle.formatident.EagleFormatIdentificationException
   * Is thrown if the identification of the message was not successful
   */
  public String getMessage() throws EagleFormatIdentificationException;

  /**
   * Returns the delimiter definitions used by this standard
   */
  public Delimiter getDelimiter();

}
