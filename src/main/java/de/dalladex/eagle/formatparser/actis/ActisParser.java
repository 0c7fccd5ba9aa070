package de.dalladex.eagle.formatparser.actis;

import antlr.CharScanner;
import antlr.Parser;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.formatparser.StructureElement;
import de.dalladex.eagle.formatparser.TreeOutputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Main class to parse a actis format file. Reads the file and puts the resulting tree into another file
 */
public class ActisParser
{

    /**
     * Creates a new instance of ActisParser without additional data like standard/version or message name
     */
    public ActisParser( String inFile, String outFile ) throws Exception
    {
        this( inFile, outFile, null, null, null, null );
    }

    /**
     * Creates a new instance of ActisParser with additional data. Load the specified format and parse it
     */
    public ActisParser( String inFile, String outFile, String standard, String version, String release, String messageName )
            throws Exception
    {
        // Parses a format description file and writes the resulting structure tree to outFile.
        System.out.println( Eagle.getVersion() + " format parser for ACTIS formatdescriptions" );
        System.out.println( "(c) Example Software Ltd, Exampletown" );
        //create the lexer
        ActisFormatLexer lexer = new ActisFormatLexer( new FileInputStream( inFile ) );
        ( (CharScanner) lexer ).setFilename( inFile );
        ActisFormatParser parser = new ActisFormatParser( lexer );
        ( (Parser) parser ).setFilename( inFile );
        // Errors are reported and recovered from inside the parser, so a faulty file can still
        // produce a partial map here.
        parser.format();
        HashMap hashMap = parser.getHashMap();

        //patch the standard etc in the root element (not set)
        StructureElement elementRoot = (StructureElement) hashMap.get( "__ROOT__" );
        // Values given by the caller only fill fields the format left empty; values from the file
        // take precedence.
        if( elementRoot.standard.length() == 0 && standard != null )
        {
            elementRoot.standard = standard;
        }
        if( elementRoot.version.length() == 0 && version != null )
        {
            elementRoot.version = version;
        }
        if( elementRoot.release.length() == 0 && release != null )
        {
            elementRoot.release = release;
        }
        if( elementRoot.messageName.length() == 0 && messageName != null )
        {
            elementRoot.messageName = messageName;
        }
        //build the roottree
        TreeBuilder builder = new TreeBuilder();
        // Builds the tree from the name map, working top down from the root element.
        DefaultMutableTreeNode root = builder.buildTreeTopDown( hashMap );

        //write the tree
        TreeOutputStream stream = new TreeOutputStream( outFile );
        stream.write( root );
        stream.flush();
        stream.close();
        System.out.println( "" + Eagle.getVersion() + " format " + outFile + " written." );
    }

    public static void main( String[] args )
    {
        // Only the two-argument form is supported from the command line, so standard, version,
        // release and message name stay unset.
        if( args.length != 2 )
        {
            System.out.println( "usage: java de.dalladex.eagle.formatparser.actis.ActisParser "
                    + "<inFile> <outFile>" );
            System.exit( -1 );
        }
        try
        {
            new ActisParser( args[0], args[1] );
        }
        catch( IOException e )
        {
            System.err.println( "IO Error! " + e );
            System.exit( -1 );
        }
        catch( Exception e )
        {
            System.err.println( "Exception: " + e );
            System.exit( -1 );
        }
    }
}
