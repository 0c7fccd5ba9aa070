package de.dalladex.eagle.rfc;

import de.dalladex.util.Exec;

public class RFC{
    
    /**
     * Trace mode adds "-t -debug" to the generated command.
     */
    protected boolean debug = false;
    protected String  startRFC = null;
    
    public RFC( String startRFC, boolean debug ){
        this.startRFC = startRFC;
        this.debug = debug;
    }
    
    /**
     * Builds one command line from startRFC and the given values. Every option ends in a space, so
     * the result has a trailing space. Values are inserted without quoting.
     */
    public String createCommand( String hostname, String hostService, 
                                 String gateway, String gatewayService, String userName,
                                 String password, String client, String language,
                                 String functionName, String port, String idocFile ){
      // A null startRFC throws NullPointerException here.
      StringBuffer command = new StringBuffer( this.startRFC);
      command.append(" ");
      
      //rfc version (3)
      command.append("-3 ");
      
      //hostname
      command.append( "-h "+hostname+" ");

      //hostService
      if( hostService.length() > 0 ){
        command.append( "-s "+hostService+" ");
      }

      
      //gatewayService
      if( gatewayService.length() > 0 ){
        command.append( "-x "+gatewayService+" ");
      }
      
      //hostUsername
      command.append( "-u "+userName+" ");

      //hostLanguage
      command.append( "-l "+language+" ");
      
      //hostPassword
      command.append( "-p "+password+" ");
      
      //hostClient
      command.append( "-c " + client + " ");
      
      //gateway
      if( gateway.length() > 0 ){
        command.append( "-g "+gateway + " ");
      }
      
      //trace
      if( this.debug ){
        command.append( "-t -debug ");
      }

      //function name
      command.append( "-F "+functionName+" ");
      
      //file to load
      command.append( "-E PATHNAME="+ idocFile + " ");
      
      //port to send
      command.append( "-E PORT="+port + " " );
      
      return( command.toString() );
    }
    
    /**
     * The command goes to Exec unchanged, and any exception it throws reaches the caller.
     */
    public void execute( String command ) throws Exception{
      new Exec().start(command);
    }
    
}
