package de.dalladex.eagle.rfc;

import de.dalladex.util.Exec;

import java.util.Vector;

public class RFC{
    
    protected boolean debug = false;
    protected String  startRFC = null;
    /** The arguments of the command last created, each value one argument */
    protected Vector  arguments = null;
    
    public RFC( String startRFC, boolean debug ){
        this.startRFC = startRFC;
        this.debug = debug;
    }
    
    public String createCommand( String hostname, String hostService, 
                                 String gateway, String gatewayService, String userName,
                                 String password, String client, String language,
                                 String functionName, String port, String idocFile ){
      StringBuffer command = new StringBuffer( this.startRFC);
      command.append(" ");
      this.arguments = new Vector();
      
      //rfc version (3)
      command.append("-3 ");
      this.arguments.add( "-3" );
      
      //hostname
      this.append( command, "-h", hostname );

      //hostService
      if( hostService.length() > 0 ){
        this.append( command, "-s", hostService );
      }

      
      //gatewayService
      if( gatewayService.length() > 0 ){
        this.append( command, "-x", gatewayService );
      }
      
      //hostUsername
      this.append( command, "-u", userName );

      //hostLanguage
      this.append( command, "-l", language );
      
      //hostPassword
      this.append( command, "-p", password );
      
      //hostClient
      this.append( command, "-c", client );
      
      //gateway
      if( gateway.length() > 0 ){
        this.append( command, "-g", gateway );
      }
      
      //trace
      if( this.debug ){
        command.append( "-t -debug ");
        this.arguments.add( "-t" );
        this.arguments.add( "-debug" );
      }

      //function name
      this.append( command, "-F", functionName );
      
      //file to load
      this.append( command, "-E", "PATHNAME="+ idocFile );
      
      //port to send
      this.append( command, "-E", "PORT="+port );
      
      return( command.toString() );
    }
    
    /** Appends the option and its value to the command and, as two arguments, to its list */
    protected void append( StringBuffer command, String option, String value ){
      command.append( option+" "+value+" " );
      this.arguments.add( option );
      this.arguments.add( value );
    }
    
    /** Executes the command last created by createCommand, with its argument list */
    public void execute( String command ) throws Exception{
      new Exec().start( this.startRFC, (String[]) this.arguments.toArray( new String[ 0 ] ) );
    }
    
}
