/*
 * Applet demo showing a standard AWT TextField beside the custom one. Through the text listener,
 * each key press in the custom field copies its text into the AWT field. Through the action
 * listener, Enter or Escape disables the custom field.
 */
package quarotia.gui;

import java.applet.Applet;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import unnamed.TestColor;

public class test extends Applet implements ActionListener, TextListener {

    java.awt.TextField tf;
    boolean f = false;
    TextField ptf;
    Label keyCode;
    Label keyChar;
    Label isAction;

    public void actionPerformed(final ActionEvent ae) {
        ptf.setEnabled(false);
    }

    public void init() {
        super.init();
        tf = new java.awt.TextField("Hello, World");
        ptf = new TextField("Hello, World!!!", 15);
        add(tf);
        add(ptf);
        add(new TestColor());
        ptf.requestFocus();
        ptf.addActionListener(this);
        ptf.addTextListener(this);
    }

    public void textValueChanged(TextEvent e) {
        tf.setText(ptf.getText());
    }

    public void setText(final String text) {
        keyCode.setText(text);
    }
}
