/*
 * Keeps forms in the order they are added; getSub() reads index 0 and getSup() reads index 1, the
 * order the two-argument constructor uses, and both throw if too few forms were added.
 */
package quarotia.MetaTeX;

import java.util.Vector;

import quarotia.MetaTeX.forms.Form;

class FormList {
  Vector forms;

  public FormList() {
     forms = new Vector();
  }
  public FormList(Form sub) {
     this();
     addForm(sub);
  }
  public FormList(Form sub, Form sup) {
     this();
     addForm(sub);
     addForm(sup);
  }

  public void addForm(Form form) {
     forms.addElement(form);
  }
  public int size() {
     return forms.size();
  }
  public Form getForm(int index) {
     return (Form) forms.elementAt(index);
  }
  public Form getSup() {
     return (Form) forms.elementAt(1);
  }
  public Form getSub() {
     return (Form) forms.elementAt(0);
  }
}
