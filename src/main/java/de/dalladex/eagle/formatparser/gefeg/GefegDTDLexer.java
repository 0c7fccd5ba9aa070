package de.dalladex.eagle.formatparser.gefeg;

import antlr.ByteBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.NoViableAltForCharException;
import antlr.Token;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;

import java.io.InputStream;

/**
 * Lexer for the DTDs exported by GEFEG EDIFIX: white space and comments are skipped, punctuation
 * gives single character tokens, names are IDs or keywords and digits are NUMBERs.
 */
public class GefegDTDLexer extends CharScanner implements GefegDTDParserTokenTypes
{
	/**Characters that are tokens of their own; their types stand at the same index below*/
	protected static final String SINGLE = "<!>(,)#+*?\"|[];{}=:.-'\\/%$~^";
	/**
	 * Must keep the length and order of SINGLE: the character at index i gives SINGLE_TYPES[i].
	 */
	protected static final int[] SINGLE_TYPES = { LT, EXCLA, GT, LPAREN, COMMA, RPAREN, HASH, PLUS, TIMES,
		QUESTION, QUOTE, PIPE, LBRACKET, RBRACKET, SEMICOLON, LBRACE, RBRACE, EQUAL, COLON, DOT, MINUS, APOS,
		BACKSLASH, SLASH, PERCENT, DOLLAR, TILDE, HUETCHEN };
	/**Keywords, tested on every ID (case sensitive)*/
	protected static final String[] KEYWORDS = { "ELEMENT", "EMPTY", "PCDATA", "ATTLIST", "Typ", "CDATA",
		"FIXED", "Tag", "MaxRep", "DataType", "MinLen", "MaxLen", "Value", "REQUIRED" };
	/**
	 * Must keep the order of KEYWORDS: KEYWORDS[i] gives KEYWORD_TYPES[i].
	 */
	protected static final int[] KEYWORD_TYPES = { LITERAL_ELEMENT, LITERAL_EMPTY, LITERAL_PCDATA,
		LITERAL_ATTLIST, LITERAL_Typ, LITERAL_CDATA, LITERAL_FIXED, LITERAL_Tag, LITERAL_MaxRep,
		LITERAL_DataType, LITERAL_MinLen, LITERAL_MaxLen, LITERAL_Value, LITERAL_REQUIRED };

	public GefegDTDLexer( InputStream in )
	{
		super( new ByteBuffer( in ) );
	}

	/**Returns the next token; a character that starts no token is reported with its line*/
	public Token nextToken() throws TokenStreamException
	{
		try
		{
			while( true )
			{
				this.resetText();
				char c = this.LA( 1 );
				if( c == EOF_CHAR )
				{
					return( this.makeToken( Token.EOF_TYPE ) );
				}
				// A form feed is not white space here and is reported as an unknown character.
				if( c == ' ' || c == '\t' || c == '\r' || c == '\n' )
				{
					this.skipChar();
					continue;
				}
				// Tested before the single characters, or "<!--" would come as LT and EXCLA;
				// "<!ELEMENT" still does.
				if( c == '<' && this.LA( 2 ) == '!' && this.LA( 3 ) == '-' && this.LA( 4 ) == '-' )
				{
					this.skipComment();
					continue;
				}
				// '"' is a QUOTE token of its own, so quoted text arrives as separate tokens.
				int index = SINGLE.indexOf( c );
				int type = 0;
				if( index >= 0 )
				{
					this.consume();
					type = SINGLE_TYPES[index];
				}
				else if( Character.isDigit( c ) )
				{
					while( Character.isDigit( this.LA( 1 ) ) )
					{
						this.consume();
					}
					type = NUMBER;
				}
				else if( this.isNameChar( c ) )
				{
					while( this.isNameChar( this.LA( 1 ) ) || Character.isDigit( this.LA( 1 ) ) )
					{
						this.consume();
					}
					type = ID;
					// Whole word and case sensitive: "Element" or "ELEMENTS" stay IDs.
					for( int i = 0; i < KEYWORDS.length; i++ )
					{
						if( KEYWORDS[i].equals( this.getText() ) )
						{
							type = KEYWORD_TYPES[i];
						}
					}
				}
				else
				{
					throw new TokenStreamRecognitionException( new NoViableAltForCharException( c, this.getFilename(), this.getLine(), this.getColumn() ) );
				}
				Token token = this.makeToken( type );
				token.setText( this.getText() );
				return( token );
			}
		}
		catch( CharStreamException e )
		{
			throw new TokenStreamException( e.toString() );
		}
	}

	/**True for the characters that may start an ID*/
	protected boolean isNameChar( char c )
	{
		return( c == '_' || ( c >= 'A' && c <= 'Z' ) || ( c >= 'a' && c <= 'z' ) );
	}

	/**Skips one character and counts line ends (\r\n, \r or \n)*/
	protected void skipChar() throws CharStreamException
	{
		char c = this.LA( 1 );
		this.consume();
		if( c == '\n' || ( c == '\r' && this.LA( 1 ) != '\n' ) )
		{
			this.newline();
		}
	}

	/**Skips a comment from "<!--" up to and including "-->"*/
	protected void skipComment() throws CharStreamException, TokenStreamException
	{
		// The position of "<!--" is kept so a comment left open is reported where it started.
		int line = this.getLine();
		int column = this.getColumn();
		for( int i = 0; i < 4; i++ )
		{
			this.consume();
		}
		// After the four opening characters, "<!---->" already ends here as an empty comment.
		while( !( this.LA( 1 ) == '-' && this.LA( 2 ) == '-' && this.LA( 3 ) == '>' ) )
		{
			if( this.LA( 1 ) == EOF_CHAR )
			{
				throw new TokenStreamRecognitionException( new NoViableAltForCharException( '<', this.getFilename(), line, column ) );
			}
			// skipChar counts line ends inside the comment, keeping later line numbers right.
			this.skipChar();
		}
		for( int i = 0; i < 3; i++ )
		{
			this.consume();
		}
	}
}
