package de.dalladex.eagle.formatparser.actis;

import antlr.ByteBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.NoViableAltForCharException;
import antlr.Token;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;

import java.io.InputStream;

/**
 * Lexer for Actis format descriptions: white space and "//" comments are skipped, punctuation gives
 * single character tokens, "[...]" holds attributes and "{n:"TAG"}" a segment identification.
 */
public class ActisFormatLexer extends CharScanner implements ActisFormatParserTokenTypes
{
	/**Characters that are tokens of their own; their types stand at the same index below*/
	protected static final String SINGLE = ".:;,=+*()|-!?'\\/%$~^><[]{}";
	/**
	 * Must keep the length and order of SINGLE: the character at index i gives SINGLE_TYPES[i].
	 */
	protected static final int[] SINGLE_TYPES = { DOT, COLON, SEMICOLON, COMMA, EQUAL, PLUS, TIMES, LPAREN,
		RPAREN, PIPE, MINUS, EXCLA, QUESTION, APOS, BACKSLASH, SLASH, PERCENT, DOLLAR, TILDE, HUETCHEN, GT, LT,
		LBRACKET, RBRACKET, LBRACE, RBRACE };

	public ActisFormatLexer( InputStream in )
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
				if( c == ' ' || c == '\t' || c == '\f' || c == '\r' || c == '\n' )
				{
					this.skipChar();
					continue;
				}
				// Tested before the single characters, so "//" starts a comment while a lone "/"
				// stays a SLASH. The line end is left to the white space branch, which counts it.
				if( c == '/' && this.LA( 2 ) == '/' )
				{
					while( this.LA( 1 ) != '\r' && this.LA( 1 ) != '\n' && this.LA( 1 ) != EOF_CHAR )
					{
						this.consume();
					}
					continue;
				}
				int index = SINGLE.indexOf( c );
				int type = 0;
				if( index >= 0 )
				{
					this.consume();
					type = SINGLE_TYPES[index];
				}
				else if( c == '"' )
				{
					this.consume();
					// A string may not span lines; one left open is reported at the line end or at
					// end of input.
					while( this.LA( 1 ) != '"' )
					{
						if( this.LA( 1 ) == '\r' || this.LA( 1 ) == '\n' || this.LA( 1 ) == EOF_CHAR )
						{
							throw new TokenStreamRecognitionException( new NoViableAltForCharException( this.LA( 1 ), this.getFilename(), this.getLine(), this.getColumn() ) );
						}
						this.consume();
					}
					this.consume();
					// The token text keeps both quotes.
					type = STRING;
				}
				else if( Character.isDigit( c ) )
				{
					// Digits only; a sign or '.' comes as a token of its own.
					while( Character.isDigit( this.LA( 1 ) ) )
					{
						this.consume();
					}
					type = NUMBER;
				}
				else if( this.isNameChar( c ) )
				{
					// An ID starts with a letter or '_' and may go on with digits, e.g. A1_b.
					while( this.isNameChar( this.LA( 1 ) ) || Character.isDigit( this.LA( 1 ) ) )
					{
						this.consume();
					}
					type = ID;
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
			// Stream failures go on as TokenStreamException carrying only the message text.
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
		// "\r\n" counts once: the '\r' adds no line and the following '\n' does.
		if( c == '\n' || ( c == '\r' && this.LA( 1 ) != '\n' ) )
		{
			this.newline();
		}
	}
}
