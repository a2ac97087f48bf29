/*
 * Splits a character stream into java_cup Symbols for a MetaTeX parser, one token per yylex()
 * call. yylex runs a table-driven automaton. yy_advance feeds characters from a growable buffer,
 * and yy_rmap and yy_cmap choose the row and column of yy_nxt. The last accepting state reached
 * picks the action, so the longest match wins. Actions return letters, braces, sub- and
 * superscript marks or raw text, or look the matched backslash word up in the static tags table.
 * initTags fills that table once at class load, and getSymbolCode also reads it. Whitespace
 * matches yield no token, and scanning restarts after them.
 */
package quarotia.MetaTeX;

import java.util.Hashtable;

import java_cup.runtime.Symbol;

/*
 A scanner for MetaTeX, using JLex.  The scanner splits up the input to say whether it's
   letters, spaces, symbols that are letters (e.g., alpha), tags (e.g., bold{}, sqrt{}), or
   special symbols (open brace, close brace, backslash other than before a tag) 
   This doesn't do a lot of error checking, it just makes a stream of symbols; it's the parser's
   job to arrange them sensibly!
   
   Non-ASCII characters are reported and skipped.
*/


class Yylex {
	/**
	 * Starting capacity of yy_buffer; yy_double grows it when scanning reaches the end, so a token
	 * may be longer than this.
	 */
	private final int YY_BUFFER_SIZE = 512;
	private final int YY_F = -1;
	private final int YY_NO_STATE = -1;
	/**
	 * Not final and left at its default of 0; yy_acpt uses it to mark states that end no token.
	 */
	private int YY_NOT_ACCEPT;
	/**
	 * YY_START, YY_END and YY_NO_ANCHOR are bit flags that yylex tests with & against yy_acpt
	 * entries.
	 */
	private final int YY_START = 1;
	private final int YY_END = 2;
	private final int YY_NO_ANCHOR = 4;
	/**
	 * Equal to the (char) -1 that yy_advance returns at end of input, so one comparison covers
	 * both.
	 */
	private final char YYEOF = (char)0xFFFF;
	private java.io.BufferedReader yy_reader;
	/**
	 * The current match is yy_buffer from yy_buffer_start up to yy_buffer_end; yy_buffer_index is
	 * the next character to scan and yy_buffer_read counts the valid characters held.
	 */
	private int yy_buffer_index;
	private int yy_buffer_read;
	private int yy_buffer_start;
	private int yy_buffer_end;
	private char[] yy_buffer;
	/**
	 * yychar counts characters before the current match start, and yyline counts newlines passed,
	 * from zero.
	 */
	private int yychar;
	private int yyline;
	private int yy_lexical_state;
	private boolean yy_eof_done;
	private int YYINITIAL = 0;
	/**
	 * Start state for each lexical state; YYINITIAL, the only one, begins at state 0.
	 */
	private final int yy_state_dtrans[] = {
		0
	};
	private void yybegin(int state){
		yy_lexical_state = state;
	}
	/**
	 * Returns the next character, reading more input only when the scan position passes the
	 * characters held. If the match start is past 0, the tail from yy_buffer_start is first moved
	 * to the front: with start 500 and 512 read, 12 characters move to slots 0 to 11 and
	 * yy_buffer_end drops by 500, so yytext stays correct. Text of earlier tokens is discarded by
	 * this move.
	 */
	private char yy_advance() throws java.io.IOException{
		if (yy_buffer_index < yy_buffer_read){
			return yy_buffer[yy_buffer_index++];
		}
		if (0 != yy_buffer_start){
			int i = yy_buffer_start;
			int j = 0;
			while(i < yy_buffer_read){
				yy_buffer[j] = yy_buffer[i];
				++i;
				++j;
			}
			yy_buffer_end = yy_buffer_end - yy_buffer_start;
			yy_buffer_start = 0;
			yy_buffer_read = j;
			yy_buffer_index = j;
			int read = yy_reader.read(yy_buffer,
					yy_buffer_read, yy_buffer.length - yy_buffer_read);
			if ( -1 == read){
					return (char) -1;
			}
			yy_buffer_read = yy_buffer_read + read;
		}
		// With the start at 0 nothing can be moved out, so the buffer doubles once the scan
		// position reaches its length.
		while (yy_buffer_index >= yy_buffer_read){
			if (yy_buffer_index >= yy_buffer.length){
				yy_buffer = yy_double(yy_buffer);
			}
			int read = yy_reader.read(yy_buffer,
					yy_buffer_read,
					yy_buffer.length - yy_buffer_read);
			if ( -1 == read){
					return (char) -1;
			}
			yy_buffer_read = yy_buffer_read + read;
		}
		return yy_buffer[yy_buffer_index++];
	}
	/**
	 * Every accepting yy_acpt entry here is YY_NO_ANCHOR, so yylex never reaches this or
	 * yy_pushback.
	 */
	private void yy_move_start(){
		if ('\n' == yy_buffer[yy_buffer_start]) ++yyline;
		++yychar;
		++yy_buffer_start;
	}
	private void yy_pushback(){
		--yy_buffer_end;
	}
	/**
	 * Commits the characters between the old start and the scan position. For example, consumed
	 * text "ab" followed by a newline adds 1 to yyline and 3 to yychar, and the next match then
	 * begins here.
	 */
	private void yy_mark_start(){
		int i;
		for (i = yy_buffer_start; i < yy_buffer_index; ++i){
			if ('\n' == yy_buffer[i]){
				++yyline;
			}
		}
		yychar = yychar
			+ yy_buffer_index - yy_buffer_start;
		yy_buffer_start = yy_buffer_index;
	}
	private void yy_mark_end(){
		yy_buffer_end = yy_buffer_index;
	}
	/**
	 * Rewinds the scan to the end of the longest accepted match, so characters read past it are
	 * scanned again.
	 */
	private void yy_to_mark(){
		yy_buffer_index = yy_buffer_end;
	}
	private int yylength(){
		return yy_buffer_end - yy_buffer_start;
	}
	private void yy_error(int code, boolean fatal){
		java.lang.System.out.print(yy_error_string[code]);
		java.lang.System.out.flush();
		if (fatal){
			throw new Error("Fatal Error.\n");
		}
	}
	/**
	 * Indexed by state: states 0, 16, 19 and 21 end no token, and each other state has a case in
	 * yylex's switch.
	 */
	private int[] yy_acpt = {
		/* 0 */ YY_NOT_ACCEPT,
		/* 1 */ YY_NO_ANCHOR,
		/* 2 */ YY_NO_ANCHOR,
		/* 3 */ YY_NO_ANCHOR,
		/* 4 */ YY_NO_ANCHOR,
		/* 5 */ YY_NO_ANCHOR,
		/* 6 */ YY_NO_ANCHOR,
		/* 7 */ YY_NO_ANCHOR,
		/* 8 */ YY_NO_ANCHOR,
		/* 9 */ YY_NO_ANCHOR,
		/* 10 */ YY_NO_ANCHOR,
		/* 11 */ YY_NO_ANCHOR,
		/* 12 */ YY_NO_ANCHOR,
		/* 13 */ YY_NO_ANCHOR,
		/* 14 */ YY_NO_ANCHOR,
		/* 15 */ YY_NO_ANCHOR,
		/* 16 */ YY_NOT_ACCEPT,
		/* 17 */ YY_NO_ANCHOR,
		/* 18 */ YY_NO_ANCHOR,
		/* 19 */ YY_NOT_ACCEPT,
		/* 20 */ YY_NO_ANCHOR,
		/* 21 */ YY_NOT_ACCEPT,
		/* 22 */ YY_NO_ANCHOR,
		/* 23 */ YY_NO_ANCHOR,
		/* 24 */ YY_NO_ANCHOR,
		/* 25 */ YY_NO_ANCHOR,
		/* 26 */ YY_NO_ANCHOR,
		/* 27 */ YY_NO_ANCHOR,
		/* 28 */ YY_NO_ANCHOR,
		/* 29 */ YY_NO_ANCHOR,
		/* 30 */ YY_NO_ANCHOR
	};
	/**
	 * Column of yy_nxt for each ASCII code; characters with the same entry are handled alike.
	 */
	private int yy_cmap[] = {
		0, 0, 0, 0, 0, 0, 0, 0,
		0, 1, 2, 0, 0, 1, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0,
		1, 3, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 4, 0, 0, 0,
		5, 5, 5, 5, 5, 5, 5, 5,
		5, 5, 0, 0, 0, 0, 0, 0,
		0, 5, 5, 5, 5, 5, 5, 6,
		6, 6, 6, 6, 6, 6, 6, 6,
		6, 6, 6, 6, 6, 6, 6, 6,
		6, 6, 6, 0, 7, 0, 8, 9,
		0, 5, 5, 10, 11, 12, 5, 6,
		6, 13, 6, 6, 6, 6, 14, 15,
		6, 6, 6, 6, 16, 17, 6, 6,
		18, 6, 6, 19, 0, 20, 0, 0
	};
	/**
	 * Row of yy_nxt for each of the 31 states; states with equal entries share transitions.
	 */
	private int yy_rmap[] = {
		0, 1, 2, 1, 1, 1, 1, 1,
		1, 3, 1, 1, 1, 1, 1, 1,
		4, 5, 6, 7, 8, 9, 10, 11,
		12, 13, 14, 15, 16, 17, 18
	};
	/**
	 * yy_nxt[row][column] is the next state, or -1 (YY_F) when the match cannot grow.
	 */
	private int yy_nxt[][] = {
	{ 1, 2, 2, 1, 1, 1, 1,17, 3, 4, 1, 1, 
		1, 1, 1, 1, 1, 1, 1, 5, 6
	}, {
		-1, -1, -1, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1
	}, {
		-1, 2, 2, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 9, 9, 
		9, 9, 9, -1, -1
	}, {
		16, 16, -1, 16, 16, 16, 16, 16, 
		16, 16, 16, 16, 16, 16, 16, 16, 
		16, 16, 16, 16, 14
	}, {
		-1, -1, -1, 7, 8, 9, 9, 10, 
		-1, 11, 9, 9, 9, 9, 9, 9, 
		26, 30, 9, 12, 13
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 9, 9, 
		9, 9, 9, 16, -1
	}, {
		-1, -1, -1, -1, -1, 21, -1, -1, 
		-1, -1, 21, 21, 21, -1, -1, -1, 
		-1, -1, -1, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 9, 9, 
		9, 9, 9, 19, -1
	}, {
		-1, -1, -1, -1, -1, 21, -1, -1, 
		-1, -1, 21, 21, 21, -1, -1, -1, 
		-1, -1, -1, -1, 15
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 9, 9, 
		18, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 20, 9, 9, 9, 
		9, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 9, 9, 
		9, 9, 22, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 23, 9, 9, 9, 9, 
		9, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 24, 9, 9, 9, 
		9, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 9, 25, 
		9, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 27, 9, 9, 9, 9, 9, 
		9, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 28, 9, 9, 
		9, 9, 9, -1, -1
	}, {
		-1, -1, -1, -1, -1, 9, 9, -1, 
		-1, -1, 9, 9, 9, 9, 29, 9, 
		9, 9, 9, -1, -1
	}
};

  /* constructor */
  private Yylex() {
  	yy_buffer = new char[YY_BUFFER_SIZE];
  	yy_buffer_read = 0;
  	yy_buffer_index = 0;
  	yy_buffer_start = 0;
  	yy_buffer_end = 0;
  	yychar = 0;
  	yyline = 0;
  	yy_lexical_state = YYINITIAL;
   }
    
    // makes a "letter" symbol from the first character of s
  Symbol letter(String s) throws Exception  {
    try {
  	  Integer i = new Integer(s.charAt(0));
  	  return new Symbol(sym.LETTER, i);
  		}
  	catch(NumberFormatException e) {
  	  throw new Exception("bad letter");
  	}
    }

// parses out the tag (e.g., \alpha) and return it as a symbol
   // assuming dictionary of tags is set up and has the tag
   Symbol tag() throws Exception	{
    // Looks up the whole match, backslash included. It returns a new Symbol copying the entry's
    // kind and value, so callers never hold the shared table entry. An unknown word is printed to
    // stdout and thrown.
    Symbol s = (Symbol) tags.get(yytext());
    if (s==null) {
	  System.out.println("syntax error: bad MetaTeX tag " + yytext());
      throw new Exception("syntax error: bad MetaTeX tag " + yytext());
      }
    else return new Symbol(s.sym, s.value);
	}   
	
/* called to figure out the code for a tag name given without its backslash
    (e.g., getSymbolCode("alpha") gives 8000 + sym.alpha).
    If it can't find the tag, it prints out a warning and returns -1.
   */
  public static int getSymbolCode(String str) {
    // Keys carry the backslash, so one is added. putSymbol entries already hold code+8000, so
    // "alpha" gives 8009. putTag entries hold only a kind, so "frac" gives 88+8000 = 8088. Since
    // each sym code is distinct, results never collide.
    if (tags==null) initTags();
    Symbol s = (Symbol) tags.get("\\" + str);
 	if (s==null) {
 	  System.err.println("bad tag: '" + str + "'");
 		return -1;
 		} 
    else if (s.sym == sym.SYMBOL)
 		return (Integer) s.value;
 	else return s.sym+8000; // if not a symbol, 8000 plus the tag's code in sym.java
} 

/* maps a tag (e.g., \frac) to a symbol whose code is the tag's code in sym.java */
    static void putTag(String s, int i) {
    	tags.put(s, new Symbol(i));
    }

    // given a tag (e.g., \Delta) it puts the corresponding code above 8000 so it's a unique identifier
    static void putSymbol(String s, int i) {
      // Every entry shares kind SYMBOL and is told apart by its value, e.g. \Delta stores 37+8000
      // = 8037.
      tags.put(s, new Symbol(sym.SYMBOL, new Integer(i+8000))); 
    }
    
	/**
	 * The early return keeps repeat calls, such as getSymbolCode's, from rebuilding the table.
	 */
	static void initTags()	{
	    if (tags!=null) return;
		tags = new Hashtable();
		// greek letters
 	    putSymbol("\\alpha", sym.alpha);
 	    putSymbol("\\beta", sym.beta);
 	    putSymbol("\\gamma", sym.gamma);
 	    putSymbol("\\delta", sym.delta);
    	putSymbol("\\epsilon", sym.epsilon);
   	    putSymbol("\\zeta", sym.zeta);
    	putSymbol("\\eta", sym.eta);
    	putSymbol("\\theta", sym.theta);
    	putSymbol("\\iota", sym.iota);
    	putSymbol("\\kappa", sym.kappa);
    	putSymbol("\\lambda", sym.lambda);
    	putSymbol("\\mu", sym.mu);
    	putSymbol("\\nu", sym.nu);
    	putSymbol("\\xi", sym.xi);
    	putSymbol("\\omicron", sym.omicron);
    	putSymbol("\\pi", sym.pi);
    	putSymbol("\\varpi", sym.varpi);
    	putSymbol("\\rho", sym.rho);
    	putSymbol("\\sigma", sym.sigma);
    	putSymbol("\\tau", sym.tau);
    	putSymbol("\\upsilon", sym.upsilon);
    	putSymbol("\\phi", sym.phi);
    	putSymbol("\\chi", sym.chi);
    	putSymbol("\\psi", sym.psi);
    	putSymbol("\\omega", sym.omega);
    	putSymbol("\\Alpha", sym.Alpha);
    	putSymbol("\\Beta", sym.Beta);
    	putSymbol("\\Gamma", sym.Gamma);
    	putSymbol("\\Delta", sym.Delta);
    	putSymbol("\\Epsilon", sym.Epsilon);
    	putSymbol("\\Zeta", sym.Zeta);
    	putSymbol("\\Eta", sym.Eta);
    	putSymbol("\\Theta", sym.Theta);
    	putSymbol("\\Iota", sym.Iota);
    	putSymbol("\\Kappa", sym.Kappa);
    	putSymbol("\\Lambda", sym.Lambda);
    	putSymbol("\\Mu", sym.Mu);
    	putSymbol("\\Nu", sym.Nu);
    	putSymbol("\\Xi", sym.Xi);
    	putSymbol("\\Omicron", sym.Omicron);
    	putSymbol("\\Pi", sym.Pi);
    	putSymbol("\\Rho", sym.Rho);
    	putSymbol("\\Sigma", sym.Sigma);
    	putSymbol("\\Tau", sym.Tau);
    	putSymbol("\\Upsilon", sym.Upsilon);
    	putSymbol("\\Phi", sym.Phi);
    	putSymbol("\\Chi", sym.Chi);
    	putSymbol("\\Psi", sym.Psi);
    	putSymbol("\\Omega", sym.Omega);

    	putSymbol("\\lmin", sym.LMIN);
    	putSymbol("\\times", sym.TIMES);
    	putSymbol("\\div", sym.DIV);
    	putSymbol("\\cdot", sym.CDOT);
    	putSymbol("\\infty", sym.INFTY);
    	putSymbol("\\degree", sym.DEGREE);
    	putSymbol("\\perp", sym.PERP);
    	putSymbol("\\parallel", sym.PARALLEL) ;
    	putSymbol("\\pm", sym.PM);
    	putSymbol("\\mp", sym.MP);
    	putSymbol("\\neq", sym.NEQ);
    	putSymbol("\\leq", sym.LEQ);
    	putSymbol("\\geq", sym.GEQ);
    	putSymbol("\\approx", sym.APPROX);
    	putSymbol("\\equiv", sym.EQUIV);
    	putSymbol("\\cong", sym.CONG);
       	putSymbol("\\sim", sym.SIM);
    	putSymbol("\\cdots", sym.CDOTS);  
    	putSymbol("\\ldots", sym.LDOTS);	
    	putSymbol("\\cent", sym.CENT);
    	putSymbol("\\circle", sym.CIRCLE);
    	putSymbol("\\box", sym.BOX);
    	putSymbol("\\fillcirc", sym.FILLEDCIRCLE);
    	putSymbol("\\upar", sym.UPARABOLA);
    	putSymbol("\\npar", sym.NPARABOLA);
    	
    // tags
    putTag("\\color", sym.COLOR);
    putTag("\\textface", sym.TEXTFACE);
    putTag("\\textsize", sym.TEXTSIZE);
    putTag("\\smaller", sym.SMALLER);
    putTag("\\larger", sym.LARGER);
    putTag("\\plain", sym.PLAIN);
    putTag("\\italic", sym.ITALIC);
    putTag("\\bold", sym.BOLD);
       
	putTag("\\left", sym.LEFT);
	putTag("\\right", sym.RIGHT);
	putTag("\\frac", sym.FRAC);
	putTag("\\sqrt", sym.SQRT);
	putTag("\\root", sym.ROOT);
	putTag("\\column", sym.COLUMN);
	putTag("\\operation", sym.OPERATION);
	putTag("\\longdiv", sym.LONGDIV);
	putTag("\\sum", sym.SUM);
	putTag("\\int", sym.INT);
	putTag("\\prod", sym.PROD);
	putTag("\\cap", sym.CAP);
	putTag("\\cup", sym.CUP);
	putTag("\\bar", sym.BAR);
	putTag("\\vec", sym.VEC);
	putTag("\\hat", sym.HAT);
	putTag("\\dot", sym.DOT);
	putTag("\\tilde", sym.TILDE);
	putTag("\\seg", sym.SEG);
	putTag("\\line", sym.LINE);
	putTag("\\ray", sym.RAY);
	putTag("\\angle", sym.ANGLE);
	putTag("\\triangle", sym.TRIANGLE);
	// \thinsp and \negsp give the same THINSP and NEGSP kinds as the \, and \! actions in yylex.
	putTag("\\thinsp", sym.THINSP);
	putTag("\\medsp", sym.MEDSP);
	putTag("\\thicksp", sym.THICKSP);
    putTag("\\quad", sym.QUAD);
    putTag("\\qquad", sym.QQUAD);
    putTag("\\negsp", sym.NEGSP);
	putTag("\\blank", sym.BLANK);
	putTag("\\longvec", sym.LONGVEC);
	putTag("\\underline", sym.UNDERLINE);
	putTag("\\longunder", sym.LONGUNDER);
	putTag("\\waveline", sym.WAVELINE);
	putTag("\\red", sym.RED);
	putTag("\\var", sym.VAR);
	}
    
    static {
     // Runs at class load, so the table exists before any Yylex is built; the later declaration of
     // tags has no initializer and leaves it filled.
     initTags();
     }

	// makes a letter symbol from the hexadecimal code point of a unicode tag
	Symbol unicode() throws Exception {
	  try {
	    // Drops the first nine characters and the last one, then reads the rest as hexadecimal,
	    // e.g. e73 gives 3699 as the LETTER value.
	    String name = yytext().substring(9, (yytext().length() -1)); // get the hex number,
	      	  																		// e.g., e73
	    int num = Integer.parseInt(name, 16);
	  	Integer i = new Integer(num);
	  	return new Symbol(sym.LETTER, i);
	  } catch (NumberFormatException e) {
	  throw new Exception("incorrect unicode tag.");
	  }
 	} 


  // the tag table
  static Hashtable tags;
 
  // --------- EXTERNAL FUNCTIONS ---------------------------
  /* version where you supply a reader */
  Yylex(java.io.Reader reader){
    // A null argument throws Error, which is unchecked, rather than an Exception.
    this();
     if (null == reader){
    	throw (new Error("Error: Bad input stream initializer."));
    }
     yy_reader = new java.io.BufferedReader(reader);
   }

  /* version where you supply an input stream instead */
  Yylex(java.io.InputStream instream){
    this();
    if (null == instream){
	  throw (new Error("Error: Bad input stream initializer."));
	  }
    yy_reader = new java.io.BufferedReader(
                      new java.io.InputStreamReader(instream));
   }/* returns the current line number */
    /**
     * yyline counts newlines before the start of the last returned token, so this is that token's
     * 1-based line.
     */
    public int getLine() { return yyline + 1; }
  /* returns the string matched by the current regular expression */
  public String getText() { return yytext(); }   
  
	private String yytext(){
		return (new String(yy_buffer,
			yy_buffer_start,
			yy_buffer_end - yy_buffer_start));
	}
	private char[] yy_double(char buf[]){
		int i;
		char newbuf[];
		newbuf = new char[2*buf.length];
		for (i = 0; i < buf.length; ++i){
			newbuf[i] = buf[i];
		}
		return newbuf;
	}
	private int YY_E_INTERNAL = 0;
	private final int YY_E_MATCH = 1;
	private String yy_error_string[] = {
		"Error: Internal error.\n",
		"Error: Unmatched input.\n"
	};
	/**
	 * Runs the automaton from the start state, recording each accepting state and its end mark.
	 * When no transition is left, it rewinds to the last mark and runs that state's action.
	 * Actions that return nothing fall through to the reset at the bottom and scan again. Input
	 * that reaches no accepting state throws Error.
	 */
	public Symbol yylex() throws java.io.IOException, Exception {
		int yy_lookahead;
		int yy_anchor = YY_NO_ANCHOR;          // anchor flags of the accepted state
		int yy_state = yy_state_dtrans[yy_lexical_state];
		int yy_next_state = YY_NO_STATE;
		int yy_last_accept_state = YY_NO_STATE;
		boolean yy_initial = true;
		int yy_this_accept;

		yy_mark_start();
		yy_this_accept = yy_acpt[yy_state];
		if (YY_NOT_ACCEPT != yy_this_accept){
			yy_last_accept_state = yy_state;
			yy_mark_end();
		}
		while (true){
			yy_lookahead = yy_advance();
			yy_next_state = YY_F;
			// End of input leaves yy_next_state at YY_F, sending control to the else branch.
			if (YYEOF != yy_lookahead){
			// skip non ASCII characters
			   try {
				 // yy_cmap has 128 entries, so a character above 127 throws here. That character
				 // stays consumed, and the loop goes on in the same state; at a token's start it is
				 // also dropped from the token.
				 yy_next_state = yy_nxt[yy_rmap[yy_state]][yy_cmap[yy_lookahead]];
				}
		       catch (ArrayIndexOutOfBoundsException e) {
 		         // yychar counts characters before the current match start, so the offset shown is
 		         // that start plus one, in hex.
 		         java.lang.System.out.println("Non ASCII character at offset " + Integer.toHexString(yychar+1) + " (line " + (yyline+1) + ")");
 		         if (yy_initial) yy_mark_start();
  		        continue;
		        }
				}
			if (YY_F != yy_next_state){
				yy_state = yy_next_state;
				yy_initial = false;
				yy_this_accept = yy_acpt[yy_state];
				if (YY_NOT_ACCEPT != yy_this_accept){
					yy_last_accept_state = yy_state;
					yy_mark_end();
				}
			}
			else {
				// yy_initial is still true only when nothing has been consumed for this token. End
				// of input in mid-token first emits the accepted match, and the next call then
				// returns EOF.
				if (YYEOF == yy_lookahead && true == yy_initial){
					return new Symbol(sym.EOF);
				}
				else if (YY_NO_STATE == yy_last_accept_state){
					throw (new Error("Lexical Error: Unmatched Input."));
				}
				else {
					// With these yy_acpt entries, both bit tests below give 0.
					yy_to_mark();
					yy_anchor = yy_acpt[yy_last_accept_state];
					if (0 != (YY_END & yy_anchor)){
						yy_pushback();
					}
					if (0 != (YY_START & yy_anchor)){
						yy_move_start();
					}
					// Negative labels only break. Non-accepting states 16, 19 and 21 never become
					// yy_last_accept_state, so they have no case.
					switch(yy_last_accept_state){
					case 1:
						// any other single character
						{ return letter(yytext()); }
					case -2:
						break;
					case 2:
						// spaces and line breaks; ignore
						break;
					case -3:
						break;
					case 3:
						{ return new Symbol(sym.UPR);} // ^
					case -4:
						break;
					case 4:
						{ return new Symbol(sym.LWR);} // _
					case -5:
						break;
					case 5:
						{ return new Symbol(sym.LBR); }  // {
					case -6:
						break;
					case 6:
						{ return new Symbol(sym.RBR);} // }
					case -7:
						break;
					case 7:
						{return new Symbol(sym.NEGSP);} // \!
					case -8:
						break;
					case 8:
						{ return new Symbol(sym.THINSP);} // \,
					case -9:
						break;
					case 9:
						{return tag(); } //e.g., \alpha
					case -10:
						break;
					case 10:
						// escaped backslash
						{return letter(yytext().substring(1)); }
					case -11:
						break;
					case 11:
						// escaped underscore
						{return letter(yytext().substring(1)); }
					case -12:
						break;
					case 12:
						// escaped left brace
						{return letter(yytext().substring(1)); }
					case -13:
						break;
					case 13:
						// escaped right brace
						{return letter(yytext().substring(1)); }
					case -14:
						break;
					case 14:
						// text tag with its braced text
						{return new Symbol(sym.TEXT, yytext()); }
					case -15:
						break;
					case 15:
						{return unicode(); }
					case -16:
						break;
					case -17:
						break;
					case 17:
						// a lone backslash
						{ return letter(yytext()); }
					case -18:
						break;
					// Several states share tag(), which decides validity by table lookup.
					case 18:
						{return tag(); }
					case -19:
						break;
					case -20:
						break;
					case 20:
						{return tag(); }
					case -21:
						break;
					case -22:
						break;
					case 22:
						{return tag(); }
					case -23:
						break;
					case 23:
						{return tag(); }
					case -24:
						break;
					case 24:
						{return tag(); }
					case -25:
						break;
					case 25:
						{return tag(); }
					case -26:
						break;
					case 26:
						{return tag(); }
					case -27:
						break;
					case 27:
						{return tag(); }
					case -28:
						break;
					case 28:
						{return tag(); }
					case 29:
						{return tag(); }
					case 30:
						{return tag(); }
					default:
						// Each accepting state has a case above, so this prints only if yy_acpt
						// gains one without a case; it then falls through to the reset.
						yy_error(YY_E_INTERNAL,false);
					case -1:
					}
					// Resets for the next token after a match that yields nothing; yy_mark_start
					// then counts the skipped text's newlines into yyline.
					yy_initial = true;
					yy_state = yy_state_dtrans[yy_lexical_state];
					yy_next_state = YY_NO_STATE;
					yy_last_accept_state = YY_NO_STATE;
					yy_mark_start();
					yy_this_accept = yy_acpt[yy_state];
					if (YY_NOT_ACCEPT != yy_this_accept){
						yy_last_accept_state = yy_state;
					}
				}
			}
		}
	}

}
