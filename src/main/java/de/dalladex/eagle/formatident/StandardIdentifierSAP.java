package de.dalladex.eagle.formatident;

/** 
 * <p>This class identifies SAP messages by their leading "EDI_DC" control record
 * and reads version, release and message name from fixed positions.
 *
 */
public class StandardIdentifierSAP implements IStandardIdentifier{

    /**the identifier buffer*/    
    protected char[] buffer = null;
    
    /**the version of the message*/
    protected String version = "";
    /**the release of the message*/
    protected String release = "";
    /**the message name of the identified structure*/
    protected String messageName = "";
    /**The delimiter of the segment containing this data element*/
    protected Delimiter delimiter;
    

    /**
     * Creates a new instance of StandardIdentifierSAP
     */
    public StandardIdentifierSAP() {
        // Each line of an SAP file is one record, so the newline is the only delimiter given.
        this.delimiter = new Delimiter(new char[]{'\n'});
    }


    /**Returns the identified standard name, is static*/
    public String getStandard() {
        return("SAP");
    }

    /**Identifies the standard. If identified the identifyer gets the buffer
     *for further identification and returns true. Otherwise false**/
    public boolean identify(char[] buffer) {
        // The buffer is kept even when identification fails, so later getters read whatever was
        // last passed.
        this.buffer = buffer;
        try{
            // A buffer shorter than six chars throws inside the try and yields false; a null
            // buffer also ends up false.
            String identifier = new String(buffer,0,6);
            if( identifier.equals("EDI_DC")){
                return(true);
            }
            return(false);
        }catch (Exception e){
            return(false);
        }
    }

    /**Returns the version of the message, is dependant from call to call!*/
    public String getVersion() throws EagleFormatIdentificationException{
        try{
            // The version is the single char at offset 33; a blank there is reported as empty
            // rather than turned into "R ".
            String versionNo = new String(this.buffer,33,1);
            if( versionNo.equals(" ")){
                throw new EagleFormatIdentificationException( "Can't identify the version of " +
                    "identified " +this.getStandard() + ": message version identification is empty.");
            }
            else{
                this.version = "R"+versionNo;
                return(this.version);
            }
        }catch (Exception e){
            // The empty-version exception thrown above is caught here and wrapped again, so its
            // text gets a second prefix.
            throw new EagleFormatIdentificationException(
                "Can't identify the version of " +
                this.getStandard() + " message: " + e.getMessage());
        }

    }

    /**Returns the release of the message, is dependant from call to call!*/
    public String getRelease()
        throws EagleFormatIdentificationException{

        try{
            // The release is three chars at offsets 29 to 31; all blanks means no release.
            if( new String(this.buffer,29,3).equals("   ")){
                throw new EagleFormatIdentificationException(  "Can't identify the release of " +
                    "identified " +this.getStandard()+this.version+
                        ": release identification is empty.");
            }
            // Lowercased, so getMessage can compare on its leading digit.
            this.release = new String(this.buffer,29,3).toLowerCase();
            return(this.release);
        }catch (Exception e){
            throw new EagleFormatIdentificationException(
                "Can't identify the release of " +
                "identified" + this.getStandard()+this.version+this.release+
                    ": " + e.getMessage());
        }
    }


    /**Returns the message to identify, is dependant from call to call!*/
    public String getMessage()
        throws EagleFormatIdentificationException{
        try{
            // Depends on getRelease having run first; with the initial empty release neither
            // branch matches and the final exception is thrown.
            if( this.release.startsWith("3") )
                return( new String(this.buffer,35,8).trim() );
            else if( this.release.startsWith("4") )
                return( new String(this.buffer,39,8).trim() );
        }catch (Exception e){
            throw new EagleFormatIdentificationException(
                "Can't identify the message of identified "+
                this.getStandard()+this.version+this.release+
                ": " + e.getMessage());

        }
        // Reached for any release not starting with "3" or "4", including when getRelease was
        // never called.
        throw new EagleFormatIdentificationException(
            "Can't identify the message of identified "+
            this.getStandard()+this.version+this.release+
            ": Unable to handle release number " +this.release + ".");

    }


    public Delimiter getDelimiter(){
        return( this.delimiter );
    }
}
