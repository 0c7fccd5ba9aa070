package de.dalladex.eagle.formatparser.sef;

import antlr.ByteBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.Token;
import antlr.TokenStreamException;

import java.io.InputStream;

/**
 * Lexer for EDISIM .SEF files. Line ends are tokens, spaces are skipped, punctuation gives single
 * character tokens and every other run of characters is a TOKEN or a section keyword.
 */
public class SEFLexer extends CharScanner implements SEFFormatParserTokenTypes
{
	/**Characters that are tokens of their own; their types stand at the same index below*/
	protected static final String SINGLE = ".[]+,#|%~\\()\"'@:*-=^;{}>!&?$<";
	/**
	 * Must keep the length and order of SINGLE: the type at index i belongs to the character at
	 * index i of SINGLE.
	 */
	protected static final int[] SINGLE_TYPES = { DOT, LBRACE, RBRACE, PLUS, COMMA, HASH, PIPE, PERCENT,
		TILDE, BS, LPAREN, RPAREN, QUOTE, APOS, AT, COLON, TIMES, MINUS, EQUAL, HUETCHEN, SEMICOLON,
		LBRACKET, RBRACKET, GT, EXCLA, AND, QUESTION, DOLLAR, LT };
	/**Section keywords, tested on every TOKEN*/
	protected static final String[] KEYWORDS = { "VER", "INI", "PRIVATE", "PUBLIC", "STD", "SETS", "SEGS",
		"COMS", "ELMS", "CODES", "TEXT", "VALREFS" };
	/**
	 * Must keep the length and order of KEYWORDS. Matching is exact and case sensitive, so "sets"
	 * stays a TOKEN.
	 */
	protected static final int[] KEYWORD_TYPES = { LITERAL_VER, LITERAL_INI, LITERAL_PRIVATE, LITERAL_PUBLIC,
		LITERAL_STD, LITERAL_SETS, LITERAL_SEGS, LITERAL_COMS, LITERAL_ELMS, LITERAL_CODES, LITERAL_TEXT,
		LITERAL_VALREFS };

	public SEFLexer( InputStream in )
	{
		super( new ByteBuffer( in ) );
	}

	/**Returns the next token; this lexer never fails, any unknown character belongs to a TOKEN*/
	public Token nextToken() throws TokenStreamException
	{
		try
		{
			while( true )
			{
				// Consumed characters are added to the text, so this clears both the skipped
				// spaces and the previous token's text.
				this.resetText();
				char c = this.LA( 1 );
				if( c == EOF_CHAR )
				{
					return( this.makeToken( Token.EOF_TYPE ) );
				}
				if( c == ' ' || c == '\t' || c == '\f' )
				{
					this.consume();
					continue;
				}
				if( c == '\r' || c == '\n' )
				{
					this.consume();
					// CR LF, a lone CR or a lone LF each give one SINGLE_NEWLINE; LF followed by
					// CR gives two.
					if( c == '\r' && this.LA( 1 ) == '\n' )
					{
						this.consume();
					}
					this.newline();
					return( this.token( SINGLE_NEWLINE ) );
				}
				// The first character is always taken, so a TOKEN is never empty.
				this.consume();
				int index = SINGLE.indexOf( c );
				if( index >= 0 )
				{
					return( this.token( SINGLE_TYPES[index] ) );
				}
				// A run stops at whitespace, a line end or any SINGLE character. Example:
				// "SEGS=ABC" gives LITERAL_SEGS, EQUAL, TOKEN "ABC".
				c = this.LA( 1 );
				while( c != EOF_CHAR && c != ' ' && c != '\t' && c != '\f' && c != '\r' && c != '\n' && SINGLE.indexOf( c ) < 0 )
				{
					this.consume();
					c = this.LA( 1 );
				}
				int type = TOKEN;
				// A keyword only matches the whole run, so "SEGSX" stays a TOKEN.
				for( int i = 0; i < KEYWORDS.length; i++ )
				{
					if( KEYWORDS[i].equals( this.getText() ) )
					{
						type = KEYWORD_TYPES[i];
					}
				}
				return( this.token( type ) );
			}
		}
		catch( CharStreamException e )
		{
			// Only the message of the stream error is passed on.
			throw new TokenStreamException( e.toString() );
		}
	}

	/**Makes a token of the given type that carries the text read since resetText()*/
	protected Token token( int type )
	{
		Token token = this.makeToken( type );
		token.setText( this.getText() );
		return( token );
	}
}
