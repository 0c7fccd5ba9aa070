package de.dalladex.eagle.rfc;

import java.io.Serializable;

/**
 * Object that holds the settings of the panel and stores them also
 */

public class RFCObject implements Serializable{
  /**
   * Every field starts as an empty string rather than null, so a length check on an unset field
   * cannot throw.
   */
  public String  hostName = "";
  public String  hostService = "";
  public String  gateway = "";
  public String  gatewayService = "";
  public String  user = "";
  public String  password = "";
  public String  client = "";
  public String  language = "";
  public String  functionName = "";
  public String  port = "";
  public String  fileName = "";
  public boolean debug = false;

}
