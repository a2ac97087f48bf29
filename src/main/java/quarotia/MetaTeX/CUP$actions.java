/*
 * Turns each grammar reduction of a java_cup LR parser into the matching piece of a tree of Form
 * objects, the drawable layout of a formula. The parser calls CUP$do_action with a reduction
 * number and its symbol stack. The case for that number reads the values of the rule's right-hand
 * symbols from the stack top downward, builds or changes a Form, FormList, String or Integer, and
 * wraps it in a new Symbol carrying a nonterminal id and the source span. Lists grow by adding
 * into the object already on the stack, so one instance passes upward through many reductions
 * until the start rule ends parsing.
 */
package quarotia.MetaTeX;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import quarotia.MetaTeX.forms.AngleForm;
import quarotia.MetaTeX.forms.BlankForm;
import quarotia.MetaTeX.forms.BracketsForm;
import quarotia.MetaTeX.forms.ColorForm;
import quarotia.MetaTeX.forms.ColumnForm;
import quarotia.MetaTeX.forms.ContainerForm;
import quarotia.MetaTeX.forms.FixedForm;
import quarotia.MetaTeX.forms.Form;
import quarotia.MetaTeX.forms.FractionForm;
import quarotia.MetaTeX.forms.GeomLineForm;
import quarotia.MetaTeX.forms.GeomRayForm;
import quarotia.MetaTeX.forms.GeomSegmentForm;
import quarotia.MetaTeX.forms.LimitsForm;
import quarotia.MetaTeX.forms.LineForm;
import quarotia.MetaTeX.forms.LongDivForm;
import quarotia.MetaTeX.forms.OperationForm;
import quarotia.MetaTeX.forms.RedForm;
import quarotia.MetaTeX.forms.RootForm;
import quarotia.MetaTeX.forms.ScriptsForm;
import quarotia.MetaTeX.forms.SpaceForm;
import quarotia.MetaTeX.forms.SymbolForm;
import quarotia.MetaTeX.forms.TextForm;
import quarotia.MetaTeX.forms.TriangleForm;
import quarotia.MetaTeX.forms.UnderlineForm;
import quarotia.MetaTeX.forms.VarForm;
import quarotia.MetaTeX.forms.WavelineForm;

  /** Semantic actions used on the input.
    * Each reduction of the parser is selected by its action number
    * in one switch statement.
    */

 class CUP$actions {

 /**
  * Picks the action by CUP$act_num and returns the Symbol the parser pushes in place of the rule's
  * right-hand side. CUP$stack holds Symbol objects with CUP$top as the index of the last one, so
  * elementAt(CUP$top-k) is the (k+1)-th symbol from the end of the rule. Each result's span runs
  * from the left of the rule's first symbol to the right of its last. The offset used for that
  * left edge shows the rule's length: CUP$top-4 means a five-symbol rule. The first constructor
  * argument is the id of the nonterminal being produced, and callers rely on it to choose the next
  * parser state.
  */
 public final Symbol CUP$do_action(
int                        CUP$act_num,
lr_parser                  CUP$parser,
Stack                      CUP$stack,
int                        CUP$top
)
throws Exception {
/* Symbol object for return from actions */
Symbol CUP$result;

/* select the action based on the action number */
switch (CUP$act_num)
  {
    // Start rule: its value is the form one below the top, and its span runs up to the top symbol,
    // so it covers two symbols.
    case 0:
      {
        Object RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
CUP$result = new Symbol(0, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, x);

// Tells the lr_parser to stop after this reduction, so the Symbol returned here carries the
// finished tree to the caller of the parse.
CUP$parser.done_parsing();
        return CUP$result;
      }
    // Lifts a LineForm unchanged into nonterminal 4. The same object is passed on, not a copy.
    case 1:
      {
        LineForm RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
LineForm x = (LineForm)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
CUP$result = new Symbol(4, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, x);

        return CUP$result;
      }
    // Empty rule that starts a new line list. No symbols belong to it, so both span ends take the
    // right edge of the symbol already on top, which gives a zero-width span at the current
    // position.
    case 2:
      {
        LineForm RESULT =null;

  LineForm fl = new LineForm();

CUP$result = new Symbol(10, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, fl);

        return CUP$result;
      }
    case 3:
      {
        ContainerForm RESULT =null;
int linxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int linxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
LineForm linx = (LineForm)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int fxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int fxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form fx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// The Symbol is built before the form is added, but it holds the same LineForm reference, so the
// appended form is still part of the result.
CUP$result = new Symbol(10, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, linx);

    // Appends to the list built by the earlier reductions, so forms keep their input order. Case 2
    // supplies the first, empty list.
    linx.addForm(fx);
    RESULT = linx;

        return CUP$result;
      }
    case 4:
      {
        Form RESULT =null;
int foxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int foxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form fox = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, fox);

   RESULT = fox;

        return CUP$result;
      }
    case 5:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int expxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int expxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList expx = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Attaches the two script parts from the FormList to the base form. Case 60 fills both parts with
// an empty Form when no script was written, so getSub and getSup never have to handle a missing
// entry.
Form sf = new ScriptsForm(formx, expx.getSub() , expx.getSup() );
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, sf);

   RESULT = sf;

        return CUP$result;
      }
    // Cases 6 to 11 each yield a SpaceForm of fixed width from a one-token rule: 0.3, 0.5, 0.7,
    // 1.0, 2.0 and -0.3. The negative value in case 11 gives a space of negative width.
    case 6:
      {
        Form RESULT =null;

    double s = 0.3;
    Form lf = new SpaceForm(s);
    RESULT = lf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 7:
      {
        Form RESULT =null;

    double s = 0.5;
    Form lf = new SpaceForm(s);
    RESULT = lf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 8:
      {
        Form RESULT =null;

    double s = 0.7;
    Form lf = new SpaceForm(s);
    RESULT = lf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 9:
      {
        Form RESULT =null;

    double s = 1.0;
    Form lf = new SpaceForm(s);
    RESULT = lf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 10:
      {
        Form RESULT =null;

    double s = 2.0;
    Form lf = new SpaceForm(s);
    RESULT = lf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 11:
      {
        Form RESULT =null;

    double s = -0.3;
    Form lf = new SpaceForm(s);
    RESULT = lf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    // Cases 12 to 16 wrap a fixed symbol code in a LimitsForm whose lower and upper parts come
    // from the FormList on top. The operator token sits one below, which is why the span starts at
    // CUP$top-1.
    case 12:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList ix = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
Form lf = new LimitsForm(new SymbolForm(8100), ix.getSub(), ix.getSup());
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

      RESULT = lf;

        return CUP$result;
      }
    case 13:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList ix = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
Form lf = new LimitsForm(new SymbolForm(8101), ix.getSub(), ix.getSup());
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

      RESULT = lf;

        return CUP$result;
      }
    case 14:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList ix = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
Form lf = new LimitsForm(new SymbolForm(8102), ix.getSub(), ix.getSup());
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

      RESULT = lf;

        return CUP$result;
      }
    case 15:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList ix = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
Form lf = new LimitsForm(new SymbolForm(8104),
      ix.getSub(), ix.getSup());
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

      RESULT = lf;

        return CUP$result;
      }
    case 16:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList ix = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
Form lf = new LimitsForm(new SymbolForm(8103),
      ix.getSub(), ix.getSup());
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

      RESULT = lf;

        return CUP$result;
      }
    case 17:
      {
        Form RESULT =null;
int cpxleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int cpxright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
String cpx = (String)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int llxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int llxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList llx = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// The column takes its string argument from the third symbol from the end, and then receives every
// form of the list in index order. An empty list gives a column with no children. The span
// starting at CUP$top-4 shows a five-symbol rule.
ContainerForm lf = new ColumnForm(cpx);
    for (int i=0; i<llx.size(); i++) {
      lf.addForm(llx.getForm(i));
      }
    RESULT = lf;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-4)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 18:
      {
        Form RESULT =null;
int ialxleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int ialxright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
Integer ialx = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int llxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int llxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList llx = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// The Integer value becomes the code of a FixedForm, which serves as the operator of the
// container. The operands are then copied in from the list in order.
ContainerForm lf =
       new OperationForm(new FixedForm(ialx.intValue()));
    for (int i=0; i<llx.size(); i++) {
      lf.addForm(llx.getForm(i));
      }
    RESULT = lf;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-4)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 19:
      {
        Form RESULT =null;
int linexleft = ((Symbol)CUP$stack.elementAt(CUP$top-4)).left;
int linexright = ((Symbol)CUP$stack.elementAt(CUP$top-4)).right;
String linex = (String)((Symbol) CUP$stack.elementAt(CUP$top-4)).value;
int divxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int divxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String divx = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
 // Short long-division rule: the first and second strings come from stack positions 4 and 1. The
 // third argument is an empty string, unlike case 20, which reads it from the input. The span from
 // CUP$top-6 shows a seven-symbol rule.
 Form lf = new LongDivForm(linex, divx, "");
   RESULT = lf;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-6)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 20:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-7)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-7)).right;
String x = (String)((Symbol) CUP$stack.elementAt(CUP$top-7)).value;
int yleft = ((Symbol)CUP$stack.elementAt(CUP$top-4)).left;
int yright = ((Symbol)CUP$stack.elementAt(CUP$top-4)).right;
String y = (String)((Symbol) CUP$stack.elementAt(CUP$top-4)).value;
int zleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int zright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String z = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
// Full form of the rule in case 19: three strings at stack offsets 7, 4 and 1, in a ten-symbol
// rule.
Form lf = new LongDivForm(x, y, z);
    RESULT = lf;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-9)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 21:
      {
        Form RESULT =null;
int letterxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int letterxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String letterx = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
 // The letters sit between two tokens on each side, hence offset 1 for the value and offset 3 for
 // the span start.
 Form lf = new TriangleForm(letterx);
    RESULT = lf;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-3)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 22:
      {
        Form RESULT =null;

   // Builds a fixed line of width-1.0 space, symbol code 63 and width-1.0 space, and wraps it in a
   // VarForm. It needs no input values beyond the single token.
   LineForm lf = new LineForm();
   lf.addForm(new SpaceForm(1.0));
   lf.addForm(new SymbolForm(63));
   lf.addForm(new SpaceForm(1.0));
   Form rf = new VarForm(lf);
   RESULT = rf;

CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, rf);

        return CUP$result;
      }
    case 23:
      {
        Form RESULT =null;
int linexleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int linexright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String linex = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
 // The string between the delimiters becomes the content of the BlankForm, in a four-symbol rule.
 BlankForm bf = new  BlankForm(linex);
   RESULT = bf;
CUP$result = new Symbol(5, ((Symbol)CUP$stack.elementAt(CUP$top-3)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, bf);

        return CUP$result;
      }
    case 24:
      {
        Form RESULT =null;
int f1xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int f1xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Integer f1x = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// symbol 8025 is drawn as symbol 8024 in TimesRoman
if (f1x.intValue()==8025) {
  RESULT = new SymbolForm(8024);
  RESULT.setFontFamily("TimesRoman");
  RESULT.setNormalFont(false);
  }
  else  RESULT =  new SymbolForm(f1x.intValue());
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 25:
      {
        Form RESULT =null;
int leftxleft = ((Symbol)CUP$stack.elementAt(CUP$top-3)).left;
int leftxright = ((Symbol)CUP$stack.elementAt(CUP$top-3)).right;
Integer leftx = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-3)).value;
int rcontentxleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int rcontentxright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
LineForm rcontentx = (LineForm)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int rightxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int rightxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Integer rightx = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;

      // Left delimiter code, bracketed line and right delimiter code come from offsets 3, 2 and 0.
      // The token at offset 1 is read by nothing, and the whole rule spans five symbols.
      RESULT = new BracketsForm(rcontentx, leftx.intValue(),
                         rightx.intValue());
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-4)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 26:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Square-root rule with no index: an empty Form takes the index slot, so RootForm always receives
// a non-null index.
RootForm rtf = new RootForm(x, new Form(), new Integer(8090));
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, rtf);

      RESULT = rtf;

        return CUP$result;
      }
    case 27:
      {
        Form RESULT =null;
int indexxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int indexxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
Form indexx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// The index form sits one below the radicand. Both rules pass the same root symbol code 8090.
RootForm rtf = new RootForm(formx, indexx, new Integer(8090));
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-2)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, rtf);

      RESULT = rtf;

        return CUP$result;
      }
    case 28:
      {
        Form RESULT =null;
int colorxleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int colorxright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
String colorx = (String)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// The color string at offset 2 is stored next to the wrapped form. The form itself is not changed.
ColorForm lf = new ColorForm(formx, colorx);

       RESULT = lf;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-4)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, lf);

        return CUP$result;
      }
    case 29:
      {
        Form RESULT =null;
int fontxleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int fontxright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
String fontx = (String)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
 // Unlike the color rule, this changes the child form in place and returns that same object rather
 // than a wrapper. Setting normal font to false goes with every explicit family change in this
 // file.
 formx.setFontFamily(fontx);
   formx.setNormalFont(false);
RESULT = formx;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-4)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 30:
      {
        Form RESULT =null;
int movexleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int movexright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
String movex = (String)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Parses the text as a decimal integer. Text that is not a valid integer throws
// NumberFormatException out of the action, which stops the parse.
int level = new Integer(movex).intValue();
   formx.setLevel(level);
RESULT = formx;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-4)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 31:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
 // Cases 31 and 32 shift the form's level by one step in place, down and up respectively, and
 // return the same object. Nested uses add up, one step per rule.
 x.decLevel(1.0);
RESULT = x;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 32:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
 x.incLevel(1.0);
RESULT = x;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 33:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
  // Cases 33 to 35 set the font style code on the form in place, to 0, 2 and 1 respectively, and
  // return it.
  formx.setFontStyle(0);
RESULT = formx;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 34:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
  formx.setFontStyle(2);
RESULT = formx;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 35:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
  formx.setFontStyle(1);
RESULT = formx;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 36:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
          Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int yleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int yright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
          Form y = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
    // The form one below the top is the first constructor argument and the top form the second.
    // The span covers three symbols.
    FractionForm  tf = new FractionForm(x, y);
    RESULT = tf;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-2)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 37:
      {
        Form RESULT =null;
int srcleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int srcright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
String str = (String)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// drop the six leading characters and the last one of the token
Form tf = new TextForm(str.substring(6, str.length()-1));
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, tf);

               RESULT = tf;

        return CUP$result;
      }
    case 38:
      {
        Form RESULT =null;
int vipercatxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int vipercatxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String vipercatx = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
 // The string between two delimiter pairs is stored as the angle's content, in a four-symbol rule.
 AngleForm af = new AngleForm(vipercatx);
   RESULT =  af;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-3)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, af);

        return CUP$result;
      }
    case 39:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Cases 39 to 44 wrap the form in a segment, line or ray form, picked by which constructor and
// extra arguments each rule passes. Cases 39 to 41 pass 1, cases 42 and 43 use the one-argument
// constructors, and case 44 passes 0 and true.
GeomSegmentForm gsf = new GeomSegmentForm(formx, 1);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, gsf);

      RESULT =  gsf ;

        return CUP$result;
      }
    case 40:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
GeomLineForm glf = new GeomLineForm(formx, 1);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, glf);

      RESULT =  glf ;

        return CUP$result;
      }
    case 41:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
GeomRayForm grf = new GeomRayForm(formx, 1);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, grf);

      RESULT =  grf ;

        return CUP$result;
      }
    case 42:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
GeomSegmentForm gsf = new GeomSegmentForm(formx);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, gsf);

      RESULT =  gsf ;

        return CUP$result;
      }
    case 43:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
GeomRayForm grf = new GeomRayForm(formx);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, grf);

      RESULT =  grf ;

        return CUP$result;
      }
    case 44:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
GeomRayForm grf = new GeomRayForm(formx, 0, true);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, grf);

      RESULT =  grf ;

        return CUP$result;
      }
    case 45:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Cases 45 and 46 differ only in the extra two true flags passed to UnderlineForm in case 46.
UnderlineForm uf = new UnderlineForm(formx);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, uf);

      RESULT =  uf ;

        return CUP$result;
      }
    case 46:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
UnderlineForm uf = new UnderlineForm(formx, true, true);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, uf);

    RESULT =  uf ;

        return CUP$result;
      }
    case 47:
      {
        Form RESULT =null;
int formxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int formxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form formx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
WavelineForm wf = new WavelineForm(formx);
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, wf);

      RESULT =  wf ;

        return CUP$result;
      }
    case 48:
      {
        Form RESULT =null;
int colorxleft = ((Symbol)CUP$stack.elementAt(CUP$top-6)).left;
int colorxright = ((Symbol)CUP$stack.elementAt(CUP$top-6)).right;
String colorx = (String)((Symbol) CUP$stack.elementAt(CUP$top-6)).value;
int searchxleft = ((Symbol)CUP$stack.elementAt(CUP$top-3)).left;
int searchxright = ((Symbol)CUP$stack.elementAt(CUP$top-3)).right;
String searchx = (String)((Symbol) CUP$stack.elementAt(CUP$top-3)).value;
int normalxleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int normalxright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
Form normalx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int redxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int redxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form redx = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Takes a color string, a search string and two forms from offsets 6, 3, 1 and 0 of a nine-symbol
// rule.
Form redForm = new RedForm(colorx, searchx, normalx, redx);
   RESULT = redForm;
CUP$result = new Symbol(6, ((Symbol)CUP$stack.elementAt(CUP$top-8)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, redForm);

        return CUP$result;
      }
    case 49:
      {
        FormList RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Cases 49 to 52 build left-recursive form lists. A single form starts a new FormList, and each
// later form is added to that same list. Cases 49 and 50 produce nonterminal 13, while cases 51
// and 52 produce 14 by the same steps.
FormList fl = new FormList(x);
   RESULT = fl;

CUP$result = new Symbol(13, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, fl);

        return CUP$result;
      }
    case 50:
      {
        FormList RESULT =null;
int xsleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xsright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
FormList xs = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Mutates and returns the list already on the stack rather than copying it, so a list of n forms
// costs one FormList and n adds.
xs.addForm(x);
   RESULT = xs;

CUP$result = new Symbol(13, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, xs);

        return CUP$result;
      }
    case 51:
      {
        FormList RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
FormList fl = new FormList(x);
   RESULT = fl;

CUP$result = new Symbol(14, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, fl);

        return CUP$result;
      }
    case 52:
      {
        FormList RESULT =null;
int xsleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xsright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
FormList xs = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form x = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
xs.addForm(x);
   RESULT = xs;

CUP$result = new Symbol(14, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, xs);

        return CUP$result;
      }
    case 53:
      {
        Form RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String x = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
ContainerForm symblist = new LineForm();
   // Each character of the string becomes a FixedForm holding its code. An empty string instead
   // gives a single FixedForm(32), so the line always has at least one child.
   if (x.length()>0) {
   for (int i=0; i<x.length(); i++) 
      symblist.addForm(new FixedForm(x.charAt(i)));
     }
   else  symblist.addForm(new FixedForm(32));
   RESULT = symblist;

CUP$result = new Symbol(9, ((Symbol)CUP$stack.elementAt(CUP$top-2)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 54:
      {
        String RESULT =null;
  // Empty rule that starts the character accumulator with "". Case 55 then appends to it one
  // character at a time.
  RESULT = new String("");

CUP$result = new Symbol(3, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 55:
      {
        String RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
String x = (String)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
int resxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int resxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Integer resx = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// The Integer is cast to char, so only its low 16 bits count. If x is "ab" and resx holds the code
// of 'c', the result is "abc". Each step builds a new String.
RESULT = x + "" + (char)resx.intValue() ;
CUP$result = new Symbol(3, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 56:
      {
        FormList RESULT =null;
int xsleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int xsright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
Form xs = (Form)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int ysleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int ysright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form ys = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
   // Script pair rule: the form after the separator goes first and the form before it second. Case
   // 57 uses the opposite order, so the two rules map their operands to opposite FormList slots.
   RESULT =new FormList(ys, xs);

CUP$result = new Symbol(12, ((Symbol)CUP$stack.elementAt(CUP$top-3)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 57:
      {
        FormList RESULT =null;
int xsleft = ((Symbol)CUP$stack.elementAt(CUP$top-2)).left;
int xsright = ((Symbol)CUP$stack.elementAt(CUP$top-2)).right;
Form xs = (Form)((Symbol) CUP$stack.elementAt(CUP$top-2)).value;
int ysleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int ysright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form ys = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
   // Same three-symbol shape as case 56, but the operands keep input order.
   RESULT =new FormList(xs, ys);

CUP$result = new Symbol(12, ((Symbol)CUP$stack.elementAt(CUP$top-3)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 58:
      {
        FormList RESULT =null;
int ysleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int ysright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form ys = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;

   // Only one script part given: an empty Form fills the first slot and the read form the second.
   // Case 59 fills them the other way round.
   RESULT =new FormList(new Form(), ys);

CUP$result = new Symbol(12, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 59:
      {
        FormList RESULT =null;
int ysleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int ysright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Form ys = (Form)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
   RESULT = new FormList(ys, new Form());

CUP$result = new Symbol(12, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 60:
      {
        FormList RESULT =null;

   // Empty rule for no scripts at all. Both parts are empty Forms, so code reading getSub or
   // getSup never meets a null.
   RESULT = new FormList(new Form(), new Form());

CUP$result = new Symbol(11, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 61:
      {
        FormList RESULT =null;
int fxleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int fxright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
FormList fx = (FormList)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Passes the script pair up unchanged as nonterminal 11.
RESULT = fx;
CUP$result = new Symbol(11, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 62:
      {
        Form RESULT =null;
int aleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int aright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Integer a = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// symbol 8025 is drawn as symbol 8024 in TimesRoman
if (a.intValue()==8025) {
  RESULT = new SymbolForm(8024);
  RESULT.setFontFamily("TimesRoman");
  RESULT.setNormalFont(false);
  }
  else  RESULT =  new SymbolForm(a.intValue());

CUP$result = new Symbol(7, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 63:
      {
        LineForm RESULT =null;
int elistleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int elistright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
LineForm elist = (LineForm)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
// Cases 63 and 64 drop the enclosing delimiters and return the inner LineForm as it is, as
// nonterminal 7 or 8.
RESULT = elist;
CUP$result = new Symbol(7, ((Symbol)CUP$stack.elementAt(CUP$top-2)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 64:
      {
        LineForm RESULT =null;
int elistleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int elistright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
LineForm elist = (LineForm)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
RESULT = elist;
CUP$result = new Symbol(8, ((Symbol)CUP$stack.elementAt(CUP$top-2)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 65:
      {
        Integer RESULT =null;

   // Two-token rule with no value of its own: it yields the Integer 0.
   RESULT= new Integer(0);

CUP$result = new Symbol(2, ((Symbol)CUP$stack.elementAt(CUP$top-1)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 66:
      {
        Integer RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-1)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-1)).right;
Integer x = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-1)).value;
// Returns the Integer between two tokens.
RESULT = x;
CUP$result = new Symbol(2, ((Symbol)CUP$stack.elementAt(CUP$top-2)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, RESULT);

        return CUP$result;
      }
    case 67:
      {
        Integer RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Integer x = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
// Cases 67 and 68 lift an Integer token value unchanged into nonterminal 1.
CUP$result = new Symbol(1, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, x);

        RESULT = x;

        return CUP$result;
      }
    case 68:
      {
        Integer RESULT =null;
int xleft = ((Symbol)CUP$stack.elementAt(CUP$top-0)).left;
int xright = ((Symbol)CUP$stack.elementAt(CUP$top-0)).right;
Integer x = (Integer)((Symbol) CUP$stack.elementAt(CUP$top-0)).value;
CUP$result = new Symbol(1, ((Symbol)CUP$stack.elementAt(CUP$top-0)).left, ((Symbol)CUP$stack.elementAt(CUP$top-0)).right, x);

        RESULT = x;

        return CUP$result;
      }
          default:
            // Reached only if the parse tables ask for a reduction number outside 0 to 68. The
            // exception propagates out of the parse.
            throw new Exception(
               "Invalid action number found in internal parse table");
  }
}
}
