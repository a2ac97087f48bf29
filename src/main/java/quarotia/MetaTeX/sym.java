/*
 * Token kind codes shared by the scanner and the parser. Yylex uses some directly as Symbol kinds,
 * and initTags stores the rest either as kinds, through putTag, or as SYMBOL values offset by
 * 8000, through putSymbol. The constants take each integer from 0 to 132 exactly once, though not
 * in source order. A new code outside that range keeps getSymbolCode's results distinct.
 */
package quarotia.MetaTeX;

/*
 Token Symbol constants for MetaTeX.
 In some cases (e.g., greek letters) they differ only by caps.
 */

public class sym {
  /**
   * Returned by yylex once end of input is met before any token character.
   */
  public static final int EOF           = 0;   // end of file
  public static final int error         = 1;   // error to be handled in parser
  /**
   * Its value is the raw matched text, not stripped.
   */
  public static final int TEXT          = 2;   // plain text
  /**
   * All putSymbol entries, such as Greek letters, operators and shapes, arrive under this one
   * kind, and their value of code+8000 tells them apart.
   */
  public static final int SYMBOL        = 4;   // special symbol (e.g., \alpha)
  /**
   * Its value is an Integer character code, from letter() or unicode().
   */
  public static final int LETTER        = 3;   // letter
  public static final int LBR           = 5;   // left brace
  public static final int CENT          = 85;   // cent sign
  public static final int RBR           = 6; // right brace
  public static final int LWR           = 7;    // lower
  /**
   * UPR is emitted for ^ and LWR for _.
   */
  public static final int UPR           = 8;   // upper

  /**
   * Lower-case Greek runs from alpha 9 to omega 33, with varpi at 25 between pi and rho; Yylex
   * uses these only as putSymbol values.
   */
  public static final int alpha          = 9;
  public static final int gamma          = 11;
  public static final int epsilon        = 13;
  public static final int zeta           = 14;
  public static final int eta            = 15;
  public static final int theta          = 16;
  public static final int iota           = 17;
  public static final int kappa          = 18;
  public static final int mu             = 20;
  public static final int nu             = 21;
  public static final int xi             = 22;
  public static final int omicron        = 23;
  public static final int pi             = 24;
  public static final int varpi          = 25;
  public static final int rho            = 26;
  public static final int sigma          = 27;
  public static final int tau            = 28;
  public static final int upsilon        = 29;
  public static final int chi            = 31;
  public static final int omega          = 33;

  public static final int beta           = 10;
  public static final int delta          = 12;
  public static final int lambda         = 19;
  public static final int psi            = 32;
  public static final int phi            = 30;
  public static final int Omega          = 57;
  
  /**
   * Capitals follow the lower-case order. Up to Pi, each is its small letter plus 25, e.g. pi 24
   * and Pi 49. Varpi has no capital, so from rho on the gap is 24, e.g. rho 26 and Rho 50.
   */
  public static final int Alpha         = 34;
  public static final int Beta          = 35;
  public static final int Gamma         = 36;
  public static final int Delta         = 37;
  public static final int Epsilon       = 38;
  public static final int Zeta          = 39;
  public static final int Eta           = 40;
  public static final int Theta         = 41;
  public static final int Iota          = 42;
  public static final int Kappa         = 43;
  public static final int Lambda        = 44;
  public static final int Mu            = 45;
  public static final int Nu            = 46;
  public static final int Xi            = 47;
  public static final int Omicron       = 48;
  public static final int Pi            = 49;
  public static final int Rho           = 50;
  public static final int Sigma         = 51;
  public static final int Tau           = 52;
  public static final int Upsilon       = 53;
  public static final int Phi           = 54;
  public static final int Chi           = 55;
  public static final int Psi           = 56;
  
  /**
   * Like the Greek codes, these operator codes reach the parser only as SYMBOL values plus 8000.
   */
  public static final int LMIN             = 64;
  public static final int TIMES            = 65;
  public static final int DIV              = 66;
  public static final int CDOT             = 78;
  public static final int INFTY            = 83;
  public static final int DEGREE           = 84;
  public static final int LDOTS            = 80;  // dots on base-line
  public static final int CDOTS            = 79;  // dots on center-line
 
  public static final int PERP             = 76;  // perpendicular
  public static final int PARALLEL         = 77;  // parallel
  public static final int PM  = 67;              // plus or minus
  public static final int MP  = 68;              // minus or plus
  public static final int NEQ = 69;    // not equal
  public static final int LEQ = 70;    // less than or equal
  public static final int GEQ = 71;    // greater than or equal
  public static final int APPROX = 72;    // approximately equal
  public static final int CONG = 73;            // congruent
  public static final int SIM = 74;    // similar
  public static final int EQUIV = 75;    // equivalent
  
  /**
   * Registered with putTag, so these are token kinds of their own and carry no value.
   */
  public static final int PROD = 102;    // product
  public static final int INT = 101;    // integral
  public static final int SUM = 100;    // sum
  public static final int BAR = 105;
  public static final int HAT = 107;
  public static final int TILDE = 109;
  public static final int VEC = 106;
  public static final int DOT = 108;

  public static final int ANGLE = 81;
  public static final int TRIANGLE = 82;

  /**
   * Also putTag kinds; \color, \textface and \textsize share the table with the style switches
   * below.
   */
  public static final int COLOR = 92;    // color
  public static final int TEXTFACE = 93;    // text face
  public static final int TEXTSIZE = 94;   // text size

  public static final int LARGER = 95;
  public static final int SMALLER = 96;
  public static final int PLAIN = 97;
  public static final int ITALIC = 98;
  public static final int BOLD = 99;

// the following are generic MetaTeX commands
  public static final int LEFT = 86;    // left delimiter
  public static final int RIGHT = 87;    
  public static final int FRAC = 88;    
  public static final int SQRT = 89;
  public static final int ROOT = 90;
  public static final int COLUMN = 91;    
  public static final int OPERATION = 118;    
  public static final int LONGDIV = 119;    
  
  public static final int LINE = 115;
  public static final int RAY = 114;
  public static final int SEG = 116;
  public static final int VAR = 117;
  
  public static final int CAP = 103;
  public static final int CUP = 104;

  /**
   * THINSP and NEGSP come either from their named tags or from the \, and \! actions in yylex.
   */
  public static final int THINSP = 58;    
  public static final int MEDSP = 59;    
  public static final int THICKSP = 60;    
  public static final int QUAD = 61;    
  public static final int QQUAD = 62;    
  public static final int NEGSP = 63;  
 
  public static final int LONGVEC = 110;  
  public static final int BLANK = 126;  
  
  public static final int UNDERLINE= 111;
  public static final int LONGUNDER = 113;
  public static final int WAVELINE = 112;
  public static final int RED = 120;
  
  public static final int CIRCLE = 121;
  public static final int BOX = 122;
  public static final int FILLEDCIRCLE = 123;
  public static final int UPARABOLA = 125;
  public static final int NPARABOLA = 124;
  /**
   * No Yylex action or initTags entry refers to BOLD0 through ITALIC1, WORD or BR.
   */
  public static final int BOLD0 = 128;
  public static final int BOLD1 = 129;
  public static final int ITALIC0 = 130;
  public static final int ITALIC1 = 131;
    
  public static final int WORD = 127;
  
  public static final int BR = 132;
  }
