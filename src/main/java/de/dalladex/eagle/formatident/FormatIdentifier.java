package de.dalladex.eagle.formatident;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.EagleIOException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Class to identify a data format by a stream of data
 */
public class FormatIdentifier {
  /**
   * Number of bytes thast are read to check the data format
   */
  public static int BUFFER_LENGTH = 1024;
  /**
   * Class that does the real identification
   */
  protected StandardIdentifier identifier = null;

/**
 * Initializes the format identification class, uses the standard
 * eagle properties file
 */
public FormatIdentifier(Reader reader) throws EagleException {
  this(reader, "/properties/formatident.properties");
}

/**
 * Initializes the format identification class, uses the given properties
 * resource
 */
public FormatIdentifier(Reader reader, String propertiesResource) throws EagleException {
  // A single read fills at most BUFFER_LENGTH chars. Any chars not read stay '\0'.
  char[] buffer = new char[BUFFER_LENGTH];
  try {
    reader.read(buffer, 0, BUFFER_LENGTH);
    // reset only works when the caller marked the reader first. Otherwise the error is ignored and
    // the consumed chars are lost to the caller.
    try {
      reader.reset();
    }
    catch (Exception e) {
      //reset isn't supported, done
    }
    String[] standardClasses = this.getStandardClasses(propertiesResource);
    identifier = new StandardIdentifier(buffer, standardClasses);
  }
  catch (Exception e) {
    e.printStackTrace();
    System.out.println(e.getMessage());
    throw new EagleException(e.getMessage());
  }
}

/**
 * Initializes the format identification class
 */
public FormatIdentifier(String filename) throws EagleException {
  char[] buffer = null;
  try {
    //read some bytes from the input
    buffer = this.readSomeBytes(filename, BUFFER_LENGTH);
    String[] standardClasses = this.getStandardClasses("/properties/formatident.properties");
    identifier = new StandardIdentifier(buffer, standardClasses);
  }
  catch (EagleException e) {
    e.printStackTrace();
    System.out.println(e.getMessage());
    throw e;
  }
}

/**
 * Returns if a format was identified or not
 */
public boolean formatIsIdentified() {
  // This is a reference comparison. It only works because fullName starts as the very
  // UNKNOWN_FORMAT constant and is replaced by a new string once a format is found.
  return (this.getFullName() != StandardIdentifier.UNKNOWN_FORMAT);
}

/**
 * Returns the delimiter definitions of the identified standard
 */
public Delimiter getDelimiter() {
  return (identifier.getDelimiter());
}

/**
 * Returns the full identifier for the format: standard, version, release
 * and message joined by dots
 */
public String getFullName() {
  return (identifier.getFullName());
}

/**
 * Returns the identified standard
 */
public String getStandard() {
  return (identifier.getStandard());
}

/**
 * Returns the identified message, may throw an exception if nothing
 * is found in the given data-stream
 * @return String array whose first element is the message class
 */
public String[] getMessage() throws EagleException {
  return (identifier.getMessage());
}

/**
 * Returns the identified release, may throw an exception if nothing
 * is found in the given data-stream
 */
public String getRelease() throws EagleException {
  return (identifier.getRelease());
}

/**
 * Returns the identified version, may throw an exception if nothing
 * is found in the given data-stream
 */
public String getVersion() throws EagleException {
  return (identifier.getVersion());
}

public IStandardIdentifier getStandardIdentifier() {
  return (identifier.getStandardIdentifier());
}

/**
 * Returns the classes that identify the standard in an array
 */
protected String[] getStandardClasses(String propertiesResource) throws EagleIOException {
  Properties properties = new Properties();
  //read the properties resource
  try {
    InputStream in = this.getClass().getResourceAsStream(propertiesResource);
    // If the resource does not exist, in is null and load throws NullPointerException, which the
    // IOException catch does not handle.
    properties.load(in);
    in.close();
  }
  catch (java.io.IOException e) {
    System.out.println("Fatal: Unable to read format identifier properties resource!");
    throw new EagleIOException(e.getMessage());
  }
  //identifier list is separated by ;
  String identifierList = properties.getProperty("StandardIdentifier");
  // Entries are split on ';' and empty entries are dropped. A missing "StandardIdentifier" key
  // gives a null list and a NullPointerException.
  StringTokenizer tokenizer = new StringTokenizer(identifierList, ";");
  int noOfToken = tokenizer.countTokens();
  String[] standardClasses = new String[noOfToken];
  for (int i = 0; i < noOfToken; i++) {
    standardClasses[i] = tokenizer.nextToken();
  }
  return (standardClasses);
}

/**
 * Read some bytes from the input-stream and returns them
 * @param length Number of bytes to read
 */
protected char[] readSomeBytes(String filename, int length) throws EagleIOException {
  char[] buffer = null;
  InputStreamReader reader = null;
  try {
    reader = new InputStreamReader(new FileInputStream(
        filename));
    buffer = new char[length];
    // Here the read count is only used for shrinking. -1 on an empty file would make the array
    // size negative.
    int readBytes = reader.read(buffer, 0, length);
    // length always equals buffer.length at this point, so the shrink branch never runs and short
    // files keep trailing '\0' chars.
    if (length < buffer.length) {
      //optimal: file is smaller than the length -> no 0 in
      //the buffer
      char[] newBuffer = new char[readBytes];
      System.arraycopy(buffer, 0, newBuffer, 0, readBytes);
      buffer = newBuffer;
    }
  }
  catch (IOException e) {
    throw new EagleIOException(e.getMessage());
  }
  finally {
    if (reader != null) {
      try {
        reader.close();
      }
      catch (IOException e) {
        //closing failed, nothing more to do
      }
    }
  }
  return (buffer);
}

  /**
   * Runs the format identification stand-alone on the given data file
   */
  public static void main(java.lang.String[] args) {
    if (args == null || args.length == 0) {
      System.out.println("usage: java de.dalladex.eagle.FormatIdentifier <EDIDataFile>");
      System.exit( -1);
    }
    try {
      FormatIdentifier formatIdentifier = new FormatIdentifier(args[0]);
      if (formatIdentifier.formatIsIdentified()) {
        System.out.println("Standard: " + formatIdentifier.getStandard());
        System.out.println("Version : " + formatIdentifier.getVersion());
        System.out.println("Release : " + formatIdentifier.getRelease());
        System.out.println("Message : " + formatIdentifier.getMessage()[0]);
        System.out.println("Format  : " + formatIdentifier.getFullName());
      }
      else {
        System.out.println("No format identified in " + args[0] + ".");
      }
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
    }
  }

}
